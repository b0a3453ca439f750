package com.a4b.cam.session

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Configuration for the CAM session management system. */
data class SessionConfig(
    /** Timeout duration after which a session expires due to inactivity. Default: 30 minutes. */
    val inactivityTimeout: Duration = 30.toDuration(DurationUnit.MINUTES),
    /**
     * Grace period after backgrounding before the session times out. Default: 30 seconds.
     */
    val backgroundGracePeriod: Duration = 30.toDuration(DurationUnit.SECONDS),
    /**
     * Expected interval between playback heartbeats during audio playback. Default: 30 seconds.
     */
    val playbackHeartbeatInterval: Duration = 30.toDuration(DurationUnit.SECONDS),
    /**
     * Maximum session duration. Default: 24 hours.
     */
    val maxSessionLength: Duration = 24.toDuration(DurationUnit.HOURS),
) {
    /**
     * Defaults repeat those of the constructor, so a Builder with no setters gives
     * SessionConfig().
     */
    class Builder {
        private var inactivityTimeout: Duration = 30.toDuration(DurationUnit.MINUTES)
        private var backgroundGracePeriod: Duration = 30.toDuration(DurationUnit.SECONDS)
        private var playbackHeartbeatInterval: Duration = 30.toDuration(DurationUnit.SECONDS)
        /**
         * 24 hours caps a session, while 30 minutes limits idle time and 30 seconds limits the
         * wait after backgrounding.
         */
        private var maxSessionLength: Duration = 24.toDuration(DurationUnit.HOURS)

        /**
         * No range check is done here, so zero or negative durations pass into the config
         * unchanged.
         */
        fun inactivityTimeout(inactivityTimeout: Duration) =
            apply { this.inactivityTimeout = inactivityTimeout }

        fun backgroundGracePeriod(backgroundGracePeriod: Duration) =
            apply { this.backgroundGracePeriod = backgroundGracePeriod }

        fun playbackHeartbeatInterval(playbackHeartbeatInterval: Duration) =
            apply { this.playbackHeartbeatInterval = playbackHeartbeatInterval }

        fun maxSessionLength(maxSessionLength: Duration) =
            apply { this.maxSessionLength = maxSessionLength }

        /**
         * Each call makes a new immutable config, so the same builder can be reused after further
         * setter calls.
         */
        fun build() =
            SessionConfig(
                inactivityTimeout = inactivityTimeout,
                backgroundGracePeriod = backgroundGracePeriod,
                playbackHeartbeatInterval = playbackHeartbeatInterval,
                maxSessionLength = maxSessionLength,
            )
    }
}
