/*
 * Publishes analytics events as structured JSON payloads to a single MQTT topic through a courier
 * service, buffering them while the connection is down or held. init first builds the MQTT client,
 * its event handler and the courier proxy (setupCourier), then dials (connectMqtt). recordEvent
 * turns each event into an AnalyticsBaseModel with buildPayload and either publishes it or adds it
 * to a bounded queue. The connection-event handler drives the rest: it resets the backoff, flushes
 * or holds the queue, opens the publish gate on subscribe results, and completes a forced redial
 * after an identity change. Identity, session and property state is read at payload-build and dial
 * time.
 */
package com.a4b.cam.analyticsclients.clients

import android.content.Context
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.analyticsclients.MqttConfig
import com.a4b.cam.analyticsclients.clients.model.AnalyticsBaseModel
import com.a4b.cam.analyticsclients.clients.model.DeviceData
import com.a4b.cam.analyticsclients.clients.model.EventData
import com.a4b.cam.analyticsclients.clients.model.FcmDetails
import com.a4b.cam.analyticsclients.clients.model.HardwareDetailData
import com.a4b.cam.analyticsclients.clients.model.IPData
import com.a4b.cam.analyticsclients.clients.model.MobileData
import com.a4b.cam.analyticsclients.clients.model.PlatformData
import com.a4b.cam.analyticsclients.clients.model.ReferralData
import com.a4b.cam.analyticsclients.clients.model.SessionData
import com.a4b.cam.analyticsclients.clients.model.SoftwareDetailData
import com.a4b.cam.analyticsclients.clients.model.StateData
import com.a4b.cam.analyticsclients.clients.model.StatusData
import com.a4b.cam.analyticsclients.clients.model.SuperPropertyData
import com.a4b.cam.analyticsclients.clients.model.UserData
import com.a4b.cam.analyticsclients.clients.model.VersionData
import com.a4b.cam.constants.UserProperty
import com.obvaria.courier.Courier
import com.obvaria.courier.QoS
import com.obvaria.courier.messageadapter.gson.GsonMessageAdapterFactory
import com.obvaria.courier.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.obvaria.mqtt.auth.Authenticator
import com.obvaria.mqtt.client.config.ExperimentConfigs
import com.obvaria.mqtt.client.config.PersistenceOptions
import com.obvaria.mqtt.client.config.SubscriptionStore
import com.obvaria.mqtt.client.config.v3.MqttV3Configuration
import com.obvaria.mqtt.client.factory.MqttClientFactory
import com.obvaria.mqtt.client.listener.MessageListener
import com.obvaria.mqtt.client.model.ConnectionState
import com.obvaria.mqtt.event.EventHandler
import com.obvaria.mqtt.event.MqttEvent
import com.obvaria.mqtt.model.AdaptiveKeepAliveConfig
import com.obvaria.mqtt.model.KeepAlive
import com.obvaria.mqtt.model.MqttConnectOptions
import com.obvaria.mqtt.model.ServerUri
import com.obvaria.mqtt.policies.subscriptionretry.SubscriptionRetryConfig
import com.obvaria.mqtt.policies.subscriptionretry.SubscriptionRetryPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import logging.Log2
import tls.AlpnProtocol
import com.obvaria.workmanager.pingsender.WorkManagerPingSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.obvaria.workmanager.pingsender.WorkManagerPingSenderConfig
import com.obvaria.workmanager.pingsender.PingWorkScheduler
import androidx.work.WorkManager
import java.net.URI
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

private const val TAG = "CAM"

/**
 * Both providers are called again on every dial and identity check, so their results may change
 * between calls.
 */
