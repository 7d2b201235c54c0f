// Stand-in for ExoPlayer 2.10.2's AnalyticsCollector with Factory (a_3) and MediaPeriodInfo (b_2); collects nothing.
package c.e.b.a.u0;

import java.util.ArrayList;

public final class a_2 {
    public final Tracker f = new Tracker();

    public void I(int windowIndex, Object mediaPeriodId) {
    }

    public static final class a_3 {
    }

    public static final class b_2 {
        public Object a;
        public int c;
    }

    /** Stand-in for the media period queue tracker. */
    public static final class Tracker {
        public final ArrayList<b_2> a = new ArrayList<>();
    }
}
