/*
 * Acts each time the feed comes to rest: it makes the shared thumbnail visible and calls
 * playVideo. It passes true when the list cannot scroll further down and false otherwise. Scroll
 * movement itself is ignored.
 */
package app.video.feed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
    // Member Variables
    public final Context context;
    public final VideoPlayerRecyclerView playerView;

    public VideoScrollListener(VideoPlayerRecyclerView videoPlayerRecyclerView, Context context) {
        this.playerView = videoPlayerRecyclerView;
        this.context = context;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.d("VideoPlayerRecyclerView", "onScrollStateChanged: called.");
            ImageView imageView = this.playerView.thumbnail;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // canScrollVertically(1) checks the downward direction, so true reaches playVideo only
            // at the end of the list.
            if (!recyclerView.canScrollVertically(1)) {
                this.playerView.playVideo(true);
            } else {
                this.playerView.playVideo(false);
            }
        }
    }
}
