package dispatch;

/**
 * A screen that dispatches its clicks.
 */
public interface ClickDispatcher {
    void dispatch();
}
