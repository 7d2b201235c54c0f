/*
 * Forwards every touch on favButton to the shared GestureDetector and returns its result as the
 * consumed flag; the holder argument is not kept.
 */
package app.video.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class FavTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public FavTouchListener(VideoViewHolder videoViewHolder, GestureDetector gestureDetector) {

        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
