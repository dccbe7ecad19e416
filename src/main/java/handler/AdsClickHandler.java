package handler;

/**
 * What a tap on an ad row needs: the screen that shows the ad and the list the rows come from.
 */
public final class AdsClickHandler {
    public final Object fragment;
    public final int kind;
    public final Object items;

    public AdsClickHandler(Object fragment, int kind, Object items) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = items;
    }
}
