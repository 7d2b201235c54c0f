/*
 * Gesture callbacks that one GestureDetector shares between both heart buttons and the thumbnail
 * of a single VideoViewHolder. A single tap up swaps which heart button is visible and plays the
 * matching Lottie animation, then hides that animation 1500 ms later. An INVISIBLE favButton
 * matches neither branch. Down and double-tap events return true so that the touch listeners
 * consume them, while tap up returns the base result.
 */
package app.video.feed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoViewHolder holder;

    public TapGestureListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes the touch listener report ACTION_DOWN as consumed, and that is what
        // keeps the rest of the gesture, including the tap up, reaching this detector.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (holder.favButton.getVisibility() == View.VISIBLE) {
            holder.unfavButton.setVisibility(View.VISIBLE);
            holder.favButton.setVisibility(View.GONE);
            holder.unselectAnimation.setVisibility(View.GONE);
            holder.selectAnimation.setVisibility(View.VISIBLE);
            // The Handler posts to the looper of the thread handling the touch, so the hide runs
            // there 1500 ms later, whatever the animation's own length.
            holder.selectAnimation.playAnimation();
            holder.selectAnimation.setRepeatCount(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.selectAnimation.setVisibility(View.GONE);

                }
            }, 1500);

        } else if (holder.favButton.getVisibility() == View.GONE) {
            holder.favButton.setVisibility(View.VISIBLE);
            holder.unfavButton.setVisibility(View.GONE);
            holder.unselectAnimation.setVisibility(View.VISIBLE);
            holder.selectAnimation.setVisibility(View.GONE);
            holder.unselectAnimation.playAnimation();
            holder.unselectAnimation.setRepeatCount(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.unselectAnimation.setVisibility(View.GONE);

                }
            }, 1500);
        }
        // The base class returns false, so a tap up is not reported as consumed.
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The second tap of a double tap arrives here instead of at onSingleTapUp, so a double tap
        // toggles the hearts only once, on its first tap.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

}
