package upload;

/**
 * Told whether an attachment upload finished well.
 */
public interface UploadRequest {
    void onResultReady(boolean success);
}
