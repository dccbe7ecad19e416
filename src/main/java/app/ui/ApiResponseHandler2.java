package app.ui;

/**
 * Replies and clicks of several screens, the screen chosen by mode (being written by h6).
 */
public final class ApiResponseHandler2 {
    public final int mode;
    public final Object target;

    public ApiResponseHandler2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public ApiResponseHandler2(int mode) {
        this.mode = mode;
        this.target = null;
    }
}
