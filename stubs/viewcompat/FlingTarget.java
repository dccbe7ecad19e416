// Stand-in for androidx core's differential motion fling target (not in the served core 1.3.2): a view that a fling of a scroll delta drives.
package viewcompat;

public interface FlingTarget {
    float getScrollFactor();

    void stopScroll();

    boolean scrollByDelta(float velocity);
}
