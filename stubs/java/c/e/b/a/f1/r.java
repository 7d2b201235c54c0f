// Stand-in for ExoPlayer 2.10.2's DefaultDataSourceFactory (keeps its user agent).
package c.e.b.a.f1;

import android.content.Context;

public final class r {
    public final String userAgent;

    public r(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