class MqttClient(
    private val context: Context,
    private val config: MqttConfig,
    private val clientIdProvider: () -> String,
    private val userIdProvider: () -> String
) : AnalyticsClient {
    override val clientName: String = "MQTT"

    private val _clientStatus = MutableStateFlow(ClientStatus.UNINITIALISED)
    override val clientStatus: StateFlow<ClientStatus> = _clientStatus.asStateFlow()

    /**
     * SupervisorJob keeps a failure in one launched timer, such as a retry or fallback job, from
     * cancelling the others. All of them run on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Null until setupCourier runs. Every call through it uses ?., so methods called before init
     * do nothing with the connection.
     */
    private var mqttClient: com.obvaria.mqtt.client.MqttClient? = null
    private var courierService: MqttCourierService? = null
    private var courier: Courier? = null

    /**
     * Assigned in setupEventHandler just before setupCourier attaches it; reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var eventHandler: EventHandler

    /**
     * Holds payloads waiting for a usable connection. queueEvent keeps it at MAX_QUEUE_SIZE by
     * dropping the oldest, and flushQueue drains it in insertion order.
     */
    private val eventQueue = ConcurrentLinkedQueue<AnalyticsBaseModel>()
    /**
     * Exponent for retryConnection's backoff. It is incremented per scheduled retry and reset to 0
     * by the connect-success and reconnect events.
     */
    private var retryAttempt = 0
    /**
     * Allows at most one pending retry: retryConnection skips scheduling while this job is active.
     */
    private var retryJob: Job? = null

    // Tracks whether a reconnect was explicitly initiated (e.g. after identity change).
    // Used by the disconnect-complete event to decide whether to auto-redial.
    @Volatile private var pendingForceReconnect = false

    // Identity (clientId, userId) the connection was dialed under. Set in connectMqtt().
    // isLiveAsCurrentIdentity() compares this against clientIdProvider()/userIdProvider().
    @Volatile private var dialedIdentity: Pair<String, String>? = null

    // Set when a disconnect was requested on purpose so the disconnect-complete handler
    // stays disconnected instead of redialing.
    @Volatile private var intentionalDisconnect = false

    // Tracks whether the host app has called subscribe() during this session.
    // If the host never subscribes there's nothing to wait for, so flush immediately.
    @Volatile private var hasHostSubscription = false

    // Host-registered event handlers, re-attached whenever a new MQTT client is created,
    // independent of CAM's internal eventHandler lifecycle.
    private val hostEventHandlers = java.util.concurrent.CopyOnWriteArrayList<EventHandler>()

    // Subscriptions made before setupCourier() completes. setupCourier() drains this into
    // the newly created MQTT client so early subscribe() calls are not silently lost.
    private val pendingSubscriptions = java.util.concurrent.CopyOnWriteArrayList<Pair<String, MessageListener>>()

    // Closed while waiting for the host subscribe to complete; flushFallbackJob reopens it after a timeout.
    @Volatile private var subscriptionGateOpen = true
    private var flushFallbackJob: Job? = null

    // Fallback for when MqttEvent.MqttDisconnectCompleteEvent isn't delivered during a forced reconnect.
    private var forceReconnectFallbackJob: Job? = null

    /**
     * Used only to render the payload for the debug log; published payloads are serialised by the
     * GsonMessageAdapterFactory configured in setupCourier. disableHtmlEscaping keeps characters
     * such as < and & literal in that log text.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    // Super properties
    private var superProperties: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Merged by setUserProperties and read by buildPayload for ids, coin balance, IP, push token
     * and referral code; reset clears it.
     */
    private var userProperties: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Computed once on first use. For example, topic "events/{environment}/{platform}" with
     * environment "prod" and platform "android" resolves to "events/prod/android". A placeholder
     * absent from the topic is simply not replaced.
     */
    private val resolvedTopic: String by lazy {
        config.topic
            .replace("{environment}", config.environment)
            .replace("{platform}", config.platform)
    }
    /**
     * Set by identify and cleared by reset. It takes precedence over userIdProvider when dialing
     * and over userProperties["user_id"] in payloads.
     */
    private var identifiedUserId: String? = null

    // Session tracking - single monotonic counter with millisecond timestamp
    // Format: "{timestamp}_{counter}"
    // Timestamp is milliseconds since epoch for precise session identification
    private var sessionNumber: Long = 0
    /**
     * Null until the first reset, so payloads before then use the event's session_id attribute and
     * session number 0.
     */
    private var sessionId: String? = null

    private companion object {
        // Attribute keys that are handled outside the event properties
        const val KEY_APP_VERSION = "app_version"
        const val KEY_APP_BUILD_NUMBER = "app_build_number"
        const val KEY_BRAND = "brand"
        const val KEY_MANUFACTURER = "manufacturer"
        const val KEY_MODEL = "model"
        const val KEY_OS_VERSION = "os_version"
        const val KEY_ANDROID_ID = "android_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_ONLINE_STATUS = "online_status"
        const val KEY_WIFI = "wifi"
        const val KEY_CARRIER = "carrier"
        const val KEY_COUNTRY_CODE = "country_code"
        const val KEY_TIMEZONE = "timezone"
        const val KEY_LANGUAGE = "language"
        const val KEY_CONTENT_LANGUAGE = "content_language"
        const val KEY_ENGLISH_MODE = "english_mode"
        const val KEY_ENGLISH_MODE_VALUE = "english_mode"
        const val KEY_SESSION_ID = "session_id"
        const val KEY_NOTIFICATION_ENABLED = "notification_enabled"
        const val KEY_DEVICE_SEGMENT = "device_segment"
        const val KEY_INTERNET_SPEED = "internet_speed"
        const val KEY_INTERNET_SPEED_TIER = "internet_speed_tier"
        const val KEY_IS_FIRST_LAUNCH = "is_first_launch"
        const val KEY_SCREEN_DPI = "screen_dpi"
        const val KEY_SCREEN_HEIGHT = "screen_height"
        const val KEY_SCREEN_WIDTH = "screen_width"
        const val KEY_HAS_NFC = "has_nfc"
        const val KEY_BLUETOOTH_ENABLED = "bluetooth_enabled"
        const val KEY_DATE = "date"
        const val KEY_COIN_BALANCE = "coin_balance"
        const val KEY_LAST_STORED_IP = "last_stored_ip"

        private const val MAX_QUEUE_SIZE = 100
        private const val INITIAL_RETRY_DELAY_MS = 2000L
        private const val MAX_RETRY_DELAY_MS = 300000L

        // Max time to hold queued events waiting for subscribe confirmation before flushing anyway.
        private const val FLUSH_FALLBACK_TIMEOUT_MS = 30000L

        // Max time to wait for a disconnect-complete event during forced identity reconnect
        // before force-dialing anyway.
        private const val FORCE_RECONNECT_FALLBACK_TIMEOUT_MS = 5000L

        /**
         * Attribute keys that are never copied into event_properties. buildPayload reads some of
         * them into the user, device and session sections; the rest are left out of the payload.
         */
        val NESTED_KEYS = setOf(
            "app_version", "app_build_number", "brand", "manufacturer", "model", "os_version",
            "android_id", "device_id", "online_status", "wifi", "carrier", "country_code",
            "timezone", "language", "content_language", "english_mode", "session_id",
            "notification_enabled", "device_segment", "internet_speed", "internet_speed_tier",
            "is_first_launch", "screen_dpi", "screen_height", "screen_width", "has_nfc",
            "bluetooth_enabled", "date", "coin_balance", "last_stored_ip", "platform", "OS"
        )
    }

    /**
     * Avoids repeating the brand when the model already names it. Brand "acme" with model "x200"
     * gives "Acme x200", while model "acme x200" gives "Acme x200" from the model alone. An empty
     * model returns "". An empty brand is contained in every model, so the capitalised model is
     * returned.
     */
    private fun buildModelName(brand: String, model: String): String {
        if (model.isEmpty()) return ""
        val brandLower = brand.lowercase()
        val modelLower = model.lowercase()
        return if (modelLower.contains(brandLower)) {
            val capitalizedModel = if (model.isNotEmpty()) {
                model.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            } else model
            capitalizedModel
        } else {
            val capitalizedBrand = if (brand.isNotEmpty()) {
                brand.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            } else brand
            "$capitalizedBrand $model"
        }
    }

    /**
     * Runs when the event is recorded, not when it is published. Timestamp, identity, session and
     * properties are therefore those at record time, even for queued payloads. The millisecond
     * timestamp doubles as the payload id, so two events recorded in the same millisecond share an
     * id.
     */
    private fun buildPayload(event: AnalyticsEvent): AnalyticsBaseModel {
        // A null attribute map is treated as empty, so the payload carries only identity, defaults
        // and config data.
        val properties = event.attributes ?: emptyMap<String, Any?>()
        val eventTs = System.currentTimeMillis()

        // Build event_properties with the remaining properties
        val eventPropertiesJson = JsonObject()
        // Every value is stored as its toString() text, so the number 5 becomes the JSON string
        // "5" and a Boolean becomes "true" or "false". Only null becomes JSON null.
        properties.forEach { (key, value) ->
            if (key !in NESTED_KEYS) {
                eventPropertiesJson.add(key, value?.toString()?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
            }
        }

        // Extract event-specific values from properties
        val deviceSegmentValue = properties["device_segment"]?.toString()?.toIntOrNull() ?: 0
        // The event's own coin_balance wins over the stored user property; the value is 0 when
        // neither parses as an Int.
        val coinBalanceValue = properties["coin_balance"]?.toString()?.toIntOrNull()
            ?: userProperties["coin_balance"]?.toString()?.toIntOrNull() ?: 0
        // Without a language attribute the payload defaults to "hi". The content language falls
        // back to the event language first, so language "en" alone sets both to "en".
        val appLanguage = properties["language"]?.toString() ?: "hi"
        val appContentLanguage = properties["content_language"]?.toString()
            ?: properties["language"]?.toString() ?: "hi"
        val countryCode = properties["country_code"]?.toString() ?: "IN"
        val timezone = properties["timezone"]?.toString() ?: "Asia/Kolkata"

        // Build user data.
        val userId = identifiedUserId ?: userProperties["user_id"]?.toString()

        // Build userData from userProperties.
        val userData = UserData(
            deviceSegment = deviceSegmentValue,
            clevertapId = userProperties["clevertap_id"]?.toString(),
            mixpanelDistinctId = userProperties["mixpanel_distinct_id"]?.toString()
                ?: userProperties["distinct_id"]?.toString(),
            userId = userId ?: "",
            segment = userProperties["segment"]?.toString(),
            stateData = StateData(
                isLoggedIn = !(identifiedUserId ?: userProperties["user_id"]?.toString()).isNullOrEmpty(),
                coin = coinBalanceValue,
                language = appLanguage,
                languageMode = appContentLanguage,
                countryCode = countryCode,
                timeZone = timezone
            ),
            appsflyerId = userProperties["appsflyer_id"]?.toString(),
            firebaseInstanceId = userProperties["firebase_instance_id"]?.toString()
        )

        // Extract device-specific values
        val deviceId = userProperties["google_advertising_id"]?.toString() ?: ""

        // Build device details.
        val deviceDetails = DeviceData(
            adId = deviceId,
            statusData = StatusData(
                isOnline = properties["online_status"]?.toString() == "online",
                isBackground = false,
                isPlayingSong = false    // Default, no properties mapping
            ),
            hardwareDetailsData = HardwareDetailData(
                brandName = properties["manufacturer"]?.toString() ?: "",
                modelName = buildModelName(
                    properties["manufacturer"]?.toString() ?: "",
                    properties["model"]?.toString() ?: ""
                )
            ),
            softwareDetailData = SoftwareDetailData(
                mobile = MobileData(
                    version = properties["os_version"]?.toString() ?: ""
                )
            ),
            systemLanguage = Locale.getDefault().displayLanguage,
            ip = buildIpData(
                properties["last_stored_ip"]?.toString()
                    ?: userProperties["last_stored_ip"]?.toString()
            ),
            fcmDetails = FcmDetails(userProperties["fcm_token"]?.toString() ?: ""),
            systemId = properties["android_id"]?.toString() ?: ""
        )

        // Build session data
        val sessionData = SessionData(
            id = sessionId ?: properties["session_id"]?.toString(),
            number = sessionNumber
        )

        // Build platform data
        val platformData = PlatformData(
            versionData = VersionData(
                intVersion = config.appVersionCode,
                stringVersion = config.appVersionName
            ),
            code = config.appPackageName
        )

        // Build event details
        val eventDetails = EventData(
            superPropertyData = SuperPropertyData(
                timestamp = eventTs,
                name = event.eventIdentifiers.eventName,
                producer = event.eventIdentifiers.productFlow.flowName,
                type = event.eventType,
                source = "smapp"
            ),
            property = eventPropertiesJson
        )

        // User data takes the identified id, else the stored user_id, else empty, and is marked
        // logged in whenever one of those is non-empty. Device data takes the advertising id from
        // user properties and counts as online only when online_status is exactly "online". The
        // generated session id wins over the event's session_id, version data comes from config,
        // and the referral code prefers the last-referral property over referral_code.
        return AnalyticsBaseModel(
            id = eventTs,
            userData = userData,
            deviceData = deviceDetails,
            sessionData = sessionData,
            platformData = platformData,
            eventData = eventDetails,
            referralData = ReferralData(
                userCode = userProperties[UserProperty.LAST_REFERRAL_BY_USER_CODE.value]?.toString()
                    ?: userProperties["referral_code"]?.toString()
            )
        )
    }

    /**
     * Constructs an IpData object based on whether the IP is IPv4 or IPv6.
     */
    private fun buildIpData(ipString: String?): IPData {
        if (ipString.isNullOrEmpty()) {
            return IPData(ipv4 = "", ipv6 = "")
        }
        return if (Regex("^(\\d{1,3}\\.){3}\\d{1,3}$").matches(ipString)) {
            IPData(
                ipv4 = ipString,
                ipv6 = ""
            )
        } else {
            IPData(
                ipv4 = "",
                ipv6 = ipString
            )
        }
    }

    /**
     * Returns true if the client is connected or connecting under the current identity.
     */
    fun isLiveAsCurrentIdentity(): Boolean {
        val state = mqttClient?.currentState
        val isLiveState = state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING
        // Compares the identity recorded at the last dial with the providers' current values.
        // After identify switches the user, this returns false even while connected, which is what
        // lets reconnect(isForced = true) redial.
        return isLiveState && dialedIdentity == (clientIdProvider() to dialUserId())
    }

    // The user the session manager identified (MqttSessionManager.connect), else the provider's stored id.
    private fun dialUserId(): String = identifiedUserId?.takeIf { it.isNotEmpty() } ?: userIdProvider()

    /**
     * Connects to MQTT broker with the current session details.
     */
    private fun connectMqtt() {
        // Reads the identity fresh on each dial, so a retry scheduled while ids were unresolved
        // picks them up once the providers return them.
        val userId = dialUserId()
        val clientId = clientIdProvider()

        // Don't dial until both the user id and the client id are resolved; retry later instead.
        if (userId.isBlank() || clientId.isBlank()) {
            Log2.warn("MQTT connect skipped — identity unresolved (userId blank=${userId.isBlank()}, clientId blank=${clientId.isBlank()}), queuedEvents=${eventQueue.size}")
            // Schedules a backoff retry that calls reconnect and so returns here; events stay
            // queued meanwhile.
            retryConnection()
            return
        }

        // Cleared on every dial so a later unplanned disconnect is not mistaken for a requested
        // one.
        intentionalDisconnect = false
        // Recorded before the connect request, so isLiveAsCurrentIdentity reflects this identity
        // even if the request later fails.
        dialedIdentity = clientId to userId
        // Hold publishes on the new connection until the host subscribe completes.
        if (hasHostSubscription) {
            // The connect-success handler then waits for the host's subscribe before flushing.
            // Without a host subscription the gate is left as it is.
            subscriptionGateOpen = false
        }

        // The custom authorizer name is passed as a query on the user name.
        val authAwareUserName = if (config.customAuthorizerName.isNotEmpty()) {
            "$userId?x-amz-customauthorizer-name=${config.customAuthorizerName}"
        } else {
            userId
        }
        // URI parsing throws on a malformed serverUri; during init that exception reaches init's
        // catch and marks INIT_FAILED.
        val serverUri = URI(config.serverUri)
        val host = serverUri.host
        val port = if (serverUri.port > 0) serverUri.port else 8883
        val scheme = serverUri.scheme ?: "ssl"
        // True exactly when a custom authorizer name is set. Here it only feeds the log as alpn;
        // the same condition adds the mqtt ALPN protocol below.
        val authenticate = config.customAuthorizerName.isNotEmpty()
        Log2.info("MQTT connecting with: host=$host, port=$port, scheme=$scheme, clientId=$clientId, userName=$authAwareUserName, cleanSession=false, alpn=$authenticate", "CAM")

        // cleanSession(false) asks the broker to keep the session, including subscriptions and
        // undelivered QoS 1 messages, across reconnects under the same client id.
        val connectOptions = MqttConnectOptions.Builder()
            .serverUris(listOf(ServerUri(host, port, scheme)))
            .clientId(clientId)
            .userName(authAwareUserName)
            .password(config.password)
            .keepAlive(KeepAlive(30))
            .cleanSession(false)
            .apply {
                if (config.customAuthorizerName.isNotEmpty()) {
                    alpnProtocols(listOf(AlpnProtocol("mqtt")))
                }
            }
            .build()

        // Only an exception thrown while submitting the request triggers a retry here. Failures
        // the broker reports later arrive as MqttConnectFailureEvent, which the handler just logs.
        runCatching {
            mqttClient?.connect(connectOptions)
        }.onSuccess {
            Log2.info("MQTT connect request submitted to courier client", "CAM")
        }.onFailure { error ->
            Log2.error("MQTT connect request failed before broker handshake, clientId=$clientId, userName=$authAwareUserName, host=$host, port=$port", error)
            retryConnection()
        }
    }

    private fun retryConnection() {
        val existingJob = retryJob
        if (existingJob?.isActive == true) {
            Log2.debug("MQTT retry already scheduled, skipping duplicate request", "CAM")
            return
        }

        // The delay doubles from 2 s per attempt: attempts 0 to 7 give 2000, 4000, up to 256000
        // ms. From attempt 8 on the shift stays at 8 (512000 ms), so the 300000 ms cap applies.
        val delayMs = minOf(
            INITIAL_RETRY_DELAY_MS * (1L shl retryAttempt.coerceIn(0, 8)),
            MAX_RETRY_DELAY_MS
        )
        retryAttempt++
        Log2.info("MQTT scheduling retry attempt $retryAttempt in ${delayMs}ms, queuedEvents=${eventQueue.size}, state=${mqttClient?.currentState}", "CAM")

        // The job clears its own reference before calling reconnect. A connect that fails again
        // can then schedule the next retry instead of being skipped as a duplicate.
        retryJob = scope.launch {
            delay(delayMs)
            retryJob = null
            // A non-forced reconnect dials only if the client is neither connected nor connecting.
            reconnect()
        }
    }

    private fun flushQueue() {
        // The loop is bounded by the size at entry, so payloads that publishPayload puts back on
        // failure are not retried in the same pass. With 3 queued events and a failing publish,
        // each is tried once and all 3 end up queued again.
        var remaining = eventQueue.size
        while (remaining-- > 0 && eventQueue.isNotEmpty()) {
            // poll can return null if another thread drained the queue meanwhile; that iteration
            // is skipped.
            val event = eventQueue.poll() ?: continue
            publishPayload(event)
        }
    }

    private fun queueEvent(payload: AnalyticsBaseModel) {
        // Example: with 100 queued, a new payload first evicts the oldest, so the queue still
        // holds 100 with the newest last.
        if (eventQueue.size >= MAX_QUEUE_SIZE) {
            eventQueue.poll()
            Log2.warn("MQTT event queue full, dropping oldest event")
        }
        eventQueue.offer(payload)
    }

    private fun publishPayload(payload: AnalyticsBaseModel) {
        // Log full payload as JSON for debugging (debug level)
        val payloadJson = gson.toJson(payload)
        Log2.debug("MQTT payload JSON: $payloadJson", "CAM")

        // Publish to MQTT topic
        runCatching {
            // A thrown exception re-queues the payload at the tail, behind events recorded later,
            // so delivery order can change after a failure.
            courierService?.publish(resolvedTopic, payload)
        }.onSuccess {
            Log2.debug("MQTT payload published to $resolvedTopic, eventName=${payload.eventData.superPropertyData.name}, queuedEvents=${eventQueue.size}", "CAM")
        }.onFailure { error ->
            Log2.error("MQTT publish failed, topic=$resolvedTopic, eventName=${payload.eventData.superPropertyData.name}, state=${mqttClient?.currentState}, queuedEvents=${eventQueue.size}", error)
            queueEvent(payload)
        }
    }

    /**
     * On a fresh connection or reconnection, if the host app has registered subscriptions,
     * hold publishes until the host subscribe is confirmed or the fallback timeout expires.
     * If no host subscriptions were made this session there is no topic to subscribe to,
     * so the gate is never closed and queued events flush immediately on this callback.
     */
    private fun holdForHostSubscribeOrFlush(reason: String) {
        if (!hasHostSubscription) {
            Log2.info("MQTT $reason, flushing ${eventQueue.size} queued events", "CAM")
            flushQueue()
            return
        }

        subscriptionGateOpen = false
        Log2.info("MQTT $reason, holding publishes until host subscribe completes (${eventQueue.size} queued)", "CAM")

        // Cancelling the previous timer leaves a single 30 s fallback per connection. A subscribe
        // success or failure cancels it; otherwise it opens the gate and flushes when it fires.
        flushFallbackJob?.cancel()
        flushFallbackJob = scope.launch {
            delay(FLUSH_FALLBACK_TIMEOUT_MS)
            Log2.warn("MQTT host subscribe not confirmed within ${FLUSH_FALLBACK_TIMEOUT_MS}ms, opening gate and flushing ${eventQueue.size} queued events anyway")
            subscriptionGateOpen = true
            flushQueue()
        }
    }

    /**
     * Initialise the MQTT client and establish connection.
     */
    override suspend fun init(): Boolean {
        return try {
            _clientStatus.value = ClientStatus.INITIALISING
            Log2.info("MQTT init started with config: serverUri=${config.serverUri}, topic=${config.topic}, environment=${config.environment}, platform=${config.platform}, customAuthorizer=${config.customAuthorizerName}, debugLogs=${config.enableDebugLogs}", "CAM")

            // setupCourier must run before connectMqtt, which dials through the client that
            // setupCourier creates.
            setupCourier()
            connectMqtt()

            // INITIALISED means a connect request was submitted or a retry scheduled, not that the
            // broker has accepted the connection.
            _clientStatus.value = ClientStatus.INITIALISED
            Log2.info("MQTT client initialized, resolvedTopic=$resolvedTopic", "CAM")

            // Publishes events queued before init straight away, without checking connection state
            // or the gate; any publish that throws goes back on the queue.
            flushQueue()
            true
        } catch (e: Exception) {
            _clientStatus.value = ClientStatus.INIT_FAILED
            Log2.error("MQTT client initialization failed", e)
            false
        }
    }

    /**
     * Defers entirely to the AnalyticsClient default; nothing MQTT-specific happens on alias.
     */
    override fun alias(oldId: String, uniqueId: String) {
        super.alias(oldId, uniqueId)
    }

    override fun recordEvent(event: AnalyticsEvent) {
        val payload = buildPayload(event)
        val state = mqttClient?.currentState
        // CONNECTING counts as usable, so events recorded during a dial go to the courier rather
        // than the queue.
        val isConnected = state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING

        Log2.debug("MQTT event: ${event.eventIdentifiers.eventName}, type=${event.eventType}, userId=$identifiedUserId, state=$state", "CAM")

        if (isConnected && subscriptionGateOpen) {
            // Flushing first sends older queued events ahead of the new one, keeping record order.
            flushQueue()
            publishPayload(payload)
            Log2.debug("MQTT event published (state: $state): ${event.eventIdentifiers.eventName}", "CAM")
        } else {
            // Queued events go out on the next connect or reconnect flush, a subscribe result, the
            // fallback timer, or the next recordEvent that finds the connection usable.
            queueEvent(payload)
            if (isConnected) {
                // Connected but host subscribe hasn't completed yet — gate is holding.
                Log2.debug("MQTT event queued (awaiting host subscribe): ${event.eventIdentifiers.eventName}", "CAM")
            } else {
                Log2.debug("MQTT event queued (state: $state): ${event.eventIdentifiers.eventName}", "CAM")
            }
        }
    }

    override fun setSuperProperties(properties: Map<String, Any?>) {
        // Later keys overwrite earlier ones, and reset clears the map.
        this.superProperties.putAll(properties)
        Log2.debug("MQTT super properties updated: ${properties.size}", "CAM")
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        // Null values are stored as well; buildPayload treats a null entry like a missing one.
        this.userProperties.putAll(properties)
        Log2.debug("MQTT user properties updated: ${properties.size}", "CAM")
    }

    override fun identify(userId: String) {
        // Only records the id. The open connection keeps its dialed identity until
        // reconnect(isForced = true) sees the mismatch and redials.
        identifiedUserId = userId
        Log2.info("MQTT identify completed", "CAM")
    }

    override fun reset() {
        // Clears identity and properties and starts a new session, but leaves the connection and
        // queued payloads untouched. Queued events therefore keep the identity they were built
        // with.
        identifiedUserId = null
        superProperties.clear()
        userProperties.clear()
        generateNewSession()
        Log2.info("MQTT reset completed", "CAM")
    }

    /**
     * Start a new session.
     * Increments the session counter and creates a new session ID
     * from the millisecond timestamp and the counter.
     */
    private fun generateNewSession() {
        // sessionNumber counts resets of this instance starting from 0, so the first reset yields
        // session number 1 and an id of the form <ms>_1.
        sessionNumber += 1

        // Format: "{timestamp_ms}_{counter}"
        val timestampMs = System.currentTimeMillis()
        sessionId = "${timestampMs}_${sessionNumber}"
    }

    /**
     * Get the current MQTT connection state.
     * @return ConnectionState or null if client not initialized
     */
    fun getConnectionState(): ConnectionState? = mqttClient?.currentState

    fun disconnect() {
        // Setting the flag first makes the disconnect-complete handler stay disconnected; the next
        // connectMqtt clears it.
        intentionalDisconnect = true
        retryJob?.cancel()
        mqttClient?.disconnect(true)
        Log2.info("MQTT disconnect requested", "CAM")
    }

    /**
     * Reconnect to the MQTT broker.
     * Dials if not connected or connecting. When [isForced] is true and the live connection
     * is not for the current identity, disconnects first and then redials.
     */
    @JvmOverloads
    fun reconnect(isForced: Boolean = false) {
        val currentState = mqttClient?.currentState

        // Three cases. If neither connected nor connecting, it dials now. If connected under
        // another identity with isForced, it disconnects and then redials. Otherwise nothing
        // happens.
        if (currentState != ConnectionState.CONNECTED && currentState != ConnectionState.CONNECTING) {
            Log2.info("MQTT reconnect initiated from state: $currentState", "CAM")
            connectMqtt()
        } else if (isForced) {
            if (isLiveAsCurrentIdentity()) {
                Log2.info("MQTT forced reconnect skipped — already $currentState as current identity", "CAM")
            } else {
                Log2.info("MQTT forced reconnect requested (identity change) from state: $currentState", "CAM")
                // Both flags are set. The disconnect-complete handler checks pendingForceReconnect
                // first, so it redials instead of staying down.
                pendingForceReconnect = true
                intentionalDisconnect = true
                mqttClient?.disconnect(true)

                forceReconnectFallbackJob?.cancel()
                // If no disconnect-complete event arrives within 5 s, this timer redials itself.
                // The handler cancels the job when the event does arrive, so only one redial
                // happens.
                forceReconnectFallbackJob = scope.launch {
                    delay(FORCE_RECONNECT_FALLBACK_TIMEOUT_MS)
                    if (pendingForceReconnect) {
                        Log2.warn("MQTT disconnect-complete not observed within ${FORCE_RECONNECT_FALLBACK_TIMEOUT_MS}ms, forcing redial anyway")
                        pendingForceReconnect = false
                        intentionalDisconnect = false
                        connectMqtt()
                    }
                }
            }
        } else {
            Log2.debug("MQTT reconnect skipped, current state: $currentState", "CAM")
        }
    }

    fun addConnectionEventHandler(handler: EventHandler) {
        // Kept in a list so setupCourier can attach it to any later client; addIfAbsent prevents
        // attaching the same handler twice.
        hostEventHandlers.addIfAbsent(handler)
        mqttClient?.addEventHandler(handler)
    }

    fun removeConnectionEventHandler(handler: EventHandler) {
        hostEventHandlers.remove(handler)
        mqttClient?.removeEventHandler(handler)
    }

    /**
     * Subscribe to a topic and register a [MessageListener].
     * [listener] will receive messages published to [topic].
     */
    fun subscribe(topic: String, listener: MessageListener) {
        // Set even if the subscribe call later fails. From then on every dial closes the publish
        // gate until a subscribe result or the fallback timer.
        hasHostSubscription = true
        val client = mqttClient
        if (client == null) {
            // Client not set up yet (called before init). Queue it — setupCourier() will drain this.
            Log2.warn("MQTT subscribe requested before client setup, queuing topic=$topic")
            // Pairs compare by topic and listener, so repeating the same call before setup queues
            // it once.
            pendingSubscriptions.addIfAbsent(topic to listener)
            return
        }
        runCatching {
            // Subscribes with QoS 1 before registering the listener; an exception from either is
            // logged and not retried.
            client.subscribe(topic to QoS.ONE)
            client.addMessageListener(topic, listener)
        }.onFailure { error ->
            Log2.error("MQTT subscribe failed, topic=$topic", error)
        }
    }

    /**
     * Unsubscribe from a topic and deregister its [MessageListener].
     */
    fun unsubscribe(topic: String, listener: MessageListener) {
        // Also remove from pending queue in case setupCourier() hasn't drained it yet.
        pendingSubscriptions.remove(topic to listener)
        // Unsubscribing does not clear hasHostSubscription, so later dials still wait for a
        // subscribe result or the fallback timer.
        val client = mqttClient ?: return
        runCatching {
            client.removeMessageListener(topic, listener)
            client.unsubscribe(topic)
        }.onFailure { error ->
            Log2.error("MQTT unsubscribe failed, topic=$topic", error)
        }
    }

    private fun setupCourier() {
        val pingSenderConfig = WorkManagerPingSenderConfig()
        val subscriptionRetryPolicy = SubscriptionRetryPolicy(SubscriptionRetryConfig(10))
        val authenticator = object : Authenticator {
            // Returns a copy of the given options carrying config.password, whatever password they
            // held before.
            override fun authenticate(connectOptions: MqttConnectOptions, bypass: Boolean): MqttConnectOptions {
                return connectOptions.newBuilder()
                    .password(config.password)
                    .build()
            }
        }
        val persistenceOptions = PersistenceOptions.PahoPersistenceOptions(5000, false)
        val pingSender = WorkManagerPingSender(
            PingWorkScheduler(WorkManager.getInstance(context.applicationContext), 1),
            pingSenderConfig
        )
        val adaptivePingSender = WorkManagerPingSender(
            PingWorkScheduler(WorkManager.getInstance(context.applicationContext), 0),
            pingSenderConfig
        )

        val mqttV3Configuration = MqttV3Configuration(
            subscriptionRetryPolicy = subscriptionRetryPolicy,
            authenticator = authenticator,
            pingSender = pingSender,
            persistenceOptions = persistenceOptions,
            experimentConfigs = ExperimentConfigs(
                subscriptionStore = SubscriptionStore.IN_MEMORY,
                adaptiveKeepAliveConfig = AdaptiveKeepAliveConfig(2, 9, 2, 10, adaptivePingSender),
                activityCheckIntervalSeconds = 30,
                inactivityTimeoutSeconds = 45,
                shouldUseNewSSLFlow = true,
                maxInflightMessagesLimit = 1000
            )
        )

        // Order matters here. The event handler must exist before it is attached, and the client
        // must exist before pending subscriptions are replayed, because subscribe() queues again
        // while mqttClient is null.
        mqttClient = MqttClientFactory.create(context, mqttV3Configuration)
        setupEventHandler()
        mqttClient?.addEventHandler(eventHandler)
        hostEventHandlers.forEach { mqttClient?.addEventHandler(it) }
        // Replays early subscribe calls through subscribe(), which now finds the client. Clearing
        // afterwards keeps a later setup from replaying them.
        pendingSubscriptions.forEach { (topic, listener) -> subscribe(topic, listener) }
        pendingSubscriptions.clear()

        // The courier wraps this client and serialises published payloads with the Gson adapter;
        // the RxJava2 adapter handles stream return types.
        courier = Courier(
            Courier.Configuration(
                mqttClient!!,
                listOf(RxJava2StreamAdapterFactory()),
                listOf(GsonMessageAdapterFactory())
            )
        )
        // Creates the proxy whose publish method sends each payload to the topic given at call
        // time.
        courierService = courier?.create(MqttCourierService::class.java)
    }

    private fun setupEventHandler() {
        eventHandler = object : EventHandler {
            override fun onEvent(mqttEvent: MqttEvent) {
                when (mqttEvent) {
                    is MqttEvent.MqttConnectSuccessEvent -> {
                        // A successful connect ends the backoff: any pending retry is cancelled,
                        // and the next failure starts again at 2 s.
                        retryAttempt = 0
                        retryJob?.cancel()
                        holdForHostSubscribeOrFlush("CONNACK received")
                    }

                    is MqttEvent.MqttReconnectEvent -> {
                        retryAttempt = 0
                        retryJob?.cancel()
                        holdForHostSubscribeOrFlush("reconnected")
                    }

                    is MqttEvent.MqttSubscribeSuccessEvent -> {
                        // Fires for any subscription success on this client, including replayed
                        // pending subscriptions, and opens the gate for all queued events.
                        subscriptionGateOpen = true
                        flushFallbackJob?.cancel()
                        Log2.info("MQTT event: MqttSubscribeSuccessEvent, flushing ${eventQueue.size} queued events", "CAM")
                        flushQueue()
                    }

                    is MqttEvent.MqttSubscribeFailureEvent -> {
                        // Open the gate so the queue doesn't stall indefinitely.
                        subscriptionGateOpen = true
                        flushFallbackJob?.cancel()
                        Log2.warn("MQTT event: MqttSubscribeFailureEvent, flushing ${eventQueue.size} queued events anyway")
                        flushQueue()
                    }

                    is MqttEvent.MqttConnectFailureEvent -> {
                        // Only logged; no retry is scheduled from this branch.
                        Log2.error("MQTT connection failed: ${mqttEvent.exception.message}, queuedEvents=${eventQueue.size}, state=${mqttClient?.currentState}", mqttEvent.exception)
                    }

                    is MqttEvent.MqttConnectionLostEvent -> {
                        Log2.error("MQTT connection lost: ${mqttEvent.exception.message}, queuedEvents=${eventQueue.size}, state=${mqttClient?.currentState}", mqttEvent.exception)
                    }

                    is MqttEvent.MqttConnectAttemptEvent -> {
                        Log2.debug("MQTT connection attempt in progress", "CAM")
                    }

                    is MqttEvent.MqttDisconnectCompleteEvent -> {
                        // pendingForceReconnect is checked first because a forced reconnect also
                        // sets intentionalDisconnect.
                        when {
                            pendingForceReconnect -> {
                                forceReconnectFallbackJob?.cancel()
                                pendingForceReconnect = false
                                intentionalDisconnect = false
                                Log2.debug("MQTT disconnect completed, redialing under new identity", "CAM")
                                connectMqtt()
                            }

                            intentionalDisconnect -> {
                                Log2.debug("MQTT disconnect completed (intentional), staying disconnected", "CAM")
                            }

                            else -> {
                                // Unexpected disconnect — don't redial here; the courier client
                                // owns the reconnect and reports MqttReconnectEvent (handled above).
                                Log2.debug("MQTT disconnect completed, courier handles the redial", "CAM")
                            }
                        }
                    }

                    else -> {
                        Log2.debug("MQTT event: ${mqttEvent::class.simpleName}", "CAM")
                    }
                }
            }
        }
    }
}
