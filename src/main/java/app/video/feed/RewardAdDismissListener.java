/*
 * Attached by RewardAdLoadListener to the object it stores in adLoader. It pauses the feed in that
 * object's b() callback and resumes it in a(), going through the player and applyPlayControl.
 */
package app.video.feed;

import android.util.Log;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

public class RewardAdDismissListener extends c.e.b.b.a.k {
    public final RewardAdLoadListener owner;

    @Override
    public void a() {
        // Starts the next load first, then repeats the steps of b() with true and ON in place of
        // false and OFF.
        VideoPlayerRecyclerView.loadAd(owner.playerView);
        owner.playerView.player.e(true);
        owner.playerView.player.n();
        VideoPlayerRecyclerView.applyPlayControl(owner.playerView, VideoPlayerRecyclerView.PlayControl.ON);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b() {
        Log.d("TAG", "The ad was shown.");
        owner.playerView.player.e(false);
        owner.playerView.player.n();
        VideoPlayerRecyclerView.applyPlayControl(owner.playerView, VideoPlayerRecyclerView.PlayControl.OFF);
    }

    public RewardAdDismissListener(RewardAdLoadListener owner) {
        this.owner = owner;
    }
}
