// Stand-in for ExoPlayer 2.10.2's MediaSource (listener calls are no-ops).
package c.e.b.a.b1;

import android.os.Handler;

public interface q {
    default void f(c.e.b.a.u0.a_2 listener) {
    }

    default void h(Handler handler, c.e.b.a.u0.a_2 listener) {
    }
}
