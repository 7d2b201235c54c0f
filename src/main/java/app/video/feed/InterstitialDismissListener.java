package app.video.feed;

import android.util.Log;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

/**
 * Unlike RewardAdDismissListener, this leaves playback untouched and only requests the next ad.
 */
public class InterstitialDismissListener extends c.e.b.b.a.k {
    public final InterstitialLoadListener owner;

    @Override
    public void a() {
        // Called when the ad is closed.
        VideoPlayerRecyclerView.loadAd(owner.playerView);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b() {
        // Called when a full-screen content is shown.
        // Typically it happens when an ad is displayed.
        Log.d("TAG", "The ad was shown.");
    }

    public InterstitialDismissListener(InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
