/*
 * Robolectric tests that drive the consent screen, the splash-to-home launch and HomeActivity
 * directly. They work through public fields, clicks and back presses. Each test builds its own
 * activity and checks the results through shadows: started intents, toasts, the latest dialog and
 * the shared "MyPrefs" preferences. Network state is changed through the ConnectivityManager
 * shadow; the stub server from AppTestBase answers the real feed request in
 * acceptedLaunchLoadsFeedIntoList.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MediaListListener;
import app.video.feed.VideoAdapter;
import app.video.model.MediaObject;

import com.valtazo.random.videoo.calll.Activity.HomeActivity;
import com.valtazo.random.videoo.calll.Activity.PrivacyPolicy;
import com.valtazo.random.videoo.calll.Activity.Splash_Activity;
import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consent screen and the feed. */
public class ConsentFeedTest extends AppTestBase {
    /**
     * These fields are initialised per test instance, after Robolectric has created the
     * application, so each test gets fresh handles.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * "MyPrefs" in mode 0 (MODE_PRIVATE) is the same preference file AppState describes, so values
     * the app writes are visible here.
     */
    final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", 0);
    final ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * getNextStartedActivity removes the intent it returns, so calling this twice on the same
     * activity checks two different starts.
     */
    static String nextStarted(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentShowsTermsAndAcceptOpensHome() {
        PrivacyPolicy p = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // The terms come from a bundled asset rather than the network, so this holds without the
        // stub server.
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(p.termsWebView).getLastLoadedUrl());
        p.firstCheck.performClick();
        p.secondCheck.performClick();
        p.acceptButton.performClick();
        // Accepting stores "accept" under "Privacy", the same value
        // acceptedLaunchLoadsFeedIntoList pre-sets to skip the consent screen.
        assertEquals("accept", prefs.getString("Privacy", null));
        assertEquals(HomeActivity.class.getName(), nextStarted(p));
        assertTrue(p.isFinishing());
    }

    @Test
    public void acceptNeedsBothBoxes() {
        PrivacyPolicy p = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // Each pass ticks one box alone, presses accept, then unticks it. This gives two refused
        // attempts, one per box, and leaves both boxes clear.
        for (CheckBox only : new CheckBox[] {p.firstCheck, p.secondCheck}) {
            only.performClick();
            p.acceptButton.performClick();
            only.performClick();
        }
        // Exactly two toasts, one per pass, shows that neither half-filled attempt got past the
        // check.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("Privacy"));
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(p.isFinishing());
    }

    @Test
    public void consentBackTwiceWithinTwoSecondsExits() throws Exception {
        PrivacyPolicy p = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        p.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms of looper time is past the two-second window, so the next press counts as a
        // first press again.
        runFor(2100);
        p.onBackPressed(); // too late: only the toast again
        assertFalse(p.isFinishing());
        // This press comes within two seconds of the previous one, which is what finishes the
        // screen.
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void acceptedLaunchLoadsFeedIntoList() throws Exception {
        // commit writes synchronously, so the splash screen built on the next line already reads
        // the accepted consent.
        prefs.edit().putString("Privacy", "accept").commit();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity and launch HomeActivity with it.
        assertTrue(runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The stub feed has three items; the request goes through the stub proxy, so the list
        // fills only as runUntil advances real time and the looper together.
        assertTrue(runUntil(() -> home.itemList.size() == 3));
        MediaObject first = home.itemList.get(0);
        assertEquals("http://feed.stub/media/clip1.mp4", first.mediaUrl);
        assertEquals("http://feed.stub/media/clip1.png", first.thumbnail);
        VideoPlayerRecyclerView list = home.videoList;
        // The list and the activity share one ArrayList instance, not a copy.
        assertSame(home.itemList, list.mediaObjects);
        assertTrue(list.getAdapter() instanceof VideoAdapter);
        assertEquals(3, list.getAdapter().getItemCount());
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(RecyclerView.VERTICAL, layout.getOrientation());
        // Reverse layout together with stack-from-end puts position 0 at the bottom, the layout
        // FeedTestBase describes.
        assertTrue(layout.getReverseLayout());
        assertTrue(layout.getStackFromEnd());
        assertNotNull(list.getOnFlingListener());
    }

    @Test
    public void offlineDialogRestartsSplashOnlyWithNetwork() {
        // The original network info is saved so it can be restored later to make the exit button
        // succeed.
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network HomeActivity shows its offline dialog during setup, which is why
        // getLatestDialog is not null below.
        shadowOf(net).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Without a network the exit button only toasts; nothing starts and the dialog stays up.
        dialog.findViewById(R.id.exit).performClick();
        assertEquals("Turn on internet first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        // Once a network is back, the same button starts Splash_Activity, finishes home and closes
        // the dialog.
        shadowOf(net).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.exit).performClick();
        assertEquals(Splash_Activity.class.getName(), nextStarted(home));
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeLifecycleBackAndBadList() {
        // No active network means HomeActivity makes no feed request, so itemList and the adapter
        // stay as setup left them.
        shadowOf(net).setActiveNetworkInfo(null); // no request
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        // The player's l() result follows the activity lifecycle: false after pause, true after
        // resume.
        c.pause();
        assertFalse(home.videoList.player.l());
        c.resume();
        assertTrue(home.videoList.player.l());
        // An element without "link" leaves the list as it was.
        ArrayList<MediaObject> before = home.itemList;
        // The second element has no "link", so parsing fails partway. The whole response is
        // dropped: itemList stays the same instance and no adapter is set.
        new MediaListListener(home).onResponse(
                "{\"message\":[{\"thumbnail\":\"t\",\"link\":\"l\"},{\"thumbnail\":\"t\"}]}");
        assertSame(before, home.itemList);
        assertNull(home.videoList.getAdapter());
        // The same two-press back rule as the consent screen applies here; both presses come at
        // the same looper time.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
