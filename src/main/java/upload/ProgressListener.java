package upload;

/**
 * Told how much of an upload has been sent, in percent.
 */
public interface ProgressListener {
    void updateProgress(int percent);
}
