// Stand-in for ExoPlayer 2.10.2's SimpleExoPlayer (plain player, decodes nothing).
package c.e.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public final class s0 {
    public final y c_4;
    public final Handler d;
    public final c.e.b.a.f1.g l;
    public final c.e.b.a.u0.a_2 m = new c.e.b.a.u0.a_2();
    public final c.e.b.a.v0.k n = new c.e.b.a.v0.k();
    public Surface o;
    public boolean p;
    public boolean z;
    public c.e.b.a.b1.q w;
    public List<Object> x = Collections.emptyList();
    public float volume = 1f;
    public long positionMs;

    public s0(Context context, v renderersFactory, c.e.b.a.d1.d_2 trackSelector, t loadControl, Object drmSessionManager,
              c.e.b.a.f1.g bandwidthMeter, c.e.b.a.u0.a_2.a_3 analyticsFactory, Looper looper) {
        l = bandwidthMeter;
        d = new Handler(looper);
        c_4 = new y(looper);
    }

    public void K() {
    }

    public void D() {
    }

    /**
     * Only stores; ExoPlayer also notifies listeners when playWhenReady changes.
     */
    public void e(boolean playWhenReady) {
        c_4.playWhenReady = playWhenReady;
    }

    public boolean l() {
        return c_4.playWhenReady;
    }

    public int n() {
        return c_4.t.state;
    }

    public void J(boolean playWhenReady, int playerCommand) {
    }

    /**
     * Stored as given; ExoPlayer's setVolume clamps to 0..1.
     */
    public void I(float volume) {
        this.volume = volume;
    }

    public void j(int windowIndex, long positionMs) {
        this.positionMs = positionMs;
    }

    public int y() {
        return 0;
    }
}
