/*
 * Holds the analytics settings: the client list, debug flag, IO dispatcher, session settings and
 * the optional session store and playback provider. The Builder gathers the same fields with the
 * same defaults. Its build step requires at least one client, but the constructor does not check
 * this. Session management depends only on whether a session state store is present.
 */
package com.a4b.cam

import com.a4b.cam.session.PlaybackStateProvider
import com.a4b.cam.session.SessionConfig
import com.a4b.cam.session.SessionStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CAMConfig(
    val clients: List<CAMClientConfig>,
    val debugMode: Boolean = false,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val sessionConfig: SessionConfig = SessionConfig(),
    val sessionStateStore: SessionStateStore? = null,
    val playbackStateProvider: PlaybackStateProvider? = null
) {
    class Builder {
        /**
         * Collected in call order; the same config can be added more than once.
         */
        private val clients: MutableList<CAMClientConfig> = mutableListOf()
        private var debugMode: Boolean = false
        private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        private var sessionConfig: SessionConfig = SessionConfig()
        private var sessionStateStore: SessionStateStore? = null
        private var playbackStateProvider: PlaybackStateProvider? = null

        fun addClient(config: CAMClientConfig) = apply {
            clients.add(config)
        }

        fun addClients(vararg configs: CAMClientConfig) = apply {
            clients.addAll(configs)
        }

        fun debugMode(debugMode: Boolean) = apply {
            this.debugMode = debugMode
        }

        fun ioDispatcher(dispatcher: CoroutineDispatcher) = apply {
            this.ioDispatcher = dispatcher
        }

        fun sessionConfig(config: SessionConfig) = apply {
            this.sessionConfig = config
        }

        fun sessionStateStore(store: SessionStateStore) = apply {
            this.sessionStateStore = store
        }

        fun playbackStateProvider(provider: PlaybackStateProvider) = apply {
            this.playbackStateProvider = provider
        }

        /**
         * Throws IllegalArgumentException when no client was added; toList copies the clients, so
         * later Builder calls leave the built config unchanged.
         */
        fun build(): CAMConfig {
            require(clients.isNotEmpty()) { "At least one analytics client must be configured" }
            return CAMConfig(
                clients = clients.toList(),
                debugMode = debugMode,
                ioDispatcher = ioDispatcher,
                sessionConfig = sessionConfig,
                sessionStateStore = sessionStateStore,
                playbackStateProvider = playbackStateProvider
            )
        }
    }
    
    /**
     * The playback provider plays no part here; only the store decides.
     */
    fun isSessionManagementEnabled(): Boolean {
        return sessionStateStore != null
    }
}
