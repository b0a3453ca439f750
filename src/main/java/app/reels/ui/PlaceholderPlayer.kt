/*
 * Serves a PlayerController that never changes: every getter returns one of a few private
 * MutableStateFlows exposed only as read-only StateFlow, and every control method returns Unit
 * with no side effect. Because nothing writes to these flows, collectors only ever see their
 * initial values.
 */
package app.reels.ui

import app.player2.PlayerController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * No-op [PlayerController]. State flows are static; controls are no-ops.
 */
object PlaceholderPlayer : PlayerController {
    private val ZERO_BOOL: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as true, unlike the other Boolean flows, so getHasStarted reports playback as already
     * started.
     */
    private val HAS_STARTED: StateFlow<Boolean> = MutableStateFlow(true)
    /**
     * POSITION and DURATION both hold 0L; their getters widen them to StateFlow<Long?>, which
     * StateFlow's covariance allows, but they never emit null.
     */
    private val POSITION: StateFlow<Long> = MutableStateFlow(0L)
    private val DURATION: StateFlow<Long> = MutableStateFlow(0L)
    private val ZERO_FLOAT: StateFlow<Float> = MutableStateFlow(0f)
    private val NULL_STRING: StateFlow<String?> = MutableStateFlow(null)
    private val PLAYBACK_ERROR: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * ZERO_BOOL is shared by isPlaying, getIsLoading and getIsMuted, so all three report false.
     */
    override fun isPlaying(): StateFlow<Boolean> = ZERO_BOOL
    fun getHasStarted(): StateFlow<Boolean> = HAS_STARTED
    override fun getCurrentPosition(): StateFlow<Long?> = POSITION
    override fun getDuration(): StateFlow<Long?> = DURATION
    override fun getVolume(): StateFlow<Float?> = ZERO_FLOAT
    fun getUrl(): StateFlow<String?> = NULL_STRING
    override fun getPlaybackError(): StateFlow<Boolean> = PLAYBACK_ERROR
    override fun getIsLoading(): StateFlow<Boolean> = ZERO_BOOL
    override fun getIsMuted(): StateFlow<Boolean> = ZERO_BOOL
    /**
     * getErrorMessage shares NULL_STRING with getUrl, so both always report null.
     */
    override fun getErrorMessage(): StateFlow<String?> = NULL_STRING
    fun play(url: String) = Unit
    override fun loadSource(url: String) = Unit
    override fun load(url: String, autoplay: Boolean) = Unit
    override fun play() = Unit
    override fun setPlayWhenReady(playWhenReady: Boolean) = Unit
    override fun pause() = Unit
    override fun seekTo(offsetMs: Long) = Unit
    override fun setVolume(volume: Float) = Unit
    /**
     * As an object there is one shared instance, and release does nothing, so it can still be used
     * after release.
     */
    override fun release() = Unit
    override fun setMuted(muted: Boolean) = Unit
}
