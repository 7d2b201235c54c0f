/*
 * Handles the callbacks of the Facebook interstitial that VideoPlayerEventListener creates, and
 * links them to the shared VideoPlayerRecyclerView. A load error starts a request through
 * c.e.b.b.a.w.a_2.a. That request's result goes to RewardAdLoadListener and from there into
 * playerView.adLoader. When the ad is displayed, the listener calls e(false) and n() on the player
 * and switches play control OFF. When it is dismissed, it reloads the same ad object and reverses
 * those steps with e(true) and ON.
 */
package app.video.feed;

import android.util.Log;

import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.AdUnitIds;

public class FacebookAdListener implements InterstitialAdListener {
    public final VideoPlayerRecyclerView playerView;

    public FacebookAdListener(VideoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load; fall back to the other ad network
        Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // No option is set on the a_2 builder before the request object is made from it.
        c.e.b.b.a.e_2.a_2 requestBuilder = new c.e.b.b.a.e_2.a_2();
        c.e.b.b.a.e_2 adRequest = new c.e.b.b.a.e_2(requestBuilder);
        // A new RewardAdLoadListener receives the result and stores a loaded object in
        // playerView.adLoader, where the delayed ad check in VideoPlayerEventListener looks when
        // the Facebook ad has not loaded.
        c.e.b.b.a.w.a_2.a(playerView.appContext, AdUnitIds.admobInter, adRequest, new RewardAdLoadListener(playerView));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("TAGAD", "fb loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("ContentValues", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("ContentValues", "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Log.e("ContentValues", "Interstitial ad displayed.");
        playerView.player.e(false);
        playerView.player.n();
        VideoPlayerRecyclerView.applyPlayControl(playerView, VideoPlayerRecyclerView.PlayControl.OFF);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("ContentValues", "Interstitial ad dismissed.");
        // The dismissed ad object loads again before playback resumes, and the player calls that
        // follow mirror onInterstitialDisplayed with the opposite values.
        playerView.interstitialAd.loadAd();
        playerView.player.e(true);
        playerView.player.n();
        VideoPlayerRecyclerView.applyPlayControl(playerView, VideoPlayerRecyclerView.PlayControl.ON);
    }
}
