/*
 * Volley error callback for the home screen that writes the error's string form to the debug log
 * and does nothing else.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.valtazo.random.videoo.calll.Activity.HomeActivity;

public class HomeErrorListener implements Response.ErrorListener {
    public HomeErrorListener(HomeActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("Error=", String.valueOf(volleyError));
    }
}
