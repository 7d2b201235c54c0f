/*
 * Load callback passed in by FacebookAdListener.onError. On success it stores the result in
 * playerView.adLoader and attaches a RewardAdDismissListener. On failure it clears that slot.
 */
package app.video.feed;

import android.util.Log;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

public class RewardAdLoadListener extends c.e.b.b.a.w.b_2 {
    public final VideoPlayerRecyclerView playerView;

    @Override
    public void a(c.e.b.b.a.l adError) {
        Log.i("ContentValues", adError.b);
        // Handle the error.
        playerView.adLoader = null;
        // Unlike InterstitialLoadListener, a failure here asks VideoPlayerRecyclerView.loadAd for
        // another load straight away.
        VideoPlayerRecyclerView.loadAd(playerView);
    }

    @Override
    public void b(Object rewardedIns) {
        playerView.adLoader = (c.e.b.b.a.w.a_2) rewardedIns;
        Log.i("ContentValues", "onAdLoaded");
        playerView.adLoader.b(new RewardAdDismissListener(this));
    }

    public RewardAdLoadListener(VideoPlayerRecyclerView playerView1) {
        playerView = playerView1;
    }
}
