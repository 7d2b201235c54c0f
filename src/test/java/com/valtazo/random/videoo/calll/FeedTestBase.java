/*
 * Shared setup for tests that need HomeActivity showing the stub feed. start fills the two config
 * fields HomeActivity needs, builds the activity and keeps handles to it and its list. feed then
 * waits for the three items and for their rows to bind. holder, events and prepared reach into the
 * list and its player for assertions. tap sends a raw touch pair.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdUnitIds;
import app.video.feed.VideoViewHolder;
import com.valtazo.random.videoo.calll.Activity.HomeActivity;
import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** HomeActivity on the stub feed (3 items, position 0 at the bottom); ad roll "4" never hits. */
abstract class FeedTestBase extends AppTestBase {
    ActivityController<HomeActivity> ctl;
    HomeActivity home;
    VideoPlayerRecyclerView list;

    /**
     * A field, so a subclass can point start at a different feed before calling it.
     */
    String feedUrl = "http://feed.stub/feed";

    void start() {
        // Both values are assigned before setup so the activity sees them when it is created.
        AdUnitIds.link = feedUrl;
        AdUnitIds.fbCount = "4";
        ctl = Robolectric.buildActivity(HomeActivity.class).setup();
        home = ctl.get();
        list = home.videoList;
    }

    void feed() throws InterruptedException {
        // runUntil gives up after 10 s; the assertion then fails here rather than on a null holder
        // later.
        assertTrue(runUntil(() -> home.itemList.size() == 3));
        // The extra 500 ms lets the RecyclerView lay out and bind rows after the list is filled.
        runFor(500);
    }

    void launch() throws InterruptedException {
        start();
        feed();
    }

    VideoViewHolder holder(int position) {
        // This returns null for a position that is not laid out, so callers scroll to it and run
        // the looper first.
        return (VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The player listener the list registered. */
    c.e.b.a.l0.b_2 events() {
        return list.player.c_4.h.get(0).a;
    }

    String prepared() {
        return String.valueOf(((c.e.b.a.b1.n) list.player.c_4.f.source).uri);
    }

    static void tap(View v) {
        // The down and up events are 50 ms apart in event time, a short press rather than a long
        // one.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
