package com.a4b.cam.session

/**
 * Abstraction of the persistent state storage for the session subsystem.
 */
interface SessionStateStore {

    /**
     * Null means no session exists; SessionManager then starts a new one.
     */
    var sessionId: String?
    var sessionNumber: Long
    /**
     * Zero is treated as no recorded start, which disables the hard cap check.
     */
    var sessionStartTimestamp: Long
    var lastEventTimestamp: Long
    var lastForegroundTimestamp: Long
    var lastPlaybackHeartbeatTimestamp: Long

    fun getIsAudioPlaying(): Boolean

    fun setIsAudioPlaying(isAudioPlaying: Boolean)

    /**
     * Resets all the state to its default values.
     */
    fun clear()
}
