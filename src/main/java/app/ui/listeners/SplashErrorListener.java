/*
 * Volley error callback for the splash config request: it has the activity load its saved ad
 * config, the same fallback used on a JSON failure, then logs the error at debug level.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.valtazo.random.videoo.calll.Activity.Splash_Activity;

public class SplashErrorListener implements Response.ErrorListener {
    public final Splash_Activity activity;
    public SplashErrorListener(Splash_Activity activity) {
        this.activity=activity;

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadAdViewConfig();
        Log.d("Error=", String.valueOf(volleyError));
    }
}
