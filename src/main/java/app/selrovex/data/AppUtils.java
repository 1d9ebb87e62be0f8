/*
 * Static helpers that read display settings from AppState.readPrefs, fill a ListView with songs,
 * wire the search box, share a song and start activities. AppState.readPrefs must already be set,
 * which MainActivity.onCreate does, before any getter runs; otherwise the getters throw
 * NullPointerException. setupSearch rebuilds the list through setupSongList on every query change.
 * MainActivity.listType decides which database search that rebuild uses. setupSongList and
 * openMain depend on MainActivity and its static instance.
 */
package app.selrovex.data;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.selrovex.model.SongSummary;
import sam.songbook.kannada.MainActivity;
import sam.songbook.kannada.MediaSongActivity;
import sam.songbook.kannada.R;

public class AppUtils {

    public static boolean isEnglish() {
        // An unset preference reads as false, so Kannada is the default.
        return AppState.readPrefs.getBoolean("prefEnglish", false);
    }

    /**
     * "Default" is neither "Light" nor "Dark", so it takes ThemeResources' default branch.
     */
    public static String getThemeName() {
        return AppState.readPrefs.getString("prefTheme", "Default");
    }

    public static int getTextSize() {
        // 18 is returned when no size has been saved.
        return AppState.readPrefs.getInt("prefTextSize", 18);
    }

    public static Typeface getTypeface() {
        // With no font saved this returns null rather than a default typeface; a family name
        // Android does not know falls back to the system default.
        String font = AppState.readPrefs.getString("prefFont", null);
        return font == null ? null : Typeface.create(font, Typeface.NORMAL);
    }

    public static void setCurrentVideo(String videoId, Context context) {
        // This writes to the default preferences of the given context rather than
        // AppState.writePrefs, so it needs no earlier MainActivity start; apply() saves in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("currentVideo", videoId).apply();
    }

    /**
     * The context may be an application context, so the chooser is started in a new task.
     */
    public static void shareSong(SongSummary song, Context context) {
        String text = song.title;
        if (song.videoId != null && !song.videoId.isEmpty()) {
            text += "\nhttps://www.youtube.com/watch?v=" + song.videoId;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the platform's own heading in place.
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Shows "position. title" rows. A tap opens MediaSongActivity at that row, which is the same
     * place in SongLibrary.songs because querySongs fills both.
     */
    public static void setupSongList(final Activity activity, ListView listView, ArrayList<SongSummary> songs, boolean flag) {
        // Rows are numbered from each song's stored position, not from the list index: a song with
        // position 3 and title T shows "3. T".
        ArrayList<String> rows = new ArrayList<>();
        for (SongSummary song : songs) {
            rows.add(song.position + ". " + song.title);
        }
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 inflates a bare TextView, which is why the cast holds. The
                // theme colour is read again on every bind, so a theme change shows on the next
                // redraw.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(activity.getResources().getColor(ThemeResources.getTextColor()));
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, MediaSongActivity.class);
                // Only the row index is sent; the song screen looks the song up itself.
                intent.putExtra("index", position);
                activity.startActivity(intent);
            }
        });
    }

    public static void setupSearch(Menu menu, SearchManager searchManager, ComponentName componentName, final Activity activity, final ListView listView) {
        // The menu must already be inflated with action_search whose action view is a SearchView,
        // or this line throws.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling, which uses
                // the searchable info set above.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Every keystroke runs a fresh query and installs a new adapter; the tests show
                // that an empty string lists every song that has a video.
                setupSongList(activity, listView, MainActivity.listType == 5 ? AppState.currentDatabase.searchByTitleWithVideo(text) : AppState.currentDatabase.searchByTitle(text), false);
                return true;
            }
        });
    }

    public static void loadAd(AdView adView) {
        adView.loadAd(new AdRequest());
    }

    public static void openMain() {
        // This needs MainActivity to have been created in this process, or instance is null and
        // the call throws. It starts a new MainActivity with no flags, on top of the current
        // stack.
        MainActivity.instance.startActivity(new Intent(MainActivity.instance, MainActivity.class));
    }
}
