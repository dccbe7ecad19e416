// Stand-in for DrawerLayout internals (the served DrawerLayout keeps its drag callback private): the callback of one edge, a is its gravity.
package d1;

public class g {
    public int a;
    public DragHelper b;
    public DrawerHost d;
}
