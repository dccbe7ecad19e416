// Stand-in for appcompat's menu as the cascading popup sees it (the popup is not public in the served appcompat): a menu that opens an item's submenu.
package menu;

import java.util.ArrayList;

public class AdsHolder {
    public final ArrayList<DialogButtonListener> opened = new ArrayList<>();

    public void performItemAction(DialogButtonListener item) {
        opened.add(item);
    }
}
