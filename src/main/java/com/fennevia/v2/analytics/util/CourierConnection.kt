/*
 * Keeps one MQTT client for the current user or guest id. It turns each message on that user's
 * system topic into a system notification, an in-app nudge, an update prompt or a stored
 * notification, and it publishes analytics models. connect() checks the client state, stamps
 * startTime and calls initialiseCourier, which builds the client, its retry and keep-alive
 * settings and a CourierService, then opens the connection through connectMqtt. The eventHandler
 * turns each client event into an analytics event, calls triggerSubscription after connects,
 * reconnects and pings, and rebuilds the client after a disconnect. Incoming messages arrive in
 * onMessageReceived and are routed by showNotification to whichever public listener fields are
 * set. mqttClient, hasSubscription and startTime are shared by all of these paths.
 */
package com.fennevia.v2.analytics.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import adapter.StreamAdapterFactory
import courier.Authenticator
import client.MqttClient
import client.MqttClientImpl

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Constants
import com.fennevia.helper.Utils
import com.fennevia.notifa.MqttNotifa
import com.fennevia.notifa.Notifa
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.OnMqttMessageArrived
import com.fennevia.v2.analytics.OnMqttUpdateMessageArrived
import com.fennevia.v2.analytics.model.AnalyticsBaseModel
import com.fennevia.v2.common.SingletonHolder
import com.fennevia.v2.common.customlisteners.StickyNotificationActionBroadcastReceiver
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.courier.CourierService

import config.MqttConfig
import connection.AndroidMqttClient
import converter.MessageAdapterFactory
import courier.MessagePayload
import courier.ServiceFactory
import event.EventHandler
import event.MqttEvent
import factory.StoreFactory
import keepalive.ConnectTimeout
import keepalive.KeepAliveConfig
import keepalive.PersistenceStrategy
import listener.MessageListener
import courier.Logger
import model.ConnectionState
import model.MqttMessage
import network.ApiClient
import options.ConnectOptions
import options.KeepAlive
import options.KeepAliveAlgorithmConfig
import options.ServerUri
import app.preferences.AppPreferences
import retry.RetryConfig
import retry.RetryPolicy
import store.StoreConfig
import tls.AlpnProtocol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from the companion, which hands
 * ::CourierConnection to SingletonHolder.
 */
class CourierConnection private constructor(val context: Context) : KoinComponent, MessageListener {

    val appDatabase: AppDatabaseProvider by inject()
    val analytics: Analytics by inject()
    val prefsInstance: AppPreferences by inject()
    private val mqttNotifa: MqttNotifa by inject()
    val notifa: Notifa by inject()
    /**
     * Disabling HTML escaping only changes how strings are written; showNotification uses this
     * instance to parse incoming payloads.
     */
    val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()
    /**
     * Null until initialiseCourier builds it. A Disconnected event sets it back to null so that
     * the next connect() passes its state check and builds a new client.
     */
    private var mqttClient: MqttClient? = null
    /**
     * Assigned at the start of initialiseCourier. triggerSubscription and showNotification build
     * topic names from it, so reading it before that assignment throws.
     */
    private lateinit var userId: String
    /**
     * The listener fields are set from outside. showNotification calls only the non-null ones, so
     * a null field silently drops that delivery.
     */
    var onMqttMessageArrived: OnMqttMessageArrived? = null
    var onMqttAppUpdateArrived: OnMqttUpdateMessageArrived? = null
    var onMqttMessageArrivedForBaseFragment: OnMqttMessageArrived? = null
    var onMqttMessageArrivedForBottomSheetBaseFragment: OnMqttMessageArrived? = null
    var onMqttMessageArrivedForMandir: OnMqttMessageArrived? = null
    private lateinit var courierService: CourierService
    /**
     * Set true on SubscribeSuccess and cleared on a connect attempt, on a disconnect and in
     * connectMqtt. While it is false, each PingSuccess calls triggerSubscription again.
     */
    private var hasSubscription: Boolean = false
    /**
     * Stamped by connect() and restamped on ConnectionLost. For example, connect at 1000 ms and
     * success at 1800 ms gives a timetaken of 800.
     */
    var startTime: Long = 0
    var onMqttMessageArrivedForGodAvatarListFragment: OnMqttMessageArrived? = null
    var onMqttMessageArrivedYoutubeActivity: OnMqttMessageArrived? = null
    val apiClient : ApiClient by inject()


