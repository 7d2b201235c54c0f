/*
 * Routes touches on unfavButton into the same GestureDetector as favButton and the thumbnail; its
 * result decides whether the touch counts as consumed.
 */
package app.video.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class UnfavTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public UnfavTouchListener(VideoViewHolder videoViewHolder, GestureDetector gestureDetector) {

        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
