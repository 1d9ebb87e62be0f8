/*
 * Opens an encrypted, read-only SQLCipher song database that is copied from the app's assets, and
 * turns rows of its songs table into SongStore and SongSummary objects. prepareDatabase must run
 * before any query: it copies the asset file when the file is missing or when the version stored
 * in preferences differs from the db_version resource. Each query method opens the shared static
 * connection, reads, and closes it again before returning. Title and content columns switch to
 * their eng_ variants when AppUtils.isEnglish() is true and, in most methods,
 * MainActivity.language is not 1.
 */
package app.selrovex.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.selrovex.model.SongStore;
import app.selrovex.model.SongSummary;
import sam.songbook.kannada.MainActivity;
import sam.songbook.kannada.R;

public class SongDatabaseHelper extends SQLiteOpenHelper {

    public Context context;
    /**
     * A single connection shared by all instances: openDatabase replaces it and close closes it.
     */
    public static SQLiteDatabase database;
    /**
     * These are static and are reassigned from string resources by each constructor call.
     */
    public static String dbDirectory, dbName, dbPassword;
    public int dbVersion;

    /**
     * db_version has to be a numeric string, or parseInt throws NumberFormatException.
     */
    public SongDatabaseHelper(Context context) {
        super(context, context.getString(R.string.db_name), null, Integer.parseInt(context.getString(R.string.db_version)));
        this.context = context;
        SongDatabaseHelper.dbDirectory = context.getString(R.string.db_path);
        SongDatabaseHelper.dbName = context.getString(R.string.db_name);
        this.dbVersion = Integer.parseInt(context.getString(R.string.db_version));
        SongDatabaseHelper.dbPassword = context.getString(R.string.db_password);
    }

    public void prepareDatabase() throws IOException {
        boolean dbExist = (new File(dbDirectory + dbName)).exists();
        // The stored version defaults to 1. For example, db_version 3 with a stored 2 forces a
        // fresh copy and stores 3.
        if (dbVersion != AppState.readPrefs.getInt("prefDBVersion", 1)) {
            dbExist = false;
            SharedPreferences.Editor e = AppState.writePrefs.edit();
            e.putInt("prefDBVersion", dbVersion);
            e.commit();
        }
        if (!dbExist) {
            // The helper's own open runs its create or upgrade steps first, and then the asset
            // copy overwrites the file at dbDirectory + dbName.
            this.getReadableDatabase(dbPassword);
            copyDatabaseFromAssets();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DEV MESSAGE", "UPGRADE INVOKED");

        //Only interested in upgrading
        if (newVersion > oldVersion) {
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Problem copying database from resource file.");
            }
        }
    }

