/*
 * Records that the system notification permission popup was shown. It bumps a stored counter,
 * keeps the result in countState and reports a permission impression for the Mandir screen that
 * carries that count. Both variants do the same.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import analytics4.ChannelType
import analytics4.PermissionAnalytics
import analytics4.PermissionType
import analytics4.PromptStyle
import app.ui6.AppScreens
import kotlinx.coroutines.CoroutineScope

class NotificationPermissionCoroutine(
    private val analytics: PermissionAnalytics,
    private val countState: MutableState<Int>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Store the popup count and report the permission prompt
                countState.value = AppScreens.incrementCount("notification_system_popup_shown_count")
                // Runs after the assignment, so the impression carries the count returned by
                // incrementCount, converted to text.
                analytics.trackPermissionImpression(
                    PermissionType.NOTIFICATION_PERMISSION.value,
                    "Mandir",
                    PromptStyle.SYSTEM_POPUP.value,
                    ChannelType.NOTIFICATION.value,
                    countState.value.toString()
                )
            }
            else -> {
                // Uses the same counter key as variant 0, so both branches share one count.
                countState.value = AppScreens.incrementCount("notification_system_popup_shown_count")
                analytics.trackPermissionImpression(
                    PermissionType.NOTIFICATION_PERMISSION.value,
                    "Mandir",
                    PromptStyle.SYSTEM_POPUP.value,
                    ChannelType.NOTIFICATION.value,
                    countState.value.toString()
                )
            }
        }
    }
}
