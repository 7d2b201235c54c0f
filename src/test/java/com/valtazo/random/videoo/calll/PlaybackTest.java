/*
 * Checks how the feed list picks, starts, pauses and drops the video in view, using the stub
 * player, whose states are 1 idle, 2 buffering, 3 ready and 4 ended. Each test launches the feed,
 * scrolls, taps or drives the activity lifecycle. It then reads playingPosition, the player's
 * playWhenReady, state, volume and position, and which item views show. scrollIdle delivers the
 * idle scroll callback directly.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.video.feed.VideoViewHolder;
import com.valtazo.random.videoo.calll.MainRecyclerView.VideoPlayerRecyclerView.PlayControl;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;

public class PlaybackTest extends FeedTestBase {
    /** Tells the list's scroll listeners that scrolling settled. */
    @SuppressWarnings("unchecked")
    void scrollIdle() throws Exception {
        Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        // RecyclerView creates this list only when the first scroll listener is added, so with
        // none added the value is null and the loop throws NullPointerException.
        for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) f.get(list)) {
            l.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Test
    public void settledScrollPlaysItemAndStatesDriveItsViews() throws Exception {
        launch();
        list.smoothScrollToPosition(1);
        assertTrue(runUntil(() -> list.playingPosition == 1));
        VideoViewHolder h = holder(1);
        assertEquals(home.itemList.get(1).mediaUrl, prepared());
        // l() returns playWhenReady and n() the stub's state, so 3 shows the prepare message went
        // through buffering to ready.
        assertTrue(list.player.l());
        assertEquals(3, list.player.n());
        assertSame(h.mediaContainer, list.playerView.getParent());
        assertEquals(View.GONE, h.thumbnail.getVisibility());
        assertEquals(View.GONE, h.progressBar.getVisibility());

        events().f(true, 2);
        assertEquals(View.VISIBLE, h.progressBar.getVisibility());
        // The position is set by hand so a rewind shows: state 4 (ended) must call j(), the only
        // s0 method that writes positionMs, with 0.
        list.player.positionMs = 5000;
        events().f(true, 4);
        assertEquals(0, list.player.positionMs);

        // Jumping to item 2 takes item 1 out of view, which must detach the player view, reset
        // playingPosition to -1 and show item 1's thumbnail again.
        list.scrollToPosition(2);
        runFor(100);
        assertNull(list.playerView.getParent());
        assertFalse(list.playerAttached);
        assertEquals(-1, list.playingPosition);
        assertEquals(View.VISIBLE, h.thumbnail.getVisibility());
    }

    @Test
    public void playButtonAndItemTapToggleControlAndVolume() throws Exception {
        launch();
        list.playVideo(false);
        runFor(100);
        VideoViewHolder h = holder(2);
        assertEquals(PlayControl.ON, list.playControl);
        h.playIcon.performClick();
        assertEquals(PlayControl.OFF, list.playControl);
        h.playIcon.performClick();
        assertEquals(PlayControl.ON, list.playControl);

        // Tapping the item mutes (volume 0), pauses the player and shows the play animation; the
        // sound icon starts opaque and has fully faded by 1700 ms.
        h.itemView.performClick();
        assertEquals(0f, list.player.volume, 0);
        assertFalse(list.player.l());
        assertEquals(View.VISIBLE, h.playAnimation.getVisibility());
        assertEquals(1f, h.soundIcon.getAlpha(), 0);
        runFor(1700);
        assertEquals(0f, h.soundIcon.getAlpha(), 0);
        h.itemView.performClick();
        assertEquals(1f, list.player.volume, 0);
        assertTrue(list.player.l());
        assertEquals(View.GONE, h.playAnimation.getVisibility());
    }

    @Test
    public void lifecycleDrivesPlaybackAndDestroyReleases() throws Exception {
        launch();
        list.playVideo(false);
        ctl.pause();
        assertFalse(list.player.l());
        ctl.resume();
        assertTrue(list.player.l());
        // The reference is kept because destroy sets list.player to null.
        c.e.b.a.s0 player = list.player;
        ctl.pause().stop().destroy();
        assertNull(list.player);
        // y is set only by z.release, which c(7) runs on the calling thread, so this check needs
        // no looper turn.
        assertTrue(player.c_4.f.y);
    }

    @Test
    public void playVideoComparesOnlyNeighboursAndPlaysBottomAtEnd() throws Exception {
        launch();
        // three short items fit on screen, 0 at the bottom: neighbours 0 and 1 are compared, 1 wins
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View v) {
                v.getLayoutParams().height = 150;
            }

            public void onChildViewDetachedFromWindow(View v) {
            }
        });
        list.getChildAt(0).getLayoutParams().height = 150;
        list.requestLayout();
        runFor(100);
        assertEquals(3, list.getChildCount());
        list.playVideo(false);
        assertEquals(1, list.playingPosition);
        scrollIdle();
        assertEquals(0, list.playingPosition);
        assertEquals(home.itemList.get(0).mediaUrl, prepared());
    }

    @Test
    public void itemCutAtTopCountsScreenHeightPlusTopAndEndWinsTies() throws Exception {
        launch();
        list.scrollBy(0, 100);
        // With the list scrolled 100 px, item 2 reports screenHeight - 100 and item 1 reports 100;
        // on a 1000 px screen that is 900 and 100.
        assertEquals(list.screenHeight - 100, list.getVisibleVideoSurfaceHeight(2));
        assertEquals(100, list.getVisibleVideoSurfaceHeight(1));
        // After another screenHeight/2 - 100 px, both items show half the screen (500 and 500 on a
        // 1000 px screen), and the tie goes to item 2.
        list.scrollBy(0, list.screenHeight / 2 - 100);
        list.playVideo(false);
        assertEquals(2, list.playingPosition);
    }

    @Test
    public void playVideoSkipsMissingItems() throws Exception {
        // The feed then holds missing items; playVideo keeps position 1 and prepares nothing,
        // since z.source is set only by a prepare message.
        feedUrl = "http://feed.stub/missing";
        start();
        runFor(500);
        list.playingPosition = 1;
        list.playVideo(false);
        assertEquals(1, list.playingPosition);
        assertNull(list.player.c_4.f.source);
    }

    @Test
    public void playVideoRetriesAfterUntaggedHolder() throws Exception {
        launch();
        holder(2).itemView.setTag(null);
        list.playVideo(false);
        assertEquals(-1, list.playingPosition);
        assertNull(list.player.c_4.f.source);
    }
}
