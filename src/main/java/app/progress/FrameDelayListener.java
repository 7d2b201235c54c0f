package app.progress;

/**
 * A view whose animation speed is set by a multiplier of its base frame delay.
 */
public interface FrameDelayListener {
    void setFrameDelay(float multiplier);
}