    /**
     * Overwrites any existing file at the target path; both streams are closed even when a read or
     * write fails.
     */
    public void copyDatabaseFromAssets() throws IOException {
        String path = dbDirectory + dbName;
        try (InputStream myInput = context.getAssets().open(dbName);
             OutputStream myOutput = new FileOutputStream(path)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    /**
     * Returns only the first matching row, or null when no song has this id.
     */
    public SongStore getSong(int songId) {
        SongStore song = null;
        // songId is an int, so the concatenated text can only be a number.
        String query = "select * from songs where id = " + songId;
        openDatabase();

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String title;
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            title = cursor.getString(cursor.getColumnIndex((AppUtils.isEnglish() && MainActivity.language != 1)? "eng_title" : "title"));
            String content = cursor.getString(cursor.getColumnIndex((AppUtils.isEnglish() && MainActivity.language != 1) ? "eng_content" : "content"));
            String youtube = cursor.getString(cursor.getColumnIndex("youtube"));

            int artistId = cursor.getInt(cursor.getColumnIndex("artist"));
            int albumId = cursor.getInt(cursor.getColumnIndex("album"));
            int genreId = cursor.getInt(cursor.getColumnIndex("genre"));

            String sheetUrl = "";

            // Fields that are not read from the row are filled with empty strings.
            song = new SongStore(id, title, content, "", "", "", youtube, artistId, albumId, genreId, "", sheetUrl);
            break;
        }

        cursor.close();
        close();
        return song;
    }

    /**
     * Returns the listed songs numbered from 1, sorted either by title or in the order the ids
     * appear in the CSV. Rows with a null title are left out.
     */
    public ArrayList<SongSummary> getSongsByIds(String songCSV, boolean isAlpha) {
        ArrayList<SongSummary> songs = new ArrayList<>();
        openDatabase();

        String title;
        // Unlike the other queries, this choice ignores MainActivity.language.
        String titleField = (AppUtils.isEnglish()) ? "eng_title" : "title";
        ArrayList<String> args = new ArrayList<>();
        StringBuilder placeholders = new StringBuilder();
        // Blank parts are skipped and the others are trimmed, so " 12, ,3" binds the ids 12 and 3.
        for (String part : String.valueOf(songCSV).split(",")) {
            String value = part.trim();
            if (value.isEmpty()) {
                continue;
            }
            if (placeholders.length() > 0) {
                placeholders.append(", ");
            }
            placeholders.append("?");
            args.add(value);
        }
        String cmd = "select id, " + titleField + ", youtube from songs where id in (" + placeholders + ") AND " + titleField + " is NOT NULL";
        if (isAlpha) {
            cmd += " order by " + titleField;
        } else {
            // Rows sort by where ",id," appears in ",12,3,", the trimmed ids joined by commas, so
            // id 2 is not found inside 12.
            cmd += " order by instr(?, ',' || id || ',')";
            // join runs before add, so the order string holds only the ids, bound after them to
            // match the order-by placeholder.
            args.add("," + String.join(",", args) + ",");
        }

        Cursor cursor = database.rawQuery(cmd, args.toArray(new String[0]));
        cursor.moveToFirst();

        int pos = 1;
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            title = cursor.getString(cursor.getColumnIndex(titleField));
            String youtube = (cursor.getColumnIndex("youtube") == -1) ? null : cursor.getString(cursor.getColumnIndex("youtube"));

            songs.add(new SongSummary(id, pos++, title, false, youtube, null));
            cursor.moveToNext();
        }

        cursor.close();

        close();
        return songs;

    }

    /**
     * Prefix match: "Ab" finds every title that starts with Ab, sorted by title.
     */
    public ArrayList<SongSummary> searchByTitle(String text) {
        String titleField = (AppUtils.isEnglish() && MainActivity.language != 1) ? "eng_title" : "title";
        String cmd = "select id, " + titleField + ", youtube from songs where " + titleField + " LIKE '";
        // Quotes are doubled so the search text stays inside the SQL literal
        cmd += String.valueOf(text).replace("'", "''") + "%' order by " + titleField;
        return querySongs(cmd);
    }

    public ArrayList<SongSummary> searchByTitleWithVideo(String text) {
        String titleField = (AppUtils.isEnglish() && MainActivity.language != 1) ? "eng_title" : "title";
        String cmd = "select id, " + titleField + ", youtube from songs where (youtube != NULL OR youtube != '') AND " + titleField + " LIKE '";
        // Quotes are doubled so the search text stays inside the SQL literal
        cmd += String.valueOf(text).replace("'", "''") + "%' order by " + titleField;
        return querySongs(cmd);
    }

    /**
     * The SQL must select id and the current title column; youtube is optional and reads as null
     * when it is absent.
     */
    public ArrayList<SongSummary> querySongs(String sql) {
        ArrayList<SongSummary> songs = new ArrayList<>();
        openDatabase();

        String title;
        String titleField = (AppUtils.isEnglish() && MainActivity.language != 1) ? "eng_title" : "title";

        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();

        int pos = 1;
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            title = cursor.getString(cursor.getColumnIndex(titleField));
            String youtube = (cursor.getColumnIndex("youtube") == -1)? null : cursor.getString(cursor.getColumnIndex("youtube"));

            songs.add(new SongSummary(id, pos++, title, false, youtube, null));
            cursor.moveToNext();
        }

        cursor.close();
        close();

        // The last result list is also published as SongLibrary.songs for other screens.
        SongLibrary.songs = songs;
        return songs;
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Opening fails with an exception when the file is missing or the password does not match.
     */
    public void openDatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(dbDirectory + dbName, dbPassword, null, SQLiteDatabase.OPEN_READONLY);
    }
}
