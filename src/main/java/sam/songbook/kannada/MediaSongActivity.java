/*
 * Plays a song's video above its lyrics and a switchable song list, and can move to the next entry
 * of SongLibrary.songs when a video stops. onCreate takes the list entry at the "index" extra,
 * fetches its full record from AppState.currentDatabase, starts the player and wires two tab
 * buttons that swap between the lyrics pane and the list pane. When initialization succeeds, the
 * player is kept in a static field, and a stop listener calls playNext. playNext advances
 * AppState.songPosition and, if the "prefAutoPlay" preference is on, loads the following video and
 * rewrites the static title and lyrics views. Those statics are shared across instances, so
 * onDestroy clears them only while they still belong to the closing screen.
 */
package sam.songbook.kannada;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.selrovex.data.AppState;
import app.selrovex.data.AppUtils;
import app.selrovex.data.SongLibrary;
import app.selrovex.data.ThemeResources;
import app.selrovex.model.SongStore;
import app.selrovex.model.SongSummary;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import sam.songbook.kannada.font.MaterialDesignIconsTextView;
import sam.songbook.kannada.view.MaterialRippleLayout;

public class MediaSongActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * This is a position in SongLibrary.songs, not a database id. The database id comes from
     * currentSong.id.
     */
    public int songIndex;
    public SongSummary currentSong;
    public SongStore songData;
    public YouTubePlayerView youTubeView;
    /**
     * Static so that the static playNext can update them without holding an instance.
     */
    public static TextView songTitleView, songContentView;
    public TextView lyricsButton, songListButton, shareIconView;
    public ScrollView lyricsContainer;
    public LinearLayout songListContainer, titleBar;
    public DynamicListView songListView;
    public static MaterialRippleLayout shareButton;
    /**
     * Set in onInitializationSuccess(...) and read by playNext. It stays null until initialization
     * succeeds.
     */
    public static YouTubePlayer player;
    /**
     * Set to true near the end of onCreate and back to false in onDestroy.
     */
    public static boolean active = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_song);

        // Song reference
        songIndex = getIntent().getExtras().getInt("index");
        // AppState.songPosition holds the current list position, which playNext advances.
        AppState.songPosition = songIndex;
        // SongLibrary.songs must hold more than songIndex entries, or get throws
        // IndexOutOfBoundsException.
        currentSong = SongLibrary.songs.get(songIndex);
        songData = AppState.currentDatabase.getSong(currentSong.id);

        //YouTube Setup
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.initialize(getString(R.string.youtube_api_key), this);

        // A "type" extra, when present, overwrites the shared MainActivity.listType before it
        // picks a video id below. The value -1 means the extra is absent and keeps the current
        // value.
        int type = getIntent().getExtras().getInt("type", -1);
        if (type != -1) {
            MainActivity.listType = type;
        }
        // With listType 5 the current video is this song's videoId, and any other type records an
        // empty string. The same value is set again at the end of onCreate, with the activity as
        // the context instead of the application.
        AppUtils.setCurrentVideo(MainActivity.listType == 5 ? songData.videoId : "", getApplicationContext());

        lyricsButton = (TextView) findViewById(R.id.btn_lyrics);
        songListButton = (TextView) findViewById(R.id.btn_song_list);
        lyricsContainer = (ScrollView) findViewById(R.id.lyrics_container);
        songListContainer = (LinearLayout) findViewById(R.id.song_list_container);
        songListView = (DynamicListView) findViewById(R.id.dynamic_listview);
        songTitleView = (TextView) findViewById(R.id.txt_song_title);
        songContentView = (TextView) findViewById(R.id.txt_song_content);
        shareButton = (MaterialRippleLayout) findViewById(R.id.btn_share);
        shareIconView = (TextView) findViewById(R.id.iconShare);
        titleBar = (LinearLayout) findViewById(R.id.mediaTitleBar);
        // The two tab listeners mirror each other. Each shows its own pane, hides the other, and
        // swaps colors so the selected tab uses the text color on the tab text background.
        lyricsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyricsContainer.setVisibility(View.VISIBLE);
                songListContainer.setVisibility(View.GONE);

                lyricsButton.setTextColor(getResources().getColor(ThemeResources.getTextColor()));
                lyricsButton.setBackgroundResource(ThemeResources.getTabTextColor());
                songListButton.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
                songListButton.setBackgroundResource(ThemeResources.getSecondaryTextColor());
            }
        });

        songListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyricsContainer.setVisibility(View.GONE);
                songListContainer.setVisibility(View.VISIBLE);

                lyricsButton.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
                lyricsButton.setBackgroundResource(ThemeResources.getSecondaryTextColor());
                songListButton.setTextColor(getResources().getColor(ThemeResources.getTextColor()));
                songListButton.setBackgroundResource(ThemeResources.getTabTextColor());
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the entry captured in onCreate, even after playNext has moved on to
                // another song.
                AppUtils.shareSong(currentSong, getApplicationContext());
            }
        });

        // This finds the same view as shareIconView, cast to the icon text view type so its size
        // can follow the app text size.
        MaterialDesignIconsTextView iconText = (MaterialDesignIconsTextView) findViewById(R.id.iconShare);
        iconText.setTextSize(AppUtils.getTextSize());
        // The number shown counts from one. For example, songIndex 0 shows "1. " and then the
        // title.
        songTitleView.setText((songIndex + 1) + ". " + songData.title);
        songTitleView.setTextSize(AppUtils.getTextSize());
        songContentView.setText(songData.content);
        songContentView.setTextSize(AppUtils.getTextSize());
        // The list pane always shows the whole of SongLibrary.songs.
        AppUtils.setupSongList(this, songListView, SongLibrary.songs, false);

        if (AppUtils.getTypeface() != null) {
            songTitleView.setTypeface(AppUtils.getTypeface());
            songContentView.setTypeface(AppUtils.getTypeface());
        }

        active = true;
        titleBar.setBackgroundResource(ThemeResources.getTabColor());

        // The starting colors match the lyrics tab being the selected one.
        lyricsButton.setTextColor(getResources().getColor(ThemeResources.getTextColor()));
        lyricsButton.setBackgroundResource(ThemeResources.getTabTextColor());
        songListButton.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
        songListButton.setBackgroundResource(ThemeResources.getSecondaryTextColor());

        songTitleView.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
        shareIconView.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
        lyricsContainer.setBackgroundResource(ThemeResources.getSongBackground());
        songContentView.setTextColor(getResources().getColor(ThemeResources.getTextColor()));
        songListView.setBackgroundResource(ThemeResources.getSongBackground());

        AppUtils.setCurrentVideo(MainActivity.listType == 5 ? songData.videoId : "", this);
    }

    /**
     * Relies on shared static state. AppState.songPosition goes up on every call, even when
     * autoplay is off or the list has ended, so a later call continues from the advanced position.
     * It needs player to be set, which happens only after initialization succeeds. The obj
     * argument supplies just the context for setCurrentVideo.
     */
    public static void playNext(final MediaSongActivity obj) {
        AppState.songPosition++;

        // Play next song
        if (AppState.readPrefs.getBoolean("prefAutoPlay", false)) {
            // Past the last entry nothing loads. For example, with 10 songs the positions run 0 to
            // 9, so position 10 stops here.
            if (AppState.songPosition < SongLibrary.songs.size()) {

                SongSummary songSummary = SongLibrary.songs.get(AppState.songPosition);
                // listType 5 selects videoId and every other type selects altVideoId, the same
                // rule as in onInitializationSuccess(...).
                player.loadVideo(MainActivity.listType == 5 ? songSummary.videoId : songSummary.altVideoId);

                // Update UI
                songTitleView.setText((AppState.songPosition + 1) + ". " + songSummary.title);
                // The lyrics are fetched from the database by the entry's id.
                songContentView.setText(AppState.currentDatabase.getSong(songSummary.id).content);

                AppUtils.setCurrentVideo(MainActivity.listType == 5 ? songSummary.videoId : songSummary.altVideoId, obj.getApplicationContext());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            youTubeView.initialize(getString(R.string.youtube_api_key), this);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer ytplayer, boolean wasRestored) {
        // Stored before the wasRestored check, so playNext also works with a restored player.
        player = ytplayer;
        // Cueing and listener registration both happen only on a fresh start with a song present.
        if (!wasRestored && currentSong != null) {
            // Use the default player style, then hand the song's video to the player
            ytplayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            String videoId = MainActivity.listType == 5 ? currentSong.videoId : currentSong.altVideoId;
            ytplayer.cueVideo(videoId);

            // Register a playback event listener
            YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onStopped() {
                    // Each stop moves to the next song. The video that playNext loads fires this
                    // same listener when it stops, which chains playback through the list.
                    playNext(MediaSongActivity.this);
                }
            };
            // Registered only on a fresh start, so a restored player gets no stop listener from
            // here.
            ytplayer.setPlaybackEventListener(playbackListener);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            String errorMessage = String.format("Error initializing YouTube yPlayer %s", result.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    // media route
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cast, menu);
        // Turns the media_route_menu_item from the inflated cast menu into a cast button.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
        // The static views and player are let go unless a newer song screen has replaced them.
        if (songTitleView != null && songTitleView.getContext() == this) {
            songTitleView = songContentView = null;
            shareButton = null;
            player = null;
        }
    }
}
