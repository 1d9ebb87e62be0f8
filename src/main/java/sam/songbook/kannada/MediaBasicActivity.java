/*
 * Shows one song's title and lyrics next to an embedded YouTube player that cues that song's
 * video. onCreate looks up the song by the "id" extra in AppState.currentDatabase, starts player
 * initialization and applies theme colors to the views. The player library then calls back
 * onInitializationSuccess or onInitializationFailure, and a recoverable failure comes back through
 * onActivityResult to retry. The song field is set before initialization starts, because the
 * success callback reads its videoId.
 */
package sam.songbook.kannada;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.selrovex.data.AppState;
import app.selrovex.data.AppUtils;
import app.selrovex.data.ThemeResources;
import app.selrovex.model.SongStore;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * As a YouTubeBaseActivity it can initialize the YouTubePlayerView, and it passes itself as the
 * listener, so the initialization callbacks below arrive on this instance.
 */
public class MediaBasicActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Stays -1 until onCreate reads the extra.
     */
    public int songIndex = -1;
    public SongStore song;
    public YouTubePlayerView youTubeView;
    /**
     * These are static, so they are shared by every instance and outlive this one until onDestroy
     * clears them.
     */
    public static TextView songTitleView, songContentView, shareIconView;
    public ScrollView lyricsContainer;
    public LinearLayout titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_media);

        // The intent must carry extras; a missing "id" key reads as 0, the Bundle default.
        songIndex = getIntent().getExtras().getInt("id");
        song = AppState.currentDatabase.getSong(songIndex);

        //YouTube Setup
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization is asynchronous, and its result arrives through one of the two callbacks
        // below.
        youTubeView.initialize(getString(R.string.youtube_api_key), this);

        songTitleView = (TextView) findViewById(R.id.txt_song_title);
        songContentView = (TextView) findViewById(R.id.txt_song_content);
        lyricsContainer = (ScrollView) findViewById(R.id.lyrics_container);
        shareIconView = (TextView) findViewById(R.id.iconShare);
        titleBar = (LinearLayout) findViewById(R.id.mediaTitleBar);

        songTitleView.setText(song.title);
        songContentView.setText(song.content);

        // The typeface is set only when AppUtils has one; otherwise the views keep the default
        // font.
        if (AppUtils.getTypeface() != null) {
            songTitleView.setTypeface(AppUtils.getTypeface());
            songContentView.setTypeface(AppUtils.getTypeface());
        }

        songTitleView.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
        songContentView.setTextColor(getResources().getColor(ThemeResources.getTextColor()));
        lyricsContainer.setBackgroundResource(ThemeResources.getSongBackground());
        titleBar.setBackgroundResource(ThemeResources.getTabColor());
        shareIconView.setTextColor(getResources().getColor(ThemeResources.getDividerColor()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed to getErrorDialog in onInitializationFailure, so
        // coming back from that dialog starts initialization again.
        if (requestCode == 1) {
            youTubeView.initialize(getString(R.string.youtube_api_key), this);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true the player has brought back its own state, and cueing again
        // would reset it. A null song leaves the player empty.
        if (!wasRestored && song != null) {
            // Use the default player style, then hand the song's video to the player
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            String videoId = song.videoId;
            // cueVideo prepares the video without starting playback.
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // When it's recoverable, a dialog is shown with request code 1. Otherwise a toast is the
        // only report.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            String errorMessage = String.format("Error initializing YouTube yPlayer %s", result.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static views would otherwise keep this closed screen alive.
        songTitleView = songContentView = shareIconView = null;
    }
}
