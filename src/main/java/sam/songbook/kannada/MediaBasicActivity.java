package sam.songbook.kannada;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.selrovex.data.AppState;
import app.selrovex.data.AppUtils;
import app.selrovex.data.ThemeResources;
import app.selrovex.model.SongStore;

import c.e.b.c.a.b_2;
import c.e.b.c.a.c_2;
import c.e.b.c.a.d_2;
import c.e.b.c.a.g.k;
import c.e.b.c.a.g.n;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Shows one song's lyrics with its video. The song comes from the "id" extra and is looked up in
 * AppState.currentDatabase.
 */
public class MediaBasicActivity extends b_2 implements d_2.b_2 {

    public int songIndex = -1;
    public SongStore song;
    public YouTubePlayerView youTubeView;
    public static TextView songTitleView, songContentView, shareIconView;
    public ScrollView lyricsContainer;
    public LinearLayout titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_media);

        // The intent must carry extras, because getExtras() returns null without them. A missing
        // "id" key makes getInt return 0.
        songIndex = getIntent().getExtras().getInt("id");
        song = AppState.currentDatabase.getSong(songIndex);

        //YouTube Setup
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.g(getString(R.string.youtube_api_key), this);

        songTitleView = (TextView) findViewById(R.id.txt_song_title);
        songContentView = (TextView) findViewById(R.id.txt_song_content);
        lyricsContainer = (ScrollView) findViewById(R.id.lyrics_container);
        shareIconView = (TextView) findViewById(R.id.iconShare);
        titleBar = (LinearLayout) findViewById(R.id.mediaTitleBar);

        songTitleView.setText(song.title);
        songContentView.setText(song.content);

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
        // Request code 1 matches the one passed to result.e in a(...), so coming back from that
        // dialog starts initialization again.
        if (requestCode == 1) {
            youTubeView.g(getString(R.string.youtube_api_key), this);
        }
    }

    @Override
    public void b(d_2.e_2 provider, d_2 player, boolean wasRestored) {
        // Only a player that is not restored is given the song's video. With a null song the
        // player is left as it is.
        if (!wasRestored && song != null) {
            // Use the default player style, then hand the song's video to the player
            n playerImpl = (n) player;
            try {
                playerImpl.b.h2(d_2.d_3.DEFAULT.name());
            } catch (RemoteException e) {
                // RemoteException is checked, so it is rethrown wrapped in k to keep the callback
                // signature.
                throw new k(e);
            }
            String videoId = song.videoId;
            try {
                playerImpl.b.r5(videoId, 0);
            } catch (RemoteException e) {
                throw new k(e);
            }
        }
    }

    @Override
    public void a(d_2.e_2 provider, c_2 result) {
        // When result.j() holds, a dialog is shown with request code 1. Otherwise a toast is the
        // only report.
        if (result.j()) {
            result.e(this, 1).show();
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
