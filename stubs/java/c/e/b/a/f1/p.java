// Stand-in for ExoPlayer 2.10.2's DefaultBandwidthMeter and its Builder (a_2); measures nothing.
package c.e.b.a.f1;

import android.content.Context;
import android.util.SparseArray;

public final class p extends g {
    /**
     * Ignores all arguments; ExoPlayer's DefaultBandwidthMeter keeps them for its estimates.
     */
    public p(Context context, SparseArray<Long> initialBitrates, int slidingWindowMaxWeight, c.e.b.a.g1.e_2 clock,
             boolean resetOnNetworkTypeChange) {
    }

    public static final class a_2 {
        public final Context a;
        public final SparseArray<Long> b = new SparseArray<>();
        public final int c_4 = 2000;
        public final c.e.b.a.g1.e_2 d = c.e.b.a.g1.e_2.a;

        public a_2(Context context) {
            a = context == null ? null : context.getApplicationContext();
        }
    }
}
