/*
 * Keeps a copy of the config in a single SQLite table inside adview.db. onCreate builds one TEXT
 * column for each name in COLUMNS. insertAdViewConfig then writes its varargs positionally into
 * those columns, so the caller's argument order must follow COLUMNS.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Caches the last config in the adview table: one TEXT column per JSON key, in the order of
 * insertAdViewConfig's arguments.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The 50 names here line up, in order, with the 50 AdUnitIds fields. Reordering or adding a
     * name changes both the table layout and the meaning of every positional argument to
     * insertAdViewConfig.
     */
    public static final String[] COLUMNS = {
            "admob_banner",
            "admob_inter",
            "admob_banner1",
            "admob_inter1",
            "admob_intervid",
            "admob_native",
            "admob_reward",
            "fb_banner",
            "fb_inter",
            "fb_banner1",
            "fb_inter1",
            "fb_reward",
            "fb_native",
            "fb_nativebanner",
            "web_link",
            "startapp",
            "isupdate",
            "console",
            "loadersec",
            "admob_inter2",
            "admob_inter3",
            "admob_inter4",
            "admob_banner2",
            "admob_banner3",
            "admob_banner4",
            "admob_native1",
            "admob_native2",
            "admob_native3",
            "admob_native4",
            "fb_inter2",
            "fb_inter3",
            "fb_inter4",
            "fb_banner2",
            "fb_banner3",
            "fb_banner4",
            "fb_native1",
            "fb_native2",
            "fb_native3",
            "fb_native4",
            "admob_count",
            "fb_count",
            "show_ads",
            "admob_open",
            "admob_intervid1",
            "admob_reward1",
            "fb_intervid1",
            "fb_nativebanner1",
            "fb_reward1",
            "link",
            "link1"
    };

    public DatabaseHelper(Context context) {
        // Version 1 means onUpgrade runs only if this number is raised. onCreate runs once, when
        // the file is first opened.
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // join puts " TEXT, " between names and the trailing " TEXT)" closes the last one, giving
        // "create table adview (admob_banner TEXT, admob_inter TEXT, ... link1 TEXT)".
        db.execSQL("create table adview (" + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Takes one value per column, in COLUMNS order, and inserts them as one row.
    public void insertAdViewConfig(String... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Fewer than 50 values throws ArrayIndexOutOfBoundsException before anything is
            // written, and values past the 50th are ignored.
            row.put(COLUMNS[i], values[i]);
        }
        // Each call appends another row; nothing here deletes or replaces earlier rows.
        // SQLiteDatabase.insert returns -1 on failure rather than throwing.
        getWritableDatabase().insert("adview", null, row);
    }
}
