/*
 * Collects decoded notifications from the connection service and routes each one. Nudges, in-app
 * update notices and coin rewards become shared-flow events for in-app UI, and silent ones show
 * nothing. Everything else is stored in the notification database, mirrored as an order notice for
 * some services, and shown as a system push. Once routing finishes, the notification's callback
 * URL goes to MessageSyncRepository whichever route was taken. Nothing is collected until
 * startSync runs, and collection runs on an IO dispatcher.
 */
package app.mqtt

import android.util.Log
import app.analytics.MqttAnalytics
import app.connection.MqttClient2
import app.connection.MqttService
import app.messages.CoinRewardUpdate
import app.messages.InAppNudgeUpdate
import app.messages.InAppUpdateNotice
import app.messages.Notification2
import app.messages.TransactionNotice
import app.notification2.NotificationDisplayer
import app.notification3.NotificationPayload2
import app.notification3.PushProvider
import app.preferences.TokenManager
import wj.AppContextUtils
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.fennevia.notifa.database.MqttNotificationDatabase
import com.fennevia.notifa.model.ActionAttr
import com.fennevia.notifa.model.Cta
import com.fennevia.notifa.model.MqttNotification
import app.ui6.CountryCodeResolver

private const val TAG = "SMMqtt"

class MqttSyncUseCase(
    private val connectionRepository: MqttService,
    private val notificationDao: MqttNotificationDatabase,
    private val diagnostics: MqttAnalytics,
    private val notificationDisplayer: NotificationDisplayer,
    private val callbackClient: MessageSyncRepository,
    private val tokenManager: TokenManager,
    private val streakParser: PayloadParser2,
) : MqttClient2 {

    /**
     * Holds the single collecting coroutine so startSync can tell whether collection is already
     * running.
     */
    private var job: Job? = null
    /**
     * SupervisorJob keeps the scope usable after the collecting child fails, so a later startSync
     * can launch a new one. An exception escaping handleNotification ends the current collection.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val nudgeRequests = MutableSharedFlow<InAppNudgeUpdate>(extraBufferCapacity = 16)
    val nudgeRequestsShared: SharedFlow<InAppNudgeUpdate> = nudgeRequests.asSharedFlow()

    /**
     * Receives the nudges that shouldShowNudge lets through. Like the other flows here it has no
     * replay, and emit suspends when a subscriber's buffer is full, which holds up the collection
     * loop.
     */
    private val updateNotices = MutableSharedFlow<InAppNudgeUpdate>(extraBufferCapacity = 16)
    val updateNoticesShared: SharedFlow<InAppNudgeUpdate> = updateNotices.asSharedFlow()

    /**
     * Receives in_app_update notices.
     */
    private val transactionNotices = MutableSharedFlow<InAppUpdateNotice>(extraBufferCapacity = 8)
    val transactionNoticesShared: SharedFlow<InAppUpdateNotice> = transactionNotices.asSharedFlow()

    /**
     * Receives a copy of each push from the puja or yoda service; the push is still shown as well.
     */
    private val orderUpdates = MutableSharedFlow<TransactionNotice>(extraBufferCapacity = 16)
    val orderUpdatesShared: SharedFlow<TransactionNotice> = orderUpdates.asSharedFlow()

    /** Coin rewards, each shown as an in-app reward instead of a push (RewardsController collects it). */
    private val coinRewards = MutableSharedFlow<CoinRewardUpdate>(extraBufferCapacity = 16)
    val coinRewardsShared: SharedFlow<CoinRewardUpdate> = coinRewards.asSharedFlow()

    override fun startSync() {
        // Prevents a second collector while one runs. Once the job has completed or failed,
        // calling again starts a fresh collection.
        if (job?.isActive == true) return
        job = scope.launch {
            // collect suspends on each handleNotification call, so notifications are handled one
            // at a time in arrival order.
            connectionRepository.notifications.collect { handleNotification(it) }
        }
    }

    override suspend fun handleNotification(notification: Notification2) {
        val type = notification.type
        val layoutType = notification.layoutType
        Log.d(
            TAG,
            "handleNotification type=${type}, layout=${layoutType}, id=${notification.notificationId}, service=${notification.serviceName}",
        )

        // True when an in-app branch claimed the notification, which keeps it from being shown as
        // a push.
        val handledAsInApp = when {
            type == "inapp_nudge" || type == "in_app_nudge" -> {
                // The nudge branch yields true even when the nudge is not promoted, so a
                // suppressed nudge is neither emitted nor shown as a push.
                val promote = shouldShowNudge()
                Log.d(TAG, "Nudge received — shouldShow=$promote")
                if (promote) {
                    val nudge = notification.customData?.inappNudge
                    // The affirmative step is preferred over the fallback. With neither, or with
                    // no nudge data at all, the update is still emitted with null tag and template
                    // fields.
                    val step = nudge?.affirmative ?: nudge?.fallback
                    Log.d(
                        TAG,
                        "emitNudge pageTag=${step?.pageTag}, journeyId=${nudge?.journeyId}",
                    )
                    updateNotices.emit(
                        InAppNudgeUpdate(
                            pageTag = step?.pageTag,
                            anchorTag = step?.anchorTag,
                            template = step?.template,
                            journeyId = nudge?.journeyId,
                            stepId = nudge?.stepId,
                            // Deeplink from the CTA block
                            deeplink = notification.cta?.actionAttr?.deeplink,
                            title = notification.title,
                            body = notification.body,
                        ),
                    )
                }
                true
            }

            type == "in_app_update" -> {
                val updateType = notification.customData?.updateType
                Log.d(TAG, "In-app update notice updateType=$updateType")
                // in_app_update always counts as handled in-app, whatever its updateType,
                // including null.
                transactionNotices.emit(
                    InAppUpdateNotice(
                        updateType = updateType,
                        title = notification.title,
                        body = notification.body,
                        deeplink = notification.cta?.actionAttr?.deeplink,
                    ),
                )
                true
            }

            // The coin counts come as text in custom_data; an unreadable count is 0.
            type == "coin_reward" -> {
                val data = notification.customData
                Log.d(TAG, "Coin reward earned=${data?.coinsEarned}, total=${data?.totalCoins}")
                // For example, coins_earned "15" gives 15 and "abc" gives 0, but an unreadable
                // streak_length stays null. The dismiss time is fixed at 3000, and message and
                // body both carry the notification body.
                coinRewards.emit(
                    CoinRewardUpdate(
                        coinsEarned = data?.coinsEarned?.toIntOrNull() ?: 0,
                        totalCoins = data?.totalCoins?.toIntOrNull() ?: 0,
                        rewardId = data?.rewardId,
                        rewardCode = data?.rewardCode,
                        ruleId = data?.ruleId,
                        streakLength = data?.streakLength?.toIntOrNull(),
                        message = notification.body,
                        title = notification.title,
                        body = notification.body,
                        ctaText = notification.cta?.text,
                        layoutType = layoutType,
                        autoDismissDuration = 3000L,
                        imageUrl = notification.imageUrl,
                        iconUrl = notification.largeIconUrl,
                        iconType = null,
                        bonusImageUrl = null,
                        bonusImageType = null,
                        viewType = null,
                        streakInfo = null,
                        viewInfoItems = emptyList(),
                    ),
                )
                true
            }

            // Checked after the typed branches, so a coin_reward whose layoutType is silent still
            // emits its reward; only other types are silenced by layout.
            type == "silent" || layoutType == "silent" -> {
                Log.d(TAG, "Silent notification — no UI surfaced")
                true
            }

            else -> false
        }

        if (!handledAsInApp) {
            showPushNotification(notification)
        }

        Log.d(TAG, "triggerCallback url=${notification.callbackUrl}")
        // Runs for every route, including silent notifications and suppressed nudges. sendCallback
        // skips blank URLs and logs failures itself.
        callbackClient.sendCallback(notification.callbackUrl)
    }

    /** Decides whether a nudge should reach the user. */
    private suspend fun shouldShowNudge(): Boolean {
        val session = tokenManager.loadSession()
        // A missing session or a guest session counts as inactive.
        val isActiveSession = session != null && !session.isGuest
        // Nudges always show for users in India; elsewhere only with an eligible session
        val isIndia = CountryCodeResolver.countryFor(getTimeZoneId()) == "IN"
        // For example, a guest whose time zone resolves to IN gets the nudge, while the same guest
        // in a zone resolving elsewhere does not.
        return isIndia || isActiveSession
    }

    /** The device time zone id, as MainApplication records it at start. */
    private fun getTimeZoneId(): String = AppContextUtils.timeZoneId ?: TimeZone.getDefault().id

    private suspend fun showPushNotification(notification: Notification2) {
        // Uses the same fallback id format as MqttRepository's dedup key, e.g. type promo with
        // timestamp 42 gives promo_42.
        val notificationId =
            notification.notificationId ?: ("${notification.type}_${notification.timestamp}")

        // The stored row leaves the body-top, icon, auto-dismiss and custom-data fields null.
        // priorityOrder ranks case-insensitively: high gives 2, medium or normal gives 1, and null
        // or any other value gives 0.
        val entity = MqttNotification(
            notificationId = notificationId,
            type = notification.type,
            title = notification.title,
            body = notification.body,
            bodyTopV1 = null,
            image = notification.imageUrl,
            iconAttachmentType = null,
            iconAttachmentPath = null,
            iconAttachmentTypeTopV1 = null,
            iconAttachmentPathTopV1 = null,
            isPersistent = notification.isPersistent,
            priority = notification.priority,
            priorityOrder = when (notification.priority?.uppercase()) {
                "HIGH" -> 2
                "MEDIUM", "NORMAL" -> 1
                else -> 0
            },
            cta = Cta(notification.cta?.text, ActionAttr(notification.cta?.actionAttr?.deeplink), null),
            callbackUrl = notification.callbackUrl,
            layoutType = notification.layoutType,
            autoDismissDuration = null,
            customData = null,
            timestamp = notification.timestamp,
        )

        // Stored before anything is shown, so if the insert throws, no order notice, push or
        // callback follows.
        notificationDao.mqttNotificationModelDao.insert(entity)

        val serviceName = notification.serviceName?.lowercase()
        // Compared lowercased, so Puja or YODA also match.
        if (serviceName == "puja" || serviceName == "yoda") {
            Log.d(
                TAG,
                "Transaction notice service=$serviceName, orderId=${notification.customData?.orderId}, layout=${notification.layoutType}",
            )
            orderUpdates.emit(
                TransactionNotice(
                    notificationId = notification.notificationId,
                    orderId = notification.customData?.orderId,
                    serviceName = notification.serviceName,
                    channel = notification.channel,
                    title = notification.title,
                    body = notification.body,
                    layoutType = notification.layoutType,
                ),
            )
        }

        // Video-delivery messages go to the order-update channel and play a sound;
        // every other push uses the transaction channel.
        val showPushDelivery = notification.intentType == "video_delivery"
        Log.d(
            TAG,
            "Showing push notification id=$notificationId, videoDelivery=$showPushDelivery",
        )
        // The deeplink comes from the CTA block, and the id matches the stored row's
        // notificationId, so both refer to the same notification.
        notificationDisplayer.display(
            NotificationPayload2(
                notificationId = notificationId,
                title = notification.title,
                body = notification.body,
                imageUrl = notification.imageUrl,
                largeIconUrl = notification.largeIconUrl,
                deeplink = notification.cta?.actionAttr?.deeplink,
                channelId = if (showPushDelivery) "ORDER_UPDATE_NOTIFICATION" else "TRANSACTION_NOTIFICATION",
                isPersistent = notification.isPersistent,
                playSound = showPushDelivery,
                source = PushProvider.MQTT,
            ),
        )
    }

}
