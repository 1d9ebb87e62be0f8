/*
 * Lists the songs whose titles match the "alphabet" extra, with a search box, a cast button, theme
 * colors and a banner ad. onCreate queries AppState.currentDatabase.searchByTitle, hands the
 * result to AppUtils.setupSongList, and titles the screen with the query and a count. The options
 * menu then attaches search to the same list view, and the up arrow finishes the activity.
 */
package sam.songbook.kannada;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import app.selrovex.data.AppState;
import app.selrovex.data.AppUtils;
import app.selrovex.data.SongLibrary;
import app.selrovex.data.ThemeResources;

public class MediaSongListActivity extends Activity {

    public DynamicListView songListView;
    /**
     * Holds the query from the "alphabet" extra, which replaces the empty default in onCreate.
     */
    public String alphabet = "";
    public LinearLayout container;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_song_list_view);

        songListView = (DynamicListView) findViewById(R.id.dynamic_listview);
        alphabet = getIntent().getExtras().getString("alphabet");
        AppUtils.setupSongList(this, songListView, AppState.currentDatabase.searchByTitle(alphabet), false);
        // The up arrow is handled in onOptionsItemSelected. As a title example, a query of "A"
        // with 12 matches reads For: 'A' (12).
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The count is taken from SongLibrary.songs.size(), which searchByTitle has just filled.
        setTitle("For: '" + alphabet + "' (" + SongLibrary.songs.size() + ")");

        songListView.setBackgroundResource(ThemeResources.getCategoryBackground());
        container = (LinearLayout) findViewById(R.id.listContainer);
        container.setBackgroundResource(ThemeResources.getTabBackground());
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ThemeResources.getTabColor())));

        // Load ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        getString(R.string.ad);
        AppUtils.loadAd(mAdView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cast_and_search, menu);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        // Search works on songListView, which onCreate has already set because Android creates the
        // options menu after onCreate.
        AppUtils.setupSearch(menu, (SearchManager) getSystemService(Context.SEARCH_SERVICE), getComponentName(), this, songListView);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing returns to the screen underneath instead of starting a new one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
