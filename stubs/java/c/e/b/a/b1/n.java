// Stand-in for ExoPlayer 2.10.2's ExtractorMediaSource (keeps its Uri, loads nothing).
package c.e.b.a.b1;

import android.net.Uri;

public final class n extends k {
    public final Uri uri;

    public n(Uri uri, c.e.b.a.f1.r dataSourceFactory, c.e.b.a.y0.e_2 extractorsFactory, c.e.b.a.f1.u loadErrorPolicy,
             Object customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object extra) {
        this.uri = uri;
    }
}
