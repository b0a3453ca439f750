/*
 * Receives FCM messages and token updates for the app. Each non-empty message is first tracked as
 * an analytics impression, then either handed to the MoEngage SDK on the calling thread or
 * launched on serviceScope. On serviceScope, handleDataPayload waits for canDisplayNotification,
 * reads the session data to pick a path, deduplicates by a title/body key and then calls
 * showNotification. A new token goes to firebaseAuthHelper on the scope and to AppsFlyer on the
 * calling thread. Failures are either recorded to Crashlytics with a "context" custom key or
 * swallowed, rather than thrown out of the service.
 */
package com.fennevia.service

import analytics4.AnalyticsTracker
import android.app.NotificationManager
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fennevia.BuildConfig
import com.fennevia.R
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PushNotificationService : FirebaseMessagingService() {
    /**
     * Lazy, so `this` is used as a Context only when a callback first needs it, after the
     * service's base context is attached rather than during construction.
     */
    private val firebaseAuthHelper: FirebaseMessagingAuthHelper by lazy {
        FirebaseMessagingAuthHelper(this)
    }

    private val telephonyHelper: TelephonyHelper by lazy {
        TelephonyHelper(this)
    }

    private val analyticsTracker: AnalyticsTracker by lazy {
        AnalyticsTrackerFactory.getInstance(this)
    }

    // 코루틴에서 처리되지 않은 예외는 흡수해 서비스가 종료되지 않도록 함
    private val serviceScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    )

    /**
     * Runs synchronously up to the routing decision. Only the non-MoEngage branch is deferred to a
     * coroutine, so this method can return before that notification is shown.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        try {
            val data = message.data

            // Only the payload keys are logged, never their values.
            logDebug("SMNotif", buildString {
                append("[FCM] onMessageReceived: ")
                append("keys=").append(data.keys)
                append(", from=").append(message.from)
                append(", to=").append(message.to)
            })

            // An empty data map is dropped before analytics, so no impression is tracked for it.
            if (data.isEmpty()) {
                logDebug("SMNotif", "[FCM] Empty data payload \u2014 ignoring")
                return
            }

            // CAM FCM received 이벤트 (공통)
            try {
                // Tracked for every non-empty message before routing. A tracking failure is only
                // logged, so delivery still continues.
                analyticsTracker.track(
                    ScreenName.SM_APP,
                    Action.IMPRESSION,
                    buildMap {
                        put(EventProperty.SOURCE, "notification")
                        // Optional properties are added only when the key is present, so a missing
                        // "title" leaves TITLE out of the map rather than setting it to null.
                        data["notification_id"]?.let { put(EventProperty.CONTENT_ID, it) }
                        data["channel_id"]?.let { put(EventProperty.CONTENT_TYPE, it) }
                        data["title"]?.let { put(EventProperty.TITLE, it) }
                    },
                )
            } catch (_: Exception) {
                logDebug("SMNotif", "[FCM] Analytics trackReceived failed \u2014 continuing")
            }

            if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data)) {
                logDebug("SMNotif", "[FCM] MoEngage message \u2014 passing directly to SDK")
                // If the cast yields null, the permission check is skipped and the payload is
                // still passed to the SDK.
                val nm = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
                if (nm != null && !nm.areNotificationsEnabled()) {
                    logDebug("SMNotif", "[FCM] Notification permission not granted \u2014 skipping MoEngage payload")
                    val permissionError =
                        IllegalStateException("MoEngage push skipped \u2014 notification permission not granted")
                    // The custom key is set before recordException so that this report carries the
                    // context tag.
                    mapOf("context" to "moengage_push_permission_missing").forEach { (key, value) ->
                        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                    }
                    FirebaseCrashlytics.getInstance().recordException(permissionError)
                    return
                }
                try {
                    MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, data)
                    logDebug("SMNotif", "[FCM] MoEngage passPushPayload completed")
                } catch (t: Throwable) {
                    logDebug("SMNotif", "[FCM] MoEngage passPushPayload FAILED")
                    mapOf("context" to "moengage_pass_push_payload_failure").forEach { (key, value) ->
                        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                    }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            } else {
                // Launched on the IO dispatcher under a SupervisorJob. An exception here cancels
                // only this message's coroutine and reaches the scope's handler, not the catch
                // below.
                serviceScope.launch {
                    handleDataPayload(data)
                }
            }

        } catch (e: Exception) {
            // Reached only for exceptions thrown synchronously in this method, such as from
            // analytics setup, the MoEngage check or the permission lookup.
            logDebug("SMNotif", "[FCM] onMessageReceived FATAL \u2014 message lost")
            mapOf("context" to "fcm_on_message_received_fatal").forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onNewToken(token: String) {
        // Only the first 10 characters of the token are logged.
        logDebug("SMNotif", "[FCM] onNewToken: ${token.take(10)}...")

        serviceScope.launch {
            try {
                val deviceId = telephonyHelper.getDeviceId()
                val appVersion = getString(R.string.notification_version)
                firebaseAuthHelper.updateDeviceToken(
                    ip = deviceId,
                    appVersion = appVersion,
                    token = token,
                ).collect { }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops normally instead of being
                // recorded as a token-upload failure.
                if (e is CancellationException) throw e
                logDebug("SMNotif", "[FCM] updateDeviceToken failed")
                mapOf("context" to "fcm_update_device_token_failure").forEach { (key, value) ->
                    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        try {
            // Runs on the calling thread, independently of the coroutine above, so the AppsFlyer
            // update does not wait for the server token update.
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        } catch (_: Exception) {
            logDebug("SMNotif", "[FCM] AppsFlyer updateServerUninstallToken failed")
        }
    }

    override fun onDeletedMessages() {
        logDebug("SMNotif", "[FCM] onDeletedMessages \u2014 FCM dropped pending messages")
        // A synthetic exception is recorded so that dropped FCM batches show up in Crashlytics as
        // non-fatal reports.
        val deletedError = RuntimeException("fcm_messages_deleted")
        mapOf("context" to "fcm_on_deleted_messages").forEach { (key, value) ->
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
        FirebaseCrashlytics.getInstance().recordException(deletedError)
    }

    /**
     * Suspends on several firebaseAuthHelper flows, taking only the first value of each. It takes
     * one of two paths, named PRIVATE and PUBLIC in the logs, and each path has its own way of
     * marking the message as shown.
     */
    private suspend fun handleDataPayload(data: Map<String, String>) {
        // Missing keys are written as the text "null", so title "Hi" with no body gives
        // "fcm_Hi_null". Two messages with the same title and body share one id.
        val messageId = "fcm_${data["title"]}_${data["body"]}"
        logDebug("SMNotif", "[FCM] handleDataPayload START")

        if (messageId.hashCode() == 0 || messageId.isEmpty()) return

        val deviceId = telephonyHelper.getDeviceId()
        var token: String? = null
        var accountId: String? = null
        var lastLoginShown: java.util.Date? = null

        var displayed = false

        // Up to four checks, with a 300 ms wait after each false result, including the last. If
        // every check fails, about 1.2 s passes before the timeout return.
        for (attempt in 0..3) {
            if (firebaseAuthHelper.canDisplayNotification(messageId).first()) {
                logDebug("SMNotif", "[FCM] canDisplayNotification=true (attempt=$attempt)")
                // A null session leaves token, accountId and lastLoginShown null, which later
                // sends the message down the PUBLIC path.
                firebaseAuthHelper.getSessionData().first()?.let {
                    token = it.token
                    accountId = it.accountId
                    lastLoginShown = it.lastLoginShown
                }
                logDebug(
                    "SMNotif",
                    "[FCM] sessionData token=${token?.take(12)}..., accountId=$accountId, lastLoginShown=$lastLoginShown",
                )
                displayed = true
                break
            }
            logDebug("SMNotif", "[FCM] canDisplayNotification=false — 대기 후 재시도 (attempt=$attempt)")
            delay(300)
        }

        if (!displayed) {
            logDebug("SMNotif", "[FCM] canDisplayNotification 타임아웃 — 무시")
            return
        }

        // A non-empty token with any accountId other than COACH_ACCOUNT takes this branch. It
        // never checks isMessageDisplayed and always returns, so the PUBLIC steps below never run
        // for it.
        if (!token.isNullOrEmpty() && accountId != AuthSessionHelper.COACH_ACCOUNT) {
            logDebug("SMNotif", "[FCM] PRIVATE 확인됨 → 최근 로그인: ${lastLoginShown?.time}")
            // The window is 3 × 60 × 1000 = 180,000 ms. A lastLoginShown from 2 minutes ago
            // suppresses the notification, one from 5 minutes ago lets it show, and a null one
            // counts as 0, so it shows.
            val threshold = System.currentTimeMillis() - (3 * 60 * 1000L)
            if ((lastLoginShown?.time ?: 0L) < threshold) {
                showNotification(data)
                try {
                    // The notification has already been posted, so a markAsShown failure is
                    // swallowed and does not undo it.
                    firebaseAuthHelper.markAsShown(messageId)
                } catch (_: Exception) {
                }
                logDebug("SMNotif", "[FCM] PRIVATE 표시 완료")
            } else {
                logDebug("SMNotif", "[FCM] 최근 로그인 중복 방지 → 무시")
            }
            return
        }

        // A failed lookup falls through to showing the notification, so an error here can lead to
        // a duplicate but never to a lost message.
        try {
            val alreadyDisplayed = firebaseAuthHelper
                .isMessageDisplayed(messageId)
                .first()
            if (alreadyDisplayed) {
                logDebug("SMNotif", "[FCM] messageDisplayed=true → 무시")
                return
            }
            logDebug("SMNotif", "[FCM] messageDisplayed=false → 표시")
        } catch (e: Exception) {
            logDebug("SMNotif", "[FCM] messageDisplayed TIMEOUT → 표시")
        }

        showNotification(data)
        try {
            // Recorded after posting. A failure is ignored, so a later copy of the same title/body
            // may be shown again.
            firebaseAuthHelper.setMessageDisplayed(messageId, true)
        } catch (_: Exception) {
        }
        logDebug("SMNotif", "[FCM] PUBLIC 표시 완료, SYNC 업로드 시작")
        try {
            val sync = firebaseAuthHelper
                .getNotificationSyncSettings()
                .first()
            // Sync counts as on only for a Success whose data is non-null with notifications ==
            // true. A Failure or a null data object turns it off.
            val isSyncEnabled = sync is AccountEvent.Success && sync.data?.notifications == true
            if (isSyncEnabled) {
                logDebug("SMNotif", "[FCM] SYNC ON: sendNotification 호출")
                val responseData = firebaseAuthHelper.sendNotification(
                    apptag = deviceId,
                    type = data["type"] ?: "",
                    videoId = data["videoId"],
                    isShort = data["isShort"] ?: "0",
                    videoTitle = data["videoTitle"],
                    videoImage = data["videoImage"],
                    videoDescription = data["videoDescription"],
                    channelId = data["channelId"],
                    channelName = data["channelName"],
                    channelProfile = data["channelProfile"],
                    stoptime = data["startTimeSeconds"],
                )
                // Every emission is handled. Only a Success triggers markAsShown, a Failure is
                // just logged, and any other event type is ignored.
                responseData.collect { response ->
                    if (response is AccountEvent.Success) {
                        logDebug("SMNotif", "[FCM] SYNC Success 수신 → markAsShown")
                        firebaseAuthHelper.markAsShown(messageId)
                    } else if (response is AccountEvent.Failure) {
                        logDebug("SMNotif", "[FCM] SYNC Failure 수신 → 재시도 필요")
                    }
                }
            } else {
                logDebug("SMNotif", "[FCM] SYNC OFF: 업로드 생략")
            }
        } catch (_: Exception) {
            logDebug("SMNotif", "[FCM] SYNC 처리 중 예외")
        }
    }

    private fun showNotification(data: Map<String, String>) {
        // The plain key wins, then the MoEngage-prefixed key, then an empty string, so a payload
        // with only "moe_payload_title" still gets a title.
        val title = data["title"] ?: data["moe_payload_title"] ?: ""
        val body = data["body"] ?: data["moe_payload_body"] ?: ""

        // The channel is ensured before each post so the notification has a channel to attach to.
        NotificationHelper.createNotificationChannel(this)
        NotificationHelper.showNotification(
            context = this,
            title = title,
            message = body,
            data = data,
        )
    }

    // 디버그 빌드에서만 로그 출력
    private fun logDebug(tag: String, message: String) {
        // Gated on BuildConfig.DEBUG, so release builds call android.util.Log for none of the
        // messages above.
        if (BuildConfig.DEBUG) {
            android.util.Log.d(tag, message)
        }
    }
}
