package com.fennevia.service

import android.content.Context
import app.callback.Dispatcher
import app.notification2.NotificationDisplayer
import app.notification3.NotificationPayload2
import app.notification3.PushProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notification.NotificationChannels
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Shows a push: the app's push handlers (the Koin list of Dispatchers: alarm syncs, "mandir" transactional payloads) take
 * the data they claim; any other push shows its title and message through the app's NotificationDisplayer.
 */
object NotificationHelper : KoinComponent {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun createNotificationChannel(context: Context) {
        NotificationChannels(context).createChannels()
    }

    fun showNotification(context: Context, title: String, message: String, data: Map<String, String>) {
        val handler = get<List<Dispatcher>>().firstOrNull { it.matches(data) }
        if (handler != null) {
            scope.launch { handler.dispatch(data) }
            return
        }
        val payload = NotificationPayload2(
            notificationId = data["notification_id"] ?: "$title$message".hashCode().toString(),
            title = title,
            body = message,
            imageUrl = data["image"] ?: data["image_url"],
            deeplink = data["deeplink"] ?: data["intent_link"],
            source = PushProvider.FCM,
        )
        val displayer = get<NotificationDisplayer>()
        scope.launch { displayer.display(payload) }
    }
}
