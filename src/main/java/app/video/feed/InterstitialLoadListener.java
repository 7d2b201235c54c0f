/*
 * Load callback for an object kept in playerView.adLoader. On a(), the failure path, it clears
 * that slot without retrying. On b(), it stores the object there and attaches an
 * InterstitialDismissListener, which calls VideoPlayerRecyclerView.loadAd when that object's a()
 * fires.
 */
package app.video.feed;

import android.util.Log;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

public class InterstitialLoadListener extends c.e.b.b.a.w.b_2 {
    public final VideoPlayerRecyclerView playerView;

    @Override
    public void a(c.e.b.b.a.l adError) {
        Log.i("ContentValues", adError.b);
        // Handle the error.
        playerView.adLoader = null;
    }

    @Override
    public void b(Object rewardedIns) {
        playerView.adLoader = (c.e.b.b.a.w.a_2) rewardedIns;
        Log.d("TAGAD", "onAdLoaded");

        playerView.adLoader.b(new InterstitialDismissListener(this));
    }

    public InterstitialLoadListener(VideoPlayerRecyclerView playerView1) {
        playerView = playerView1;
    }
}
