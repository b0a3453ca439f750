package com.a4b.cam

import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.session.SessionManager
import logging.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Property setters and clears return before their change is applied, because each is queued on the
 * scope. An event recorded straight after a setter may therefore be enriched without that change.
 */
class CAMManager internal constructor(
    private val config: CAMConfig,
) {
    // CAM-level scope with SupervisorJob; individual client failures don't affect others
    private val scope = CoroutineScope(config.ioDispatcher + SupervisorJob())

    // Per-client event caches for events recorded before client initialisation
    private val clientCaches = mutableMapOf<AnalyticsClient, MutableList<AnalyticsEvent>>()
    private val cacheMutex = Mutex()

    // Status
    private val _status = MutableStateFlow(CAMStatus.NOT_INITIALIZED)
    val status: StateFlow<CAMStatus> = _status.asStateFlow()

    // User identity
    private val _userId = MutableStateFlow<String?>(null)
    private var currentUserId: String?
        get() = _userId.value
        set(value) { _userId.value = value }

    // Properties — accessed from any coroutine, protected by mutex
    private val propertiesMutex = Mutex()
    private val globalProperties = mutableMapOf<String, Any>()
    private val deviceProperties = mutableMapOf<String, Any>()
    private val screenProperties = mutableMapOf<String, Any>()

    // Session manager — initialised in init() if a session state store is provided
    internal var sessionManager: SessionManager? = null
        private set

    /**
     * Initialise all registered analytics clients.
     * Status moves to INITIALIZING, then READY when all clients report INITIALISED.
     */
    fun init() {
        // With no clients the manager reports FAILED and returns without starting session
        // management or any collectors.
        if (config.clients.isEmpty()) {
            _status.value = CAMStatus.FAILED
            return
        }

        _status.value = CAMStatus.INITIALIZING
        Log2.info("Initializing ${config.clients.size} analytics client(s)", CATEGORY)

        initSessionManagement()

        // Initialize per-client caches and observe client status
        for (clientConfig in config.clients) {
            // Caches must exist before monitoring starts, because an INITIALISED emission triggers
            // a flush that removes this entry. A client that is already initialised also gets
            // flushed on its first collect.
            clientCaches[clientConfig.client] = mutableListOf()
        }
        for (clientConfig in config.clients) {
            monitorClientStatus(clientConfig)
        }

        // Start all clients
        scope.launch {
            for (clientConfig in config.clients) {
                launch {
                    try {
                        clientConfig.client.init()
                    } catch (e: Exception) {
                        Log2.error("Failed to initialize ${clientConfig.client.clientName}", e)
                    }
                }
            }
        }
    }

    /**
     * Call when a user logs in.
     * Aliases the old anonymous ID (if any) to the new user ID across all clients,
     * then sets the identified user.
     */
    fun aliasUser(newUserId: String) {
        // Alias the old user ID (anonymous or otherwise) to the new identity
        val oldUserId = currentUserId
        // Only alias if there was a previous user ID and it differs from the new one
        if (!oldUserId.isNullOrEmpty() && oldUserId != newUserId) {
            for (clientConfig in config.clients) {
                clientConfig.client.alias(oldUserId, newUserId)
            }
            Log2.info("Aliased user $oldUserId -> $newUserId across ${config.clients.size} client(s)", CATEGORY)
        }
        setUserId(newUserId)
    }

    /**
     * Clears device scope properties.
     */
    fun clearDeviceProperties() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock { deviceProperties.clear() }
        }
        Log2.debug("Device properties cleared", CATEGORY)
    }

    /**
     * Clears all properties that were set using [setGlobalProperties].
     */
    fun clearGlobalProperties() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock { globalProperties.clear() }
        }
        Log2.debug("Global properties cleared", CATEGORY)
    }

    /**
     * Clears all properties that were set using [setScreenProperties].
     */
    fun clearScreenProperties() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock { screenProperties.clear() }
        }
        Log2.debug("Screen properties cleared", CATEGORY)
    }

    /**
     * Call when a user logs out.
     * Clears all local property maps and resets all underlying analytics clients.
     */
    fun logout() {
        // The identity is cleared before the session manager is notified, so it sees the
        // logged-out state. Clients are reset synchronously, while the property maps are cleared
        // later on the scope.
        currentUserId = null
        sessionManager?.onUserIdentityChanged()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock {
                globalProperties.clear()
                deviceProperties.clear()
                screenProperties.clear()
            }
        }
        for (clientConfig in config.clients) {
            clientConfig.client.reset()
        }
        Log2.info("User logged out, all properties cleared", CATEGORY)
    }

    /**
     * Record an analytics event.
     *
     * - If client UNINITIALISED / INITIALISING: cache the event
     * - If client INITIALISED: send the event
     * - If client INIT_FAILED: drop the event
     */
    fun recordEvent(event: AnalyticsEvent) {
        scope.launch {
            sessionManager?.onEvent()
            val enriched = enrichEvent(event)
            Log2.debug("Recording event: ${event.eventIdentifiers.eventName} to ${config.clients.size} client(s)", CATEGORY)
            for (clientConfig in config.clients) {
                // The status is read once per event, so an event can be added to the cache just
                // after flushCachedEvents removed it. That add then hits a missing key, and the
                // event is sent directly if the client now reports INITIALISED.
                when (clientConfig.client.clientStatus.value) {
                    ClientStatus.UNINITIALISED, ClientStatus.INITIALISING -> {
                        val added = cacheMutex.withLock {
                            clientCaches[clientConfig.client]?.add(enriched)
                        }
                        if (added == null && clientConfig.client.clientStatus.value == ClientStatus.INITIALISED) {
                            sendToClient(clientConfig, enriched)
                        }
                        Log2.debug("Event cached for ${clientConfig.client.clientName} (not yet initialized)", CATEGORY)
                    }
                    ClientStatus.INITIALISED -> {
                        sendToClient(clientConfig, enriched)
                    }
                    ClientStatus.INIT_FAILED -> {
                        Log2.warn("Event dropped for ${clientConfig.client.clientName} (init failed)")
                    }
                }
            }
        }
    }

    /**
     * Set device scope properties. Typed constants only.
     * Cleared on logout.
     */
    fun setDeviceProperties(properties: Map<DeviceSuperProperty, Any?>) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock {
                properties.forEach { (key, value) ->
                    if (value != null) {
                        deviceProperties[key.value] = value
                    } else {
                        deviceProperties.remove(key.value)
                    }
                }
            }
        }
        Log2.debug("Device properties updated: ${properties.size}", CATEGORY)
    }

    /**
     * Set global properties (will be attached to all events from all clients).
     * Typed constants only.
     */
    fun setGlobalProperties(properties: Map<SuperProperty, Any?>) {
        // The key mapping and null filter run now, before the launch, so clients receive only
        // non-null values immediately. The local map is updated asynchronously, and null entries
        // there remove the stored key.
        val propertiesMap = properties.mapKeys { it.key.value }.filterValues { it != null }.mapValues { it.value!! }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock {
                properties.forEach { (key, value) ->
                    if (value != null) {
                        globalProperties[key.value] = value
                    } else {
                        globalProperties.remove(key.value)
                    }
                }
            }
        }
        for (clientConfig in config.clients) {
            clientConfig.client.setSuperProperties(propertiesMap)
        }
        Log2.debug("Global properties updated: ${properties.size}", CATEGORY)
    }

    /**
     * Set screen scope properties. Typed constants + screen metadata.
     */
    fun setScreenProperties(properties: Map<ScreenProperty, Any?>) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            propertiesMutex.withLock {
                properties.forEach { (key, value) ->
                    if (value != null) {
                        screenProperties[key.value] = value
                    } else {
                        screenProperties.remove(key.value)
                    }
                }
            }
        }
        Log2.debug("Screen properties updated: ${properties.size}", CATEGORY)
    }

    /**
     * Identify the current user across all clients.
     */
    fun setUserId(userId: String) {
        currentUserId = userId
        for (clientConfig in config.clients) {
            clientConfig.client.identify(userId)
        }
        Log2.info("User identified across ${config.clients.size} client(s)", CATEGORY)
    }

    /**
     * Set user-scoped properties.
     * Forwarded to each client as setUserProperties().
     */
    fun setUserProperties(properties: Map<UserProperty, Any?>) {
        // Null values are dropped here, so user properties cannot be unset through this call.
        val propertiesMap = properties.mapKeys { it.key.value }.filterValues { it != null }.mapValues { it.value!! }
        for (clientConfig in config.clients) {
            clientConfig.client.setUserProperties(propertiesMap)
        }
        Log2.debug("User properties updated: ${properties.size}", CATEGORY)
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private fun initSessionManagement() {
        val stateStore = config.sessionStateStore ?: return
        sessionManager = SessionManager.create(
            config = config.sessionConfig,
            stateStore = stateStore,
            playbackStateProvider = config.playbackStateProvider,
            scope = scope,
        ) { sessionId, sessionChanged ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                propertiesMutex.withLock {
                    deviceProperties["session_id"] = sessionId
                    deviceProperties["session_number"] = stateStore.sessionNumber.toString()
                }
            }
            // The session properties above are refreshed on every callback, and the log line is
            // written only when the session ID actually changed.
            if (sessionChanged) {
                Log2.info("Session changed: $sessionId", CATEGORY)
            }
        }
        sessionManager?.initialize()
    }

    /**
     * Later maps overwrite earlier ones on key clashes, so precedence is event attributes over
     * screen over global over device. Null attribute values are skipped, so they never erase a
     * property.
     */
    private suspend fun enrichEvent(event: AnalyticsEvent): AnalyticsEvent {
        val enrichedContext = propertiesMutex.withLock {
            buildMap<String, Any> {
                putAll(deviceProperties)
                putAll(globalProperties)
                putAll(screenProperties)
                event.attributes?.forEach { (key, value) ->
                    if (value != null) put(key, value)
                }
            }
        }
        return event.addFeatureContext(enrichedContext)
    }

    private fun sendToClient(clientConfig: CAMClientConfig, event: AnalyticsEvent) {
        // A null result from the filter strategy means this client should not receive the event.
        // Exceptions from a client are caught so that one client cannot stop the rest.
        val filtered = clientConfig.filterStrategy.filterEvent(event) ?: run {
            Log2.debug("Event ${event.eventIdentifiers.eventName} filtered out for ${clientConfig.client.clientName}", CATEGORY)
            return
        }
        try {
            clientConfig.client.recordEvent(filtered)
        } catch (e: Exception) {
            Log2.error("Failed to send event to ${clientConfig.client.clientName}", e)
        }
    }

    private fun monitorClientStatus(clientConfig: CAMClientConfig) {
        scope.launch {
            clientConfig.client.clientStatus.collect { status ->
                when (status) {
                    ClientStatus.INITIALISED -> flushCachedEvents(clientConfig)
                    ClientStatus.INIT_FAILED -> {
                        Log2.error("${clientConfig.client.clientName} initialization failed", null)
                    }
                    else -> {}
                }
                // The overall status is recomputed on every emission from any client, which covers
                // transitions back to INITIALISING.
                updateOverallStatus()
            }
        }
    }

    /**
     * Removing the cache entry under the lock makes replay happen at most once per client, since a
     * second INITIALISED emission finds no list and returns. Afterwards recordEvent's cache add
     * becomes a no-op for this client, which is harmless because it now reports INITIALISED and
     * events go straight to sendToClient.
     */
    private fun flushCachedEvents(clientConfig: CAMClientConfig) {
        scope.launch {
            val cached = cacheMutex.withLock {
                clientCaches.remove(clientConfig.client)
            } ?: return@launch

            if (cached.isNotEmpty()) {
                Log2.info("${clientConfig.client.clientName} initialized, replaying ${cached.size} cached events", CATEGORY)
                for (event in cached) {
                    sendToClient(clientConfig, event)
                }
            }
        }
    }

    /**
     * READY requires every client to be INITIALISED. FAILED is reported only once no client is
     * still INITIALISING, so a mix of UNINITIALISED and INIT_FAILED reports FAILED. For example,
     * if client A is INITIALISED and B is INIT_FAILED, the result is FAILED.
     */
    private fun updateOverallStatus() {
        val allInitialised = config.clients.all {
            it.client.clientStatus.value == ClientStatus.INITIALISED
        }
        val anyFailed = config.clients.any {
            it.client.clientStatus.value == ClientStatus.INIT_FAILED
        }
        val anyInitialising = config.clients.any {
            it.client.clientStatus.value == ClientStatus.INITIALISING
        }

        _status.value = when {
            allInitialised -> CAMStatus.READY
            anyFailed && !anyInitialising -> CAMStatus.FAILED
            else -> CAMStatus.INITIALIZING
        }
    }

    private companion object {
        const val CATEGORY = "CAM"
    }
}
