/*
 * Turns the spinner image in 30-degree steps. While the view is attached, a runnable advances the
 * angle, invalidates and reposts itself, and onDraw rotates the canvas about the centre before the
 * image is drawn. Detaching clears the flag, so the loop stops at its next run.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.valtazo.random.videoo.calll.R;

public class SpinnerImageView extends ImageView implements FrameDelayListener {
  public float rotation;
  public boolean spinning;
  public int frameDelay;

  public Runnable spinAction = new Runnable() {
    @Override public void run() {
      if (spinning) {
        rotation += 30;
        // The angle starts at 0 and moves in steps of 30, so it reaches exactly 360 after 12
        // frames and wraps back to 0.
        if (rotation == 360) {
          rotation = 0;
        }

        invalidate();
        postDelayed(this, frameDelay);
      }
    }
  };

  public SpinnerImageView(Context context) {
    super(context);

    setImageResource(R.drawable.kprogresshud_spinner);
    frameDelay = 83;
  }

  @Override public void setFrameDelay(float multiplier) {
    // With the default of 83 ms, a multiplier of 2 gives 41 ms after truncation, which doubles the
    // speed. A multiplier of 0 divides to infinity, which casts to Integer.MAX_VALUE.
    frameDelay = (int) (83 / multiplier);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    spinning = true;
    post(spinAction);
  }

  @Override public void onDetachedFromWindow() {
    // The pending post is not removed. It runs once more, sees the flag is false and does not
    // repost.
    spinning = false;

    super.onDetachedFromWindow();
  }

  @Override public void onDraw(Canvas canvas) {
    canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);

    super.onDraw(canvas);
  }
}
