// Stand-in for appcompat's cascading popup hover action (not public in the served appcompat): closes the next shown menu and opens the hovered item's submenu.
package menu;

public class DelayedAction implements Runnable {
    public final Object owner;
    public final MenuEntry next;
    public final DialogButtonListener item;
    public final AdsHolder menu;
    public final int kind;

    public DelayedAction(Object owner, MenuEntry next, DialogButtonListener item, AdsHolder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.showing = false;
        }
        if (item.enabled && item.hasSubMenu) {
            menu.performItemAction(item);
        }
    }
}
