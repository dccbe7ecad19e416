// Stand-in for the entry of Glide's grouped linked map (a library internal not served under this name): a key, its values and the links of the usage list; a new node links to itself.
package linkedmap;

import java.util.ArrayList;

public class LinkedNode {
    public final Key key;
    public ArrayList values;
    public LinkedNode prev;
    public LinkedNode next;

    public LinkedNode(Key key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
