/*
 * Runs Splash_Activity under Robolectric and checks where its ad config ends up: the static
 * AdUnitIds fields and the adview table. It also checks which activity opens next and how long the
 * splash waited first. Online, offline, failed-request and bad-body paths are covered. The failing
 * case points the http proxy port at a local server that answers 500, then restores it. stubRow
 * gives the expected row, and assertFields matches each field to the key made by snake-casing its
 * name.
 */
package com.valtazo.random.videoo.calll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import app.ads.AdUnitIds;
import app.data.DatabaseHelper;
import app.ui.listeners.SplashConfigListener;

import com.valtazo.random.videoo.calll.Activity.HomeActivity;
import com.valtazo.random.videoo.calll.Activity.PrivacyPolicy;
import com.valtazo.random.videoo.calll.Activity.Splash_Activity;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The splash loads, fetches and caches the config, then routes on. */
public class SplashTest extends AppTestBase {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the first element of the JSON array in the server data file, relative to the working
     * directory.
     */
    static JSONObject stubRow() throws Exception {
        return new JSONArray(new String(Files.readAllBytes(Paths.get(
                "stubs/server/data/com.valtazo.random.videoo.calll.json")))).getJSONObject(0);
    }

    /** Every AdUnitIds field holds the row's value under its snake-case key. */
    static void assertFields(JSONObject row) throws Exception {
        for (Field f : AdUnitIds.class.getFields()) {
            // An underscore goes before each capital, then all is lowercased: admobBanner gives
            // admob_banner, and fbInter1 gives fb_inter1 with its digit kept joined.
            String key = f.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
            // get(null) needs every public field to be static; an instance field would throw
            // NullPointerException.
            assertEquals(key, row.getString(key), f.get(null));
        }
    }

    /** Launches the splash and returns the activity it starts and after how many ms. */
    static Intent launch(long[] elapsed) throws Exception {
        // Robolectric's SystemClock follows the simulated looper clock, so elapsed is the time
        // runUntil advanced, not wall time.
        long t0 = SystemClock.uptimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertTrue(runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        elapsed[0] = SystemClock.uptimeMillis() - t0;
        assertTrue(splash.isFinishing());
        // peekNextStartedActivity leaves the intent queued; this call takes it.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void onlineLaunchStoresConfigAndOpensPrivacyPolicy() throws Exception {
        long[] elapsed = new long[1];
        Intent next = launch(elapsed);
        JSONObject row = stubRow();
        assertFields(row);
        Cursor c = new DatabaseHelper(app).getReadableDatabase().rawQuery("select * from adview", null);
        // One online load stores exactly one row, and each column holds the JSON value under the
        // same key.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        for (String key : DatabaseHelper.COLUMNS) {
            assertEquals(key, row.getString(key), c.getString(c.getColumnIndexOrThrow(key)));
        }
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        // With no accepted privacy flag, the splash opens the policy after 3500 ms, give or take
        // 40.
        assertEquals(3500, elapsed[0], 40);
    }

    @Test
    public void acceptedPrivacyOpensHome() throws Exception {
        // Privacy set to accept in MyPrefs routes to HomeActivity instead of the policy.
        app.getSharedPreferences("MyPrefs", 0).edit().putString("Privacy", "accept").commit();
        Intent next = launch(new long[1]);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineOpensHomeAfterOneSecondWithoutRequest() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long[] elapsed = new long[1];
        Intent next = launch(elapsed);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Offline, the splash leaves after 1000 ms, give or take 40.
        assertEquals(1000, elapsed[0], 40);
        assertEquals("", AdUnitIds.link);
    }

    @Test
    public void failedRequestRestoresCachedRow() throws Exception {
        Robolectric.buildActivity(Splash_Activity.class).setup();
        assertTrue(runUntil(() -> !AdUnitIds.link.isEmpty()));
        clearConfig();
        // A proxy that answers 500 late (a closed port would make Java retry without the proxy).
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            // The 500 ms delay keeps the error behind the cache load the splash does on start.
            try { Thread.sleep(500); } catch (InterruptedException e) { }
            ex.sendResponseHeaders(500, 0);
            ex.close();
        });
        down.start();
        System.setProperty("http.proxyPort", String.valueOf(down.getAddress().getPort()));
        try {
            Robolectric.buildActivity(Splash_Activity.class).setup();
            assertFields(stubRow()); // loaded on start
            clearConfig();
            assertTrue(runUntil(() -> !AdUnitIds.link.isEmpty())); // loaded again on the error
            assertFields(stubRow());
        } finally {
            // The proxy port is a JVM-wide property, so it is put back to the base server's port
            // for the tests that follow.
            System.setProperty("http.proxyPort", String.valueOf(server.port));
            down.stop(0);
        }
    }

    @Test
    public void configBodyRules() throws Exception {
        // Offline, so the listener built below is the only thing feeding responses in this test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        SplashConfigListener listener = new SplashConfigListener(splash);
        JSONObject a = stubRow(), b = new JSONObject();
        for (String key : DatabaseHelper.COLUMNS) b.put(key, key); // a distinct value per key
        listener.onResponse(new JSONObject().put("message", new JSONArray().put(a).put(b)).toString());
        assertFields(b); // the last element wins
        // Every array element is saved as its own row, here two.
        assertEquals(2, DatabaseUtils.queryNumEntries(splash.dbHelper.getReadableDatabase(), "adview"));
        clearConfig();
        // A body that is not JSON falls back to the cache.
        listener.onResponse("<html>");
        assertFields(b); // bad body: the cache, its last row
        JSONObject partial = new JSONObject(b.toString());
        partial.remove("link");
        listener.onResponse(new JSONObject().put("message", new JSONArray().put(a).put(partial)).toString());
        assertFields(b); // missing key: the saved rows are kept, last row wins
        // Still two rows: the body with a missing key neither added rows nor cleared them.
        assertEquals(2, DatabaseUtils.queryNumEntries(splash.dbHelper.getReadableDatabase(), "adview"));
    }
}
