package app.data;

import android.content.SharedPreferences;

/**
 * State shared across the app: the "MyPrefs" preferences and the one bandwidth meter all players use.
 */
public class AppState {
    public static SharedPreferences prefs;
    public static c.e.b.a.f1.p bandwidthMeter;
}
