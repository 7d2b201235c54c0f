/*
 * Tests the interstitial shown during feed playback. playThenRollAd starts the top video, then
 * repeats the player's tracks-changed callback until the list holds an interstitial.
 * loadingDialogAfter2s checks the "Loading Ad.." dialog appears two seconds later. runUntilShown
 * steps the looper one task at a time to catch the moment the ad shows. Then playback must be
 * paused while it is up and resumed 100 ms later.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.ads.AdUnitIds;
import com.facebook.ads.InterstitialAd;
import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView.PlayControl;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InFeedAdTest extends FeedTestBase {
    /** Plays the top item, then rolls tracks-changed with frequency "5" (1 in 2) until an ad is due. */
    void playThenRollAd() throws Exception {
        launch();
        // Playback has to be running first, so the later checks can see it pause for the ad and
        // resume.
        list.playVideo(false);
        runFor(100);
        assertTrue(list.player.l());
        // Raising the frequency from FeedTestBase's "4" to "5" is what lets a roll hit.
        AdUnitIds.fbCount = "5";
        // At one hit in two, 64 rolls all missing has a chance of 2^-64, so the loop ends early in
        // practice.
        for (int i = 0; i < 64 && list.interstitialAd == null; i++) {
            events().v(null, null);
        }
        assertNotNull(list.interstitialAd);
    }

    /** The "Loading Ad.." dialog is up from 2 s after the roll. */
    static c.f.a.e_2 loadingDialogAfter2s() throws Exception {
        // At 1900 ms the dialog must not exist yet, and by 2100 ms it must be showing, which
        // brackets the 2 s delay.
        runFor(1900);
        assertNull(ShadowDialog.getLatestDialog());
        runFor(200);
        c.f.a.e_2 d = (c.f.a.e_2) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Loading Ad..", d.label.getText().toString());
        assertTrue(d.spinner.isShown());
        return d;
    }

    /** Runs main-looper tasks one by one until the ad shows (its dismissal is then still queued). */
    static void runUntilShown(BooleanSupplier shown) {
        // Stepping one task at a time stops right after the ad shows, before its queued dismissal
        // runs.
        for (int i = 0; i < 5000 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shown.getAsBoolean());
    }

    void assertPausedWhileShownThenResumed(c.f.a.e_2 dialog) throws Exception {
        assertFalse(dialog.isShowing());
        // While the ad is up the player is stopped and playControl is OFF; 100 ms later both are
        // back on.
        assertFalse(list.player.l());
        assertEquals(PlayControl.OFF, list.playControl);
        runFor(100);
        assertTrue(list.player.l());
        assertEquals(PlayControl.ON, list.playControl);
    }

    @Test
    public void facebookAdShowsAfterLoadingDialogAndPausesPlayback() throws Exception {
        // Set before launch so the Facebook interstitial is created with this placement id.
        AdUnitIds.fbInter = "fb-inter";
        playThenRollAd();
        InterstitialAd ad = list.interstitialAd;
        assertEquals("fb-inter", ad.placementId);
        c.f.a.e_2 dialog = loadingDialogAfter2s();
        assertTrue(ad.isAdLoaded());
        // isAdLoaded turns false when the loaded ad is shown, which is how this detects the show.
        runUntilShown(() -> !ad.isAdLoaded());
        assertPausedWhileShownThenResumed(dialog);
        // Loaded again after the dismissal, so a second roll has an ad ready.
        assertTrue(ad.isAdLoaded());
    }

    @Test
    public void facebookErrorFallsBackToAdmobAd() throws Exception {
        // fbInter stays empty, so the Facebook ad fails and the AdMob interstitial with this id is
        // used instead.
        AdUnitIds.admobInter = "admob-inter";
        playThenRollAd();
        c.f.a.e_2 dialog = loadingDialogAfter2s();
        c.e.b.b.a.w.a_2 ad = list.adLoader;
        assertFalse(list.interstitialAd.isAdLoaded());
        assertEquals("admob-inter", ad.adUnitId);
        runUntilShown(() -> ad.shown);
        assertPausedWhileShownThenResumed(dialog);
        // After the AdMob ad shows, a new loader with the same id replaces it for the next roll.
        assertNotSame(ad, list.adLoader);
        assertEquals("admob-inter", list.adLoader.adUnitId);
    }

    @Test
    public void admobErrorRetriesThroughLoadAd() throws Exception {
        // Both ids are empty here, so the first AdMob request also fails.
        playThenRollAd();
        // Runs after the Facebook error asked AdMob with the empty id: only a retry sees this one.
        new Handler(Looper.getMainLooper()).post(() -> AdUnitIds.admobInter = "admob-retry");
        runFor(100);
        c.e.b.b.a.w.a_2 ad = list.adLoader;
        assertEquals("admob-retry", ad.adUnitId);
        // 4100 ms covers the retry and the 2 s loading delay, after which the retried ad has shown
        // and playback is on again.
        runFor(4100);
        assertTrue(ad.shown);
        assertTrue(list.player.l());
        assertNotSame(ad, list.adLoader);
        assertNotNull(list.adLoader);
    }

    @Test
    public void adRollNeverHitsAtFourAndEmptyFrequencyIsNine() throws Exception {
        launch();
        // Twenty rolls at frequency "4" create no interstitial.
        for (int i = 0; i < 20; i++) {
            events().v(null, null);
        }
        assertNull(list.interstitialAd);
        AdUnitIds.fbCount = "";
        // One roll with an empty frequency writes "9" back into AdUnitIds.fbCount.
        events().v(null, null);
        assertEquals("9", AdUnitIds.fbCount);
    }
}
