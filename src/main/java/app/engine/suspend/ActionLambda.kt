/*
 * Runs one of several suspend actions, chosen by kind, on the stored target, passing the stored id
 * as its number. Kind decides which type target is cast to, so a target of a different type makes
 * the cast throw ClassCastException.
 */
package app.engine.suspend

import app.compose3.SkuLayoutTheme
import app.flow8.CoinsBalanceStore
import app.mqtt2.MqttSessionManager
import app.dorretro.DorreTroController
import carousel.MediaCarouselPayload
import concurrency.delay
import core.update
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Brush
import org.slf4j.helpers.q_2
import scrolling.animateScrollBy

internal class ActionLambda(
    private val target: Any,
    private val id: Int,
    private val kind: Int,
) : (suspend CoroutineScope.() -> Unit) {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> (target as ReminderSyncer).pollReminders(id)
            // Scrolls by the gap between id and the current index: with id 7 and current index 3,
            // it passes 4.
            1 -> with(target as SkuLayoutTheme) { listState.animateScrollBy(id - listState.position.currentIndex(), animationSpec) }
            2 -> {
                val this_ = target as CoinsBalanceStore
                // copy keeps every other field of the stored data and only sets balance to id.
                this_.dataStore.update { coinsBalanceData -> coinsBalanceData.copy(balance = id) }
            }
            3 -> {
                // The 500 ms wait runs before the notification with this id is cancelled.
                delay(500L)
                val context = (target as DorreTroController).context
                val audioManager = Brush(context)
                audioManager.notificationManager.cancel(null, id)
            }
            4 -> (target as MediaCarouselPayload).carouselState.scrollTo(id)
            else -> {
                val applicationContext = q_2.u()
                val tokenManager = target as MqttSessionManager
                val userPreferences = target.userPreferences
                applicationContext.loadValue(tokenManager.tokenManager, userPreferences)
                val freshToken = q_2.u().cachedValue
                // Fall back to the guest id only if the identity did not change again meanwhile.
                if (tokenManager.reconnectCount.get() == id && !freshToken.isNullOrEmpty()) {
                    tokenManager.connectAsGuest(freshToken)
                }
            }
        }
    }
}
