/*
 * Public entry point that keeps one shared instance, created by initialize, which must be called
 * before instance is read. Tracking calls join the object, action and optional context values into
 * an event name, turn the property map into string-keyed attributes, and pass the event to the
 * manager. Property, identity and logout calls go straight to the manager, and status is the
 * manager's own flow. Session calls go through the manager's session manager and yield null when
 * it has none.
 */
package com.a4b.cam

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.Object
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.session.SessionManager
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.StateFlow

class CAM private constructor(
    private val config: CAMConfig,
    private val manager: CAMManager
) {
    companion object {
        /**
         * Null until initialize succeeds, and null again after reset.
         */
        private var _instance: CAM? = null
        
        val instance: CAM
            get() = _instance ?: throw IllegalStateException("CAM not initialized. Call CAM.initialize(config) first.")
        
        /**
         * Only the first call builds an instance; later calls return the existing one and ignore
         * their config, including its debugMode.
         */
        fun initialize(config: CAMConfig): CAM {
            if (_instance == null) {
                if (config.debugMode) {
                    // Route log output to the debug logger in debug mode.
                    Napier.base(DebugAntilog())
                }
                val manager = CAMManager(config)
                // The manager is initialised before the instance is stored, so if init throws,
                // _instance stays null and a later initialize call starts over.
                manager.init()
                
                _instance = CAM(config, manager)
            }
            return _instance!!
        }
        
        val isInitialized: Boolean
            get() = _instance != null

        /**
         * Clears the singleton, allowing [initialize] to be called again.
         */
        internal fun reset() {
            _instance = null
        }
    }
    
    val status: StateFlow<CAMStatus> = manager.status
    
    fun track(
        obj: Object,
        action: Action,
        properties: Map<out Property, Any?> = emptyMap()
    ) {
        // For example, object value "song" and action value "play" give "song_play".
        val eventName = "${obj.value}_${action.value}"
        val event = buildEvent(eventName, properties)
        manager.recordEvent(event)
    }
    
    fun track(
        context: Object,
        obj: Object,
        action: Action,
        properties: Map<out Property, Any?> = emptyMap()
    ) {
        // The context value is put first, so context "home" with the example above gives
        // "home_song_play".
        val eventName = "${context.value}_${obj.value}_${action.value}"
        val event = buildEvent(eventName, properties)
        manager.recordEvent(event)
    }
    
    fun setUserProperties(properties: Map<UserProperty, Any?>) {
        manager.setUserProperties(properties)
    }
    
    fun setGlobalProperties(properties: Map<SuperProperty, Any?>) {
        manager.setGlobalProperties(properties)
    }
    
    fun clearGlobalProperties() {
        manager.clearGlobalProperties()
    }
    
    fun setDeviceProperties(properties: Map<DeviceSuperProperty, Any?>) {
        manager.setDeviceProperties(properties)
    }
    
    fun clearDeviceProperties() {
        manager.clearDeviceProperties()
    }
    
    fun setScreenProperties(properties: Map<ScreenProperty, Any?>) {
        manager.setScreenProperties(properties)
    }
    
    fun clearScreenProperties() {
        manager.clearScreenProperties()
    }
    
    fun setUserId(userId: String) {
        manager.setUserId(userId)
    }
    
    fun aliasUser(newUserId: String) {
        manager.aliasUser(newUserId)
    }
    
    fun logout() {
        manager.logout()
    }

    fun getClients(): List<CAMClientConfig> {
        return config.clients
    }

    /**
     * Yields null, and does nothing, when the manager has no session manager.
     */
    fun onAudioPlaybackStarted(): Unit? {
        return sessionManager?.onAudioPlaybackStarted()
    }

    fun onAudioPlaybackStopped(): Unit? {
        return sessionManager?.onAudioPlaybackStopped()
    }

    val sessionManager: SessionManager?
        get() = manager.sessionManager

    fun getSessionId(): String? {
        return sessionManager?.getSessionId()
    }

    private fun buildEvent(name: String, properties: Map<out Property, Any?>): AnalyticsEvent {
        // Keys become their string value and null values are dropped, so {A to 1, B to null}
        // becomes {"a" to 1} when A's value is "a"; if two keys share a value, the later entry
        // wins.
        val props = properties.mapKeys { it.key.value }
            .filterValues { it != null }
            .mapValues { it.value!! }

        // Every event built here is enabled, uses a product flow named "default", and takes its
        // debug flag from the config.
        val eventIdentifiers = object : EventIdentifiers {
            override val eventName: String = name
            override val productFlow: ProductFlow = DefaultProductFlow(flowName = "default")
            override val isDebug: Boolean = config.debugMode
            override val isEnabled: Boolean = true
        }

        return StateEvent.State(attributes = props, stateEventName = name, eventIdentifiers = eventIdentifiers)
    }
}
