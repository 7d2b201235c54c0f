/*
 * Handles the splash screen's config response: it parses a JSON object whose "message" array holds
 * config records, copies each record's keys into static fields of AdUnitIds, and hands those
 * fields to the activity's dbHelper to be stored. The delete of old rows and the inserts run
 * inside one transaction on the helper's writable database. On a JSONException the transaction
 * ends without being marked successful and the activity is asked to load its saved config. The
 * activity's dbHelper must exist before the response arrives.
 */
package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.AdUnitIds;

import com.android.volley.Response;

import com.valtazo.random.videoo.calll.Activity.Splash_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigListener implements Response.Listener<String> {
    public final Splash_Activity activity;
    public SplashConfigListener(Splash_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String s) {
        JSONArray jsonArray;
        JSONObject obj = null;
        // One transaction holds the delete and the inserts, so a parse failure rolls both back and
        // the fallback below still reads the saved config.
        SQLiteDatabase config = activity.dbHelper.getWritableDatabase();
        // Opened before parsing, so each path out of the try has to end it: the success path
        // commits after setTransactionSuccessful, and the catch ends it without that flag.
        config.beginTransaction();
        try {
            obj = new JSONObject(s);
            jsonArray = obj.getJSONArray("message");
            SQLiteOpenHelper db = activity.dbHelper;
            try {
                // An exception thrown by the delete is swallowed, so parsing and inserting still
                // go on over the old rows.
                SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                // The old rows are cleared before any parsing of elements. A later JSONException
                // rolls the delete back with the transaction. An empty array leaves the table empty
                // and the static fields untouched.
                sqLiteDatabase.execSQL("delete from adview");
            } catch (Exception e) {

            }
            // Each pass overwrites every static field, so with two records the fields end up
            // holding the second record's values while the helper is called twice, once per
            // record.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Each getString throws JSONException when its key is absent; fields already
                // assigned in that pass keep their new values, and control jumps to the catch with
                // no insert for that record.
                AdUnitIds.admobBanner = object.getString("admob_banner");
                AdUnitIds.admobInter = object.getString("admob_inter");

                AdUnitIds.admobBanner1 = object.getString("admob_banner1");
                AdUnitIds.admobInter1 = object.getString("admob_inter1");

                AdUnitIds.admobIntervid = object.getString("admob_intervid");
                AdUnitIds.admobNative = object.getString("admob_native");
                AdUnitIds.admobReward = object.getString("admob_reward");

                AdUnitIds.fbBanner = object.getString("fb_banner");
                AdUnitIds.fbInter = object.getString("fb_inter");

                AdUnitIds.fbBanner1 = object.getString("fb_banner1");
                AdUnitIds.fbInter1 = object.getString("fb_inter1");

                AdUnitIds.fbReward = object.getString("fb_reward");
                AdUnitIds.fbNative = object.getString("fb_native");

                AdUnitIds.fbNativebanner = object.getString("fb_nativebanner");

                AdUnitIds.webLink = object.getString("web_link");

                AdUnitIds.startapp = object.getString("startapp");
                AdUnitIds.isupdate = object.getString("isupdate");
                AdUnitIds.console = object.getString("console");
                AdUnitIds.loadersec = object.getString("loadersec");


                AdUnitIds.admobInter2 = object.getString("admob_inter2");
                AdUnitIds.admobInter3 = object.getString("admob_inter3");
                AdUnitIds.admobInter4 = object.getString("admob_inter4");
                AdUnitIds.admobBanner2 = object.getString("admob_banner2");
                AdUnitIds.admobBanner3 = object.getString("admob_banner3");
                AdUnitIds.admobBanner4 = object.getString("admob_banner4");
                AdUnitIds.admobNative1 = object.getString("admob_native1");
                AdUnitIds.admobNative2 = object.getString("admob_native2");
                AdUnitIds.admobNative3 = object.getString("admob_native3");
                AdUnitIds.admobNative4 = object.getString("admob_native4");
                AdUnitIds.fbInter2 = object.getString("fb_inter2");
                AdUnitIds.fbInter3 = object.getString("fb_inter3");
                AdUnitIds.fbInter4 = object.getString("fb_inter4");
                AdUnitIds.fbBanner2 = object.getString("fb_banner2");
                AdUnitIds.fbBanner3 = object.getString("fb_banner3");
                AdUnitIds.fbBanner4 = object.getString("fb_banner4");
                AdUnitIds.fbNative1 = object.getString("fb_native1");
                AdUnitIds.fbNative2 = object.getString("fb_native2");
                AdUnitIds.fbNative3 = object.getString("fb_native3");
                AdUnitIds.fbNative4 = object.getString("fb_native4");
                AdUnitIds.admobCount = object.getString("admob_count");
                AdUnitIds.fbCount = object.getString("fb_count");
                AdUnitIds.showAds = object.getString("show_ads");
                AdUnitIds.admobOpen = object.getString("admob_open");

                AdUnitIds.admobIntervid1 = object.getString("admob_intervid1");
                AdUnitIds.admobReward1 = object.getString("admob_reward1");
                AdUnitIds.fbIntervid1 = object.getString("fb_intervid1");
                AdUnitIds.fbNativebanner1 = object.getString("fb_nativebanner1");
                AdUnitIds.fbReward1 = object.getString("fb_reward1");

                AdUnitIds.link = object.getString("link");
                AdUnitIds.link1 = object.getString("link1");


                // Called once per record with the just-assigned fields as 50 positional arguments,
                // all read by getString; the order here has to match the helper's parameter order,
                // since a swap of two neighbours still compiles.
                activity.dbHelper.insertAdViewConfig(
                        AdUnitIds.admobBanner,
                        AdUnitIds.admobInter,

                        AdUnitIds.admobBanner1,
                        AdUnitIds.admobInter1,

                        AdUnitIds.admobIntervid,
                        AdUnitIds.admobNative,
                        AdUnitIds.admobReward,

                        AdUnitIds.fbBanner,
                        AdUnitIds.fbInter,

                        AdUnitIds.fbBanner1,
                        AdUnitIds.fbInter1,

                        AdUnitIds.fbReward,
                        AdUnitIds.fbNative,

                        AdUnitIds.fbNativebanner,

                        AdUnitIds.webLink,

                        AdUnitIds.startapp,
                        AdUnitIds.isupdate,
                        AdUnitIds.console,
                        AdUnitIds.loadersec,

                        AdUnitIds.admobInter2,
                        AdUnitIds.admobInter3,
                        AdUnitIds.admobInter4,
                        AdUnitIds.admobBanner2,
                        AdUnitIds.admobBanner3,
                        AdUnitIds.admobBanner4,
                        AdUnitIds.admobNative1,
                        AdUnitIds.admobNative2,
                        AdUnitIds.admobNative3,
                        AdUnitIds.admobNative4,

                        AdUnitIds.fbInter2,
                        AdUnitIds.fbInter3,
                        AdUnitIds.fbInter4,
                        AdUnitIds.fbBanner2,
                        AdUnitIds.fbBanner3,
                        AdUnitIds.fbBanner4,
                        AdUnitIds.fbNative1,
                        AdUnitIds.fbNative2,
                        AdUnitIds.fbNative3,
                        AdUnitIds.fbNative4,

                        AdUnitIds.admobCount,
                        AdUnitIds.fbCount,
                        AdUnitIds.showAds,

                        AdUnitIds.admobOpen,

                        AdUnitIds.admobIntervid1,
                        AdUnitIds.admobReward1,

                        AdUnitIds.fbIntervid1,
                        AdUnitIds.fbNativebanner1,
                        AdUnitIds.fbReward1,

                        AdUnitIds.link,
                        AdUnitIds.link1
                );
            }
            // Reached only when every record parsed; marking success before endTransaction makes
            // the delete and the inserts take effect together.
            config.setTransactionSuccessful();
            config.endTransaction();

        } catch (JSONException e) {
            // Ending without the success flag discards the transaction's work, so the previously
            // saved rows remain for the load on the next line.
            config.endTransaction();
            // Same fallback the splash error listener uses when the request itself fails.
            activity.loadAdViewConfig();
            e.printStackTrace();
        }
    }
}
