/*
 * Holds process-wide mutable state in public static fields that other classes read and write
 * directly, with no synchronization.
 */
package app.selrovex.data;

import android.content.SharedPreferences;

import org.json.JSONArray;

public class AppState {

    public static SongDatabaseHelper currentDatabase;
    public static boolean firstRun = true, ready = false;
    public static int songPosition;
    public static SharedPreferences readPrefs, writePrefs;
    public static JSONArray pendingJson = new JSONArray();
}
