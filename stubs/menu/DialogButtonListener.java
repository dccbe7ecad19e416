// Stand-in for appcompat's menu item as the cascading popup sees it (the popup is not public in the served appcompat): an item that may have a submenu.
package menu;

public class DialogButtonListener {
    public boolean enabled = true;
    public boolean hasSubMenu;
}