    /**
     * Registered on each new client in initialiseCourier. It maps every client event to an
     * analytics event, and some events also drive subscription or reconnection.
     */
    private val eventHandler = object : EventHandler {
        override fun onEvent(mqttEvent: MqttEvent) {
            when (mqttEvent) {
                is MqttEvent.ConnectAttempt -> {
                    // A fresh attempt has no subscription yet, so the flag lets a later
                    // PingSuccess resubscribe if the connect path does not.
                    hasSubscription = false
                    sendMixPanelEvent(
                        "mqtt_connect_attempt",
                        JSONObject()
                            .put("server_uri", mqttEvent.serverUri)
                    )
                }

                is MqttEvent.ConnectionSuccess -> {
                    // Each new connection subscribes to the user's topic again.
                    triggerSubscription()
                    sendMixPanelEvent(
                        "mqtt_data_connection_success",
                        JSONObject().put("timetaken", System.currentTimeMillis() - startTime)
                    )
                }

                is MqttEvent.ConnectDiscarded -> {
                    sendMixPanelEvent(
                        "mqtt_connect_discarded",
                        JSONObject()
                            .put("cause", mqttEvent.reason)
                    )
                }

                is MqttEvent.ConnectionFailure -> {
                    val e = mqttEvent.failure
                    sendMixPanelEvent(
                        "mqtt_data_connection_failure",
                        JSONObject()
                            .put("reason_code", e.reasonCode)
                            .put("cause", e.reason)
                    )

                }

                is MqttEvent.ConnectionLost -> {
                    val failure = mqttEvent.failure
                    sendMixPanelEvent(
                        "mqtt_connection_lost",
                        JSONObject()
                            .put("reason_code", failure.reasonCode)
                            .put("cause", failure.reason)
                    )
                    // Measured from the last connect() or loss. A loss at 5000 ms after a connect
                    // at 1000 ms reports 4000.
                    sendMixPanelEvent(
                        "mqtt_active_connection_duration",
                        JSONObject()
                            .put("activeduration", System.currentTimeMillis() - startTime)
                    )
                    // Restarting the clock here makes the next reconnection timetaken count from
                    // the moment the connection was lost.
                    startTime = System.currentTimeMillis()
                }

                is MqttEvent.ReconnectionSuccess -> {
                    // A reconnection gets the same subscription steps as a first connection.
                    triggerSubscription()
                    sendMixPanelEvent(
                        "mqtt_data_reconnection_success",
                        JSONObject().put("timetaken", System.currentTimeMillis() - startTime)
                    )
                }

                is MqttEvent.Disconnected -> {
                    // Clearing the client lets connect() build a fresh one instead of returning
                    // early on the old instance's state. Exceptions from that rebuild are caught
                    // here.
                    hasSubscription = false
                    mqttClient = null
                    try {
                        connect()
                    } catch (e: Exception) {
                    }
                }

                is MqttEvent.PingSend -> {
                }

                is MqttEvent.PingSuccess -> {
                    // A successful keep-alive ping doubles as a retry point for a subscription
                    // that has not succeeded yet.
                    if (!hasSubscription) {
                        triggerSubscription()
                    }
                }

                is MqttEvent.PingFailure -> {
                }

                is MqttEvent.MessageReceived -> {
                    sendMixPanelEvent(
                        "mqtt_messages_received",
                        JSONObject()
                            .put("status", "SUCCESS")
                    )
                }

                is MqttEvent.MessageReceiveError -> {
                    sendMixPanelEvent(
                        "mqtt_messages_received",
                        JSONObject()
                            .put("status", "FAILURE")
                    )
                }

                is MqttEvent.SubscribeAttempt -> {
                    // One analytics event is sent per topic key in the event's map; the map values
                    // are not used.
                    for ((key, _) in mqttEvent.topics) {
                        sendMixPanelEvent(
                            "mqtt_subscribe_attempt",
                            JSONObject()
                                .put("topic_name", key)
                        )
                    }
                }

                is MqttEvent.SubscribeSuccess -> {
                    // Marks the subscription done, which stops the PingSuccess branch from
                    // resubscribing.
                    hasSubscription = true
                    for ((key, _) in mqttEvent.topics) {
                        sendMixPanelEvent(
                            "mqtt_topic_subscription_success",
                            JSONObject()
                                .put("topic_name", key)
                                .put("timetaken", mqttEvent.timeTaken)
                        )
                    }
                }

                is MqttEvent.SubscribeFailure -> {
                    for ((key, _) in mqttEvent.topics) {
                        sendMixPanelEvent(
                            "mqtt_topic_subscription_failure",
                            JSONObject()
                                .put("topic_name", key)
                                .put("timetaken", mqttEvent.timeTaken)
                                .put("reason_code", mqttEvent.failure.reasonCode)
                        )
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Builds options with one default ServerUri and one default AlpnProtocol, with keep-alive 30
     * and cleanSession false, which asks the broker to keep session state across reconnects.
     * Nothing is sent when mqttClient is null.
     */
    private fun connectMqtt(clientId: String, username: String, password: String) {
        val alpnProtocols = arrayListOf(AlpnProtocol())
        val options = ConnectOptions.Builder()
            .serverUris(listOf(ServerUri()))
            .clientId(clientId)
            .userName(username)
            .password(password)
            .keepAlive(KeepAlive(30, false))
            .cleanSession(false)
            .alpnProtocols(alpnProtocols)
            .build()
        // Reset before connecting, so a subscription is recorded only once this connection's
        // SubscribeSuccess arrives.
        hasSubscription = false
        mqttClient?.connect(options)
    }

    /**
     * Only asks the client to disconnect. If the client then emits Disconnected, the eventHandler
     * clears mqttClient and calls connect(), which is how reInitializeConnect leads to a new
     * connection.
     */
    private fun disconnect() {
        mqttClient?.disconnect()
    }

    // No-op logger
    private fun getLogger(): Logger {
        // Every method body is empty, so nothing the client or the service factory logs through
        // this object is output.
        return object : Logger {
            fun v(tag: String, msg: String) {

            }

            fun v(tag: String, msg: String, tr: Throwable) {
            }

            override fun d(tag: String, msg: String) {
            }

            fun d(tag: String, msg: String, tr: Throwable) {
            }

            override fun i(tag: String, msg: String) {
            }

            fun i(tag: String, msg: String, tr: Throwable) {
            }

            override fun w(tag: String, msg: String) {
            }

            fun w(tag: String, tr: Throwable) {
            }

            fun w(tag: String, msg: String, tr: Throwable) {
            }

            override fun e(tag: String, msg: String) {
            }

            override fun e(tag: String, msg: String, tr: Throwable) {
            }

        }
    }

    /**
     * Does nothing when the user or guest id is empty. Any exception thrown inside is caught,
     * leaving mqttClient and courierService as far as they were set.
     */
    private fun initialiseCourier() {
        try {
            userId = Utils.getUserOrGuestId(prefsInstance)
            if (userId.isNotEmpty()) {
            // The username joins the environment and the user id, then appends the authorizer name
            // as a query parameter. Both names depend on Constants.env.
            val authorizerName = "a4b_srm_${Constants.env}_iot_authorizer"
            val usernameWithAuthorizer = "a4b-srm-${Constants.env}-$userId?x-amz-customauthorizer-name=$authorizerName"
                val password = Constants.password
                val clientId = Utils.getMqttClientId(prefsInstance, context)
                val logger = getLogger()
                val connectRetryPolicy = RetryPolicy(RetryConfig(10))
                val connectTimeout = ConnectTimeout.Settings(5000, false)

                val persistence = PersistenceStrategy.IN_MEMORY

                // Keep-alive tuning is read from shared preferences, falling back to 2, 9, 2 and
                // 10 when the keys are absent.
                val optimalKeepAliveAlgorithmConfig = KeepAliveAlgorithmConfig(
                    prefsInstance.sharedPreferences.getInt("lowerBoundMinutes", 2),
                    prefsInstance.sharedPreferences.getInt("upperBoundMinutes", 9),
                    prefsInstance.sharedPreferences.getInt("stepMinutes", 2),
                    prefsInstance.sharedPreferences.getInt("optimalKeepAliveResetLimit", 10),
                    StoreFactory.createKeepAliveStore(context, StoreConfig(0))
                )

                // Falls back to 45 and 30 when these preference keys are absent.
                val inactivityTimeoutSeconds = prefsInstance.sharedPreferences.getInt("inactivityTimeoutSeconds", 45)
                val activityCheckIntervalSeconds = prefsInstance.sharedPreferences.getInt("activityCheckIntervalSeconds", 30)

                val keepAliveConfig = KeepAliveConfig(
                    persistence,
                    optimalKeepAliveAlgorithmConfig,
                    activityCheckIntervalSeconds,
                    inactivityTimeoutSeconds,
                    true,
                    1000
                )
                val configStore = StoreFactory.createConfigStore(context, StoreConfig(0))
                val mqttConfig = MqttConfig(
                    connectRetryPolicy,
                    logger,
                    object : Authenticator {
                        // Ignores forceRefresh and copies the incoming options with the same fixed
                        // password, so every authentication call yields the same credentials.
                        override fun authenticate(connectOptions: ConnectOptions, forceRefresh: Boolean): ConnectOptions {
                            return ConnectOptions.Builder(connectOptions)
                                .password(password)
                                .build()
                        }
                    },
                    configStore,
                    connectTimeout,
                    keepAliveConfig
                )
                // A new client is built each time this runs, and it replaces any earlier
                // mqttClient.
                val androidMqttClient = AndroidMqttClient(context, mqttConfig)
                mqttClient = MqttClientImpl(androidMqttClient)
                // The handler is added before connectMqtt runs, so this client's connect events
                // reach eventHandler.
                mqttClient!!.addEventHandler(eventHandler)

                val client = mqttClient!!

                val configuration = ServiceFactory.Configuration(
                    client,
                    listOf(StreamAdapterFactory()),
                    listOf(MessageAdapterFactory()),
                    getLogger()
                )

                val serviceFactory = ServiceFactory(configuration)
                // The service is built on the same client, so its subscribe and publish calls go
                // over this connection.
                courierService = serviceFactory.createService() as CourierService
                // Opens the connection only when the new client reports neither CONNECTING nor
                // CONNECTED.
                if (mqttClient?.getCurrentState() != ConnectionState.CONNECTING &&
                    mqttClient?.getCurrentState() != ConnectionState.CONNECTED) {
                    connectMqtt(clientId, usernameWithAuthorizer, password)
                }
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Every nudge field may be null through the safe calls. JSONObject.put with a null value
     * removes the key, so missing fields are simply left out of the properties.
     */
    private fun sendInAppNudgeEvents(mqttNotification: MqttNotification) {

        try {
            val journeyId = mqttNotification.customData?.inappNudge?.journeyId
            val journeyName = mqttNotification.customData?.inappNudge?.journeyName
            val triggerStepId = mqttNotification.customData?.inappNudge?.triggerStepId
            val triggerStepName = mqttNotification.customData?.inappNudge?.triggerStepName
            val stepId = mqttNotification.customData?.inappNudge?.affirmative?.stepId
            val stepName = mqttNotification.customData?.inappNudge?.affirmative?.stepName
            val properties = JSONObject()
                .put("journey_id", journeyId)
                .put("journey_name", journeyName)
                .put("trigger_step_id", triggerStepId)
                .put("trigger_step_name", triggerStepName)
                .put("step_id", stepId)
                .put("step_name", stepName)
            analytics.logEvent("journey_notification_received", "app", "system", isMixpanelEvent = true, mixpanel = properties)
        } catch (e: Exception) {}


    }

    /**
     * Sends the event with type "app" and subType "mqtt". Any exception from analytics is caught,
     * so callers in the event handler keep running.
     */
    private fun sendMixPanelEvent(eventName: String, properties: JSONObject? = null) {
        try {
            analytics.logEvent(
                eventName,
                "app",
                subType = "mqtt",
                isMixpanelEvent = true,
                mixpanel = properties
            )
        }catch (e: Exception) {
        }
    }

    /**
     * The payload must be MessagePayload.Bytes, or the cast throws. The bytes are decoded as UTF-8
     * and then parsed into MqttNotification, which can be null.
     */
    private fun showNotification(mqttMessage: MqttMessage) {
        val mqttNotification: MqttNotification? = gson.fromJson(
            String((mqttMessage.message as MessagePayload.Bytes).bytes),
            MqttNotification::class.java
        )
        // Only messages on this topic are handled; a message on any other topic returns without
        // any effect.
        val configuredTopic = Constants.SYSTEM_MESSAGE_SUBSCRIPTION_TOPIC+userId
        if (mqttMessage.topic == configuredTopic) {
            // Keeps the newest timestamp seen, with a missing timestamp counted as 0. With 500
            // stored, an incoming 700 stores 700, while an incoming 400 leaves 500.
            if ((mqttNotification?.timestamp ?: 0L) >= prefsInstance.sharedPreferences.getLong("latest_mqtt_message_ts", 0L)) {
                val lastMessageTimestamp: Long = mqttNotification?.timestamp ?: 0
                prefsInstance.putLong(lastMessageTimestamp, "latest_mqtt_message_ts")
            }

            // Routing runs in a new coroutine on the Default dispatcher, so listeners are called
            // off the main thread. The callback URL below is triggered without waiting for this
            // coroutine.
            CoroutineScope(Dispatchers.Default).launch {
                if (null == mqttNotification) {
                    return@launch
                }
                if (mqttNotification.type == "push") {
                    // When the package has no launch intent, the push message is dropped.
                    val activityIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return@launch
                    val deepLink = mqttNotification.cta?.actionAttr?.deeplink
                    activityIntent.putExtra("deeplink",deepLink)

                    // The current time in milliseconds, truncated to Int, is both the notification
                    // id and the request code. As a result, the Dismiss broadcast carries the id
                    // of the notification it belongs to.
                    val notificationId = System.currentTimeMillis().toInt()
                    // --- DISMISS BUTTON (ACTION 1) ---
                    val dismissIntent = Intent(context, StickyNotificationActionBroadcastReceiver::class.java).apply {
                        action = "com.fennevia.ACTION_BUTTON_DISMISS"
                        putExtra("notification_id", notificationId)
                    }
                    // FLAG_IMMUTABLE is added only from API 23 on.
                    val dismissImmutablePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getBroadcast(
                            context,
                            notificationId,
                            dismissIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            context,
                            notificationId,
                            dismissIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }


                    val action = NotificationCompat.Action.Builder(
                        0,
                        "Dismiss",
                        dismissImmutablePendingIntent
                    ).build()

                    // A missing title, body or image becomes an empty string. isPersistent decides
                    // whether the notification is ongoing.
                    notifa.setTitle(mqttNotification.title ?: "")
                        .setContent(mqttNotification.body ?: "")
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setLargeIcon(mqttNotification.image ?: "")
                        .largeCircularIcon()
                        .setPicture(mqttNotification.image ?: "")
                        .setColor(R.color.colorPrimary)
                        .setAction(activityIntent).setAutoCancel(true)
                        .setOnGoing(mqttNotification.isPersistent)
                        .setPendingIntent(action)
                        .setId(notificationId)
                        .show()

                }else if (mqttNotification.type == "inapp_nudge") {
                    // Nudges reach listeners only for non-global users or for logged-in global
                    // users. pageTag picks one fragment listener, and then the Mandir listener and
                    // nudge analytics run for every delivered nudge.
                    if (showNotificationForNonGlobalOrLoggedInUser()) {
                        if (mqttNotification.customData?.inappNudge?.affirmative?.pageTag == "god") {
                            onMqttMessageArrivedForGodAvatarListFragment?.onMessageArrived(
                                mqttNotification
                            )
                        } else if (mqttNotification.customData?.inappNudge?.affirmative?.pageTag == "youtube") {
                            onMqttMessageArrivedYoutubeActivity?.onMessageArrived(
                                mqttNotification
                            )
                        } else if(mqttNotification.customData?.inappNudge?.affirmative?.pageTag == "mandir_bottomsheet" &&
                            mqttNotification.customData?.inappNudge?.affirmative?.anchorTag == "tab" ) {
                            // The mandir_bottomsheet page also needs anchorTag "tab"; otherwise
                            // the nudge falls through to the base fragment listener.
                            onMqttMessageArrivedForBottomSheetBaseFragment?.onMessageArrived(
                                mqttNotification
                            )
                        }else{
                            onMqttMessageArrivedForBaseFragment?.onMessageArrived(mqttNotification)
                        }
                        onMqttMessageArrivedForMandir?.onMessageArrived(mqttNotification)
                        sendInAppNudgeEvents(mqttNotification)
                    }
                } else if (mqttNotification.type == "in_app_update") {
                    onMqttAppUpdateArrived?.onUpdateMessageArrived(mqttNotification)
                } else if (mqttNotification.layoutType == "silent") {
                    // Silent layouts skip storage and go straight to the Mandir and general
                    // listeners.
                    onMqttMessageArrivedForMandir?.onMessageArrived(mqttNotification)
                    onMqttMessageArrived?.onMessageArrived(mqttNotification)
                } else {
                    // Any other message is stored first. Listeners hear about it only when
                    // storeNewMqttNotification returns true.
                    val isInserted = mqttNotifa.storeNewMqttNotification(mqttNotification)
                    if (isInserted) {
                        onMqttMessageArrived?.onMessageArrived(mqttNotification)
                        onMqttMessageArrivedForMandir?.onMessageArrived(mqttNotification)
                    }
                }
            }
            // A null payload stops here. Every non-null payload on the topic triggers its callback
            // URL, whatever its type.
            if (mqttNotification == null) return
            // Trigger callback url
            triggerCallbackUrl(mqttNotification)


        }
    }
     /**
      * Returns true for a non-global user, or for a global user whose is_user_logged_in preference
      * is set.
      */
     private fun showNotificationForNonGlobalOrLoggedInUser(): Boolean {
        return (!Utils.isGlobalUser(prefsInstance) ||   prefsInstance.getBoolean(
            "is_user_logged_in"
        ))
    }


    /**
     * Retrofit enqueue runs the request asynchronously, and both the response and any failure are
     * discarded.
     */
    private fun triggerCallbackUrl(mqttNotification: MqttNotification) {
        // The callback response is ignored
        val callback = object : Callback<ResponseBody> {
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable,
            ) {
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {}
        }
        val mandirApiService = apiClient.getMandirApiService()
        mandirApiService.callUrl(mqttNotification.callbackUrl.toString()).enqueue(callback)
    }

    /**
     * Needs userId and courierService assigned by initialiseCourier. It unsubscribes, subscribes
     * through the service, and then removes this object as a topic listener before adding it
     * again.
     */
    private fun triggerSubscription() {
        mqttClient?.unsubscribe("${Constants.env}/system/message/$userId")
            courierService.subscribe("${Constants.env}/system/message/$userId")
        mqttClient?.removeMessageListener("${Constants.env}/system/message/$userId", this)
        mqttClient?.addMessageListener("${Constants.env}/system/message/$userId", this)

    }

    /**
     * Returns early while an existing client is CONNECTING, CONNECTED or DISCONNECTING. With no
     * client, or any other state, a new client is built, replacing the old one.
     */
    fun connect() {
        if (mqttClient != null && (mqttClient!!.getCurrentState() == ConnectionState.CONNECTING || mqttClient!!.getCurrentState() == ConnectionState.CONNECTED || mqttClient!!.getCurrentState() == ConnectionState.DISCONNECTING)) {
            return
        }

        startTime = System.currentTimeMillis()

        initialiseCourier()
    }

    /**
     * Reconnection depends on the Disconnected event handled in eventHandler, since this method
     * only disconnects.
     */
    fun reInitializeConnect() {
        disconnect()
    }

    /**
     * Called for messages on topics where this object was registered in triggerSubscription.
     */
    override fun onMessageReceived(mqttMessage: MqttMessage) {
        showNotification(mqttMessage)
    }

    /**
     * courierService is lateinit, so calling this before initialiseCourier has assigned it throws
     * UninitializedPropertyAccessException.
     */
    fun sendAnalyticsEvent(message: AnalyticsBaseModel) {
        courierService.publish("${Constants.env}/android/events",message)
    }

    /**
     * Instances come from this companion through SingletonHolder, with a Context as the argument.
     */
    companion object : SingletonHolder<CourierConnection, Context>(::CourierConnection)
}
