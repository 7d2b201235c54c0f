package app.progress;

/**
 * A view that shows a progress value out of 100.
 */
public interface ProgressListener {
    void setProgress(int progress);
}
