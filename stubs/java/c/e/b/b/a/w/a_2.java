// Stand-in for the AdMob InterstitialAd, obfuscated name (ad service; no network).
package c.e.b.b.a.w;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A load with a non-empty unit id delivers an ad, an empty one an error, on the main looper. */
public class a_2 {
    public final String adUnitId;
    public c.e.b.b.a.k callback;
    public boolean shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load. */
    public static void a(Context context, final String adUnitId, c.e.b.b.a.e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.a(new c.e.b.b.a.l("Empty ad unit id"));
                } else {
                    loadCallback.b(new a_2(adUnitId));
                }
            }
        });
    }

    /** setFullScreenContentCallback. */
    public void b(c.e.b.b.a.k callback) {
        this.callback = callback;
    }

    /** show: reports shown now and dismissed on the main looper; an ad shows once. */
    public void d(Activity activity) {
        if (shown) return;
        shown = true;
        final c.e.b.b.a.k cb = callback;
        if (cb != null) {
            cb.b();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    cb.a();
                }
            });
        }
    }
}
