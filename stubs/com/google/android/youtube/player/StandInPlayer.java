// The player that the video player service's stand-in hands out. It plays nothing: it keeps the
// style, the video last cued or loaded, and the playback listener.
package com.google.android.youtube.player;

public class StandInPlayer implements YouTubePlayer {
    public PlayerStyle style;
    public String videoId;
    public PlaybackEventListener listener;

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void loadVideo(String videoId) {
        // Only records the id; the real player's loadVideo also starts playback, unlike cueVideo.
        this.videoId = videoId;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        this.listener = listener;
    }
}
