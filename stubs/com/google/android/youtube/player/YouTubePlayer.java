// Stand-in for the video player service's player type and its nested types. The player service
// can't be had here; see StandInPlayer.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /**
     * Only onStopped here; the real listener also has onPlaying, onPaused, onBuffering and
     * onSeekTo.
     */
    interface PlaybackEventListener {
        /** Playback has stopped, as it does when the video ends. */
        void onStopped();
    }

    enum PlayerStyle {
        DEFAULT
    }

    /** The view that gives players. */
    interface Provider {
    }
}
