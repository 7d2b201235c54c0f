/*
 * Passes each touch on the item thumbnail to the GestureDetector shared with both heart buttons,
 * so a tap on the thumbnail toggles the hearts as well.
 */
package app.video.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ThumbTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public ThumbTouchListener(VideoViewHolder videoViewHolder, GestureDetector gestureDetector) {

        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
