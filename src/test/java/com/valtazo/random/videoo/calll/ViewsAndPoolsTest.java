/*
 * Covers the privacy screen's text and back press, the spinner's frame-timed rotation, the arc
 * view's fixed size and its two arcs. It also covers the FactoryPools pool, which makes items when
 * empty and flags each one as taken or returned.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pools;

import app.pool.FactoryPools;
import app.pool.PoolState;
import app.progress.ProgressArcView;
import app.progress.SpinnerImageView;
import com.valtazo.random.videoo.calll.Activity.PrivacyClass;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class ViewsAndPoolsTest extends AppTestBase {

    @Test
    public void privacyShowsItsTextAndBackFinishes() {
        PrivacyClass a = Robolectric.buildActivity(PrivacyClass.class).setup().get();
        View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) v).getText().toString().startsWith("Privacy Policy"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void spinnerTurns30DegreesAFrameUntilDetached() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerImageView s = new SpinnerImageView(a);
        // Each frame adds 30 degrees: 30 after the first idle, 60 after 41 ms more, and after ten
        // more frames 60 + 300 = 360, kept as 0.
        s.setFrameDelay(2);
        a.setContentView(s);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        assertEquals(30f, s.rotation, 0);
        looper.idleFor(Duration.ofMillis(41));
        assertEquals(60f, s.rotation, 0);
        looper.idleFor(Duration.ofMillis(41 * 10));
        assertEquals(0f, s.rotation, 0);
        // Replacing the content detaches the spinner, and 500 ms later it has not moved, so frames
        // stop on detach.
        a.setContentView(new View(a));
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(0f, s.rotation, 0);
    }

    @Test
    public void arcSweepsProgressShareOfRing() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressArcView v = new ProgressArcView(a);
        int px = c.e.b.c.a_2.d(40, a), pad = c.e.b.c.a_2.d(4, a);
        // Offered exactly 500 px, the view still measures px wide.
        v.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0);
        assertEquals(px, v.getMeasuredWidth());
        v.layout(0, 0, px, px);
        v.setProgress(25);
        List<float[]> arcs = new ArrayList<>();
        v.onDraw(new Canvas() {
            @Override
            public void drawArc(RectF r, float start, float sweep, boolean center, Paint p) {
                // The arc rect is the view inset by pad on each side.
                assertEquals(new RectF(pad, pad, px - pad, px - pad), r);
                arcs.add(new float[] {start, sweep, p.getColor()});
            }
        });
        assertEquals(2, arcs.size());
        // At 25% the progress arc sweeps 25 × 360 / 100 = 90 degrees from 270, the top in
        // Android's clockwise angles from 3 o'clock; the rest sweeps 270 from 270 + 90 = 360.
        assertArrayEquals(new float[] {270, 90, v.progressPaint.getColor()}, arcs.get(0), 0);
        assertArrayEquals(new float[] {360, 270, v.remainderPaint.getColor()}, arcs.get(1), 0);
    }

    static class Item implements FactoryPools.Poolable {
        /**
         * DefaultPoolState holds the isReleased flag that the pool sets.
         */
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void poolMakesWhenEmptyAndMarksTakenAndReturned() {
        int[] made = {0};
        // Holds at most one idle item; the factory counts how many items it makes.
        Pools.Pool<Item> pool = FactoryPools.threadSafe(1, () -> { made[0]++; return new Item(); });
        Item one = pool.acquire();
        assertEquals(1, made[0]);
        assertFalse(one.state.isReleased);
        assertTrue(pool.release(one));
        assertTrue(one.state.isReleased);
        // The returned item comes back before the factory is called again.
        assertSame(one, pool.acquire());
        assertFalse(one.state.isReleased);
        assertEquals(1, made[0]);
        Item two = pool.acquire();
        assertNotSame(one, two);
        assertEquals(2, made[0]);
        pool.release(one);
        // The pool already holds one item, so a second release is refused.
        assertFalse(pool.release(two)); // beyond maxPoolSize
    }
}
