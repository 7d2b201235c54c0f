package b.q;

import android.content.SharedPreferences;

/**
 * State shared across the app: the "MyPrefs" preferences and the one bandwidth meter all players use.
 */
public class a_2 {
    public static SharedPreferences c_4;
    public static c.e.b.a.f1.p d;
}
