/*
 * Checks how each feed item binds and reacts once HomeActivity has loaded the stub feed through
 * FeedTestBase.launch. Tests look rows up by adapter position with holder. They compare the shown
 * thumbnail against the stub server's PNG file on disk and match the like and view counts against
 * numeric ranges. They also follow the heart animations on the looper clock and read the intents
 * the row buttons start.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import app.video.feed.VideoViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.valtazo.random.videoo.calll.Activity.PrivacyClass;
import com.valtazo.random.videoo.calll.Activity.Upload_Activity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Inherits launch, holder, tap and the list and home fields from FeedTestBase, so every test
 * starts from a loaded three-item feed.
 */
public class FeedItemTest extends FeedTestBase {
    /** Profile image shows the item's thumbnail PNG (a solid colour) from the stub server. */
    void assertProfileImage(int position) {
        String url = home.itemList.get(position).thumbnail;
        Bitmap png = BitmapFactory.decodeFile("stubs/server/media" + url.substring(url.lastIndexOf('/')));
        Bitmap shown = ((BitmapDrawable) holder(position).profileImage.getDrawable()).getBitmap();
        // The PNG is one solid colour, so its corner pixel must equal the centre of the shown
        // bitmap whatever scaling the view applied.
        assertEquals(png.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    static void assertCounts(VideoViewHolder h) {
        // Likes must read 30 to 40, a dot, two digits with the first non-zero, then " k"; for
        // example "37.42 k". Views must read 41 to 99 in the same form, such as "58.13 k".
        assertTrue(h.likesText.getText().toString().matches("(3\\d|40)\\.[1-9]\\d k"));
        assertTrue(h.viewsText.getText().toString().matches("(4[1-9]|[5-9]\\d)\\.[1-9]\\d k"));
    }

    @Test
    public void itemBindsImageCountsToastAndPosition() throws Exception {
        launch();
        VideoViewHolder h = holder(2);
        assertProfileImage(2);
        assertCounts(h);
        // The item at position 2, first shown after launch, raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // CURRENT_ITEM records the adapter position of the item on screen: 2 after launch, 0 after
        // scrolling.
        assertEquals(2, home.prefs.getInt("CURRENT_ITEM", -1));

        list.scrollToPosition(0);
        // The 500 ms lets the scroll settle and the new row bind before its views are checked.
        runFor(500);
        assertCounts(holder(0));
        assertProfileImage(0);
        // The "Swipe Up" toast is checked only after moving to position 0, the bottom item.
        assertEquals("Swipe Up", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.prefs.getInt("CURRENT_ITEM", -1));
    }

    /** Lottie frames advance the looper clock, so the 1.5 s hide is timed on that clock. */
    static void assertHeartPlaysThenHides(LottieAnimationView heart, long tapTime) throws Exception {
        assertEquals(View.VISIBLE, heart.getVisibility());
        // 100 ms is enough for Lottie frames to have moved progress above zero, proving it plays
        // rather than just showing.
        runFor(100);
        assertTrue(heart.getProgress() > 0);
        assertTrue(runUntil(() -> heart.getVisibility() == View.GONE));
        long hiddenAfter = SystemClock.uptimeMillis() - tapTime;
        // runUntil checks every 20 ms, so a 1500 ms hide is seen between 1500 and 1600 ms after
        // the tap.
        assertTrue(hiddenAfter >= 1500 && hiddenAfter < 1600);
    }

    @Test
    public void tapsSwapFavouriteWithHeartAnimation() throws Exception {
        launch();
        VideoViewHolder h = holder(2);
        // tap sends real down and up touch events rather than performClick, so the touch handling
        // is exercised too.
        tap(h.favButton);
        assertEquals(View.GONE, h.favButton.getVisibility());
        assertEquals(View.VISIBLE, h.unfavButton.getVisibility());
        assertHeartPlaysThenHides(h.selectAnimation, SystemClock.uptimeMillis());

        tap(h.unfavButton);
        assertEquals(View.VISIBLE, h.favButton.getVisibility());
        assertEquals(View.GONE, h.unfavButton.getVisibility());
        // Switching to unfavourite hides the select heart at once, even if its 1.5 s timer has not
        // run.
        assertEquals(View.GONE, h.selectAnimation.getVisibility());
        assertHeartPlaysThenHides(h.unselectAnimation, SystemClock.uptimeMillis());

        // A tap on the thumbnail marks the item favourite again: unfavButton becomes visible.
        tap(h.thumbnail);
        assertEquals(View.VISIBLE, h.unfavButton.getVisibility());
        // performClick on unfavButton gives the same swap back to favButton as a tap.
        h.unfavButton.performClick();
        assertEquals(View.VISIBLE, h.favButton.getVisibility());
        assertEquals(View.GONE, h.unfavButton.getVisibility());
    }

    @Test
    public void itemButtonsOpenUploadAndPrivacy() throws Exception {
        launch();
        // Each getNextStartedActivity below consumes one intent, so the second check sees only the
        // privacy screen's start.
        holder(2).uploadButton.performClick();
        assertEquals(Upload_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        holder(2).privacyButton.performClick();
        assertEquals(PrivacyClass.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
