// Stand-in for ExoPlayer 2.10.2's Util (only DEVICE_DEBUG_INFO, e).
package c.e.b.a.g1;

import android.os.Build;

public final class a0 {
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
