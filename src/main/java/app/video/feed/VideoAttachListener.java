/*
 * Watches rows leaving the window. When the row that left is playerView.itemContainer and the
 * player view is attached, it removes the player view, resets playingPosition to -1, hides the
 * player view and shows the thumbnail in its place. Attaching a row does nothing.
 */
package app.video.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

public class VideoAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    // Member Variables
    public final VideoPlayerRecyclerView playerView;

    public VideoAttachListener(VideoPlayerRecyclerView videoPlayerRecyclerView) {
        this.playerView = videoPlayerRecyclerView;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        View view2 = this.playerView.itemContainer;
        // View does not override equals, so this is an identity check and only the exact row
        // recorded as itemContainer triggers the teardown.
        if (view2 != null && view2.equals(view)) {
            VideoPlayerRecyclerView videoPlayerRecyclerView = this.playerView;
            if (videoPlayerRecyclerView.playerAttached) {
                videoPlayerRecyclerView.removePlayerView(videoPlayerRecyclerView.playerView);
                videoPlayerRecyclerView.playingPosition = -1;
                videoPlayerRecyclerView.playerView.setVisibility(View.INVISIBLE);
                videoPlayerRecyclerView.thumbnail.setVisibility(View.VISIBLE);
            }
        }
    }
}
