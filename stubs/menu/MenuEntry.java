// Stand-in for appcompat's cascading popup entry (the popup is not public in the served appcompat): one shown menu and whether its window is open.
package menu;

public class MenuEntry {
    public AdsHolder holder;
    public boolean showing = true;
}
