package app.callback;

/**
 * Told of a new state (onStateChanged), and asked for the state object of its target
 * (createState).
 */
public interface StateListener {
    void onStateChanged(int states);

    Object createState();
}
