// Stand-in for ExoPlayer 2.10.2's DefaultRenderersFactory (makes no renderers).
package c.e.b.a;

import android.content.Context;

public final class v {
    public v(Context context) {
    }
}
