/*
 * Lifecycle of RemoteMusicSource: created, loading, then ready or failed.
 */
package com.fennevia.v2.musicplayer.exoplayer

enum class State {
    STATE_CREATED,
    STATE_INITIALIZING,
    STATE_INITIALIZED,
    STATE_ERROR
}
