package content;

/**
 * A built content payload, held by the object that wraps it.
 */
public final class ContentResult {
    public final Object content;

    public ContentResult(Object content) {
        this.content = content;
    }
}
