package callbacks;

/**
 * Receives the text a finished request hands on, such as the id of a saved record ("" when
 * nothing was saved).
 */
public interface StringCallback {
    void onResult(String result);
}
