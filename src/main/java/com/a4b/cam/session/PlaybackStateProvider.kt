package com.a4b.cam.session

/** Interface for checking app-specific playback state. */
interface PlaybackStateProvider {
    /**
     * @return true if audio is currently playing in the application
     */
    fun isAudioPlaying(): Boolean
}
