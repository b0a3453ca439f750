package com.fennevia.service

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.preferences.TokenManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.flow.FcmTokenHandler
import java.util.Date

/** The signed-in session as PushNotificationService reads it. The app records no login time, so [lastLoginShown] stays null. */
data class SessionData(
    val token: String?,
    val accountId: String?,
    val lastLoginShown: Date? = null,
)

/** The user's notification sync setting. */
data class NotificationSyncSettings(val notifications: Boolean?)

/**
 * PushNotificationService's account side: hands a new FCM token to the app's FcmTokenHandler, reads the session from
 * TokenManager, and keeps which push messages were displayed or shown on this device.
 */
class FirebaseMessagingAuthHelper(private val context: Context) : KoinComponent {
    private val tokenManager: TokenManager by inject()
    private val fcmTokenHandler: FcmTokenHandler by inject()
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    fun updateDeviceToken(ip: String, appVersion: String, token: String): Flow<AccountEvent<Unit>> = flow {
        fcmTokenHandler.onNewToken(token)
        emit(AccountEvent.Success(Unit))
    }

    /** True while notifications are enabled for the app. */
    fun canDisplayNotification(messageId: String): Flow<Boolean> = flow {
        emit(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }

    fun getSessionData(): Flow<SessionData?> = flow {
        val session = tokenManager.loadSession()
        emit(session?.let {
            SessionData(
                token = it.accessToken,
                accountId = if (it.isGuest) AuthSessionHelper.COACH_ACCOUNT else it.userId,
            )
        })
    }

    fun markAsShown(messageId: String) {
        prefs.edit().putBoolean(SHOWN + messageId, true).apply()
    }

    fun isMessageDisplayed(messageId: String): Flow<Boolean> = flow {
        emit(prefs.getBoolean(DISPLAYED + messageId, false))
    }

    fun setMessageDisplayed(messageId: String, displayed: Boolean) {
        prefs.edit().putBoolean(DISPLAYED + messageId, displayed).apply()
    }

    /** The app has no notification sync: the setting is off. */
    fun getNotificationSyncSettings(): Flow<AccountEvent<NotificationSyncSettings>> =
        flowOf(AccountEvent.Success(NotificationSyncSettings(notifications = false)))

    /** The app's backend takes no notification uploads: answers a failure (never reached while the sync is off). */
    fun sendNotification(
        apptag: String,
        type: String,
        videoId: String?,
        isShort: String,
        videoTitle: String?,
        videoImage: String?,
        videoDescription: String?,
        channelId: String?,
        channelName: String?,
        channelProfile: String?,
        stoptime: String?,
    ): Flow<AccountEvent<Unit>> = flowOf(AccountEvent.Failure("notification sync is not supported"))

    private companion object {
        const val PREFS_NAME = "push_messages"
        const val SHOWN = "shown_"
        const val DISPLAYED = "displayed_"
    }
}
