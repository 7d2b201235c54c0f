// Stand-in for the dp-to-px helper, obfuscated name.
package c.e.b.c;

import android.content.Context;

public class a_2 {
    /** dp to px: dp times the display density, rounded. */
    public static int d(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
