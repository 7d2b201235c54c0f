// Stand-in for the AdMob banner AdView, obfuscated name (ad service; no network).
package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A load with a non-empty unit id marks the banner loaded on the main looper. */
public class h extends FrameLayout {
    public String adUnitId;
    public f adSize;
    public boolean loaded;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = adUnitId != null && !adUnitId.isEmpty();
            }
        });
    }
}
