package menu;

/**
 * Told which tab is selected and how far the pages have scrolled.
 */
public interface PageChangeListener {
    void onTabSelected(int position);

    void onPageScrolled(int position, float positionOffset);
}
