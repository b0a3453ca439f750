package app.player2;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes playback state as flows and takes commands that change it.
 */
public interface PlayerController {

    StateFlow<Long> getCurrentPosition();

    StateFlow<Long> getDuration();

    StateFlow<Boolean> isPlaying();

    StateFlow<Boolean> getIsLoading();

    StateFlow<Boolean> getIsMuted();

    StateFlow<Float> getVolume();

    StateFlow<Boolean> getPlaybackError();

    /** The last playback error's message; null while there is none. */
    StateFlow<String> getErrorMessage();

    void loadSource(String url);

    /** Loads [url] from its start; plays once ready when autoplay. */
    void load(String url, boolean autoplay);

    void play();

    void setPlayWhenReady(boolean playWhenReady);

    void pause();

    void seekTo(long position);

    void setVolume(float volume);

    void setMuted(boolean muted);

    /**
     * After release, later calls depend on the implementation.
     */
    void release();
}
