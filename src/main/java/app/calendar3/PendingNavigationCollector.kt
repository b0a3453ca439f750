/*
 * Consumes a pending navigation target once its lifecycle condition is met. Kind 0 reads a section
 * target and kind 1 a day target. Both return at once when pendingState is null. Otherwise they
 * suspend, then read the shared pending value and clear it to null before acting, so each target
 * is handled once.
 */
package app.calendar3

import com.fennevia.common.navigation.NavRequest
import com.fennevia.common.navigation.LanvomexDayTarget
import com.fennevia.common.navigation.LanvomexSectionTarget
import kotlinx.coroutines.CoroutineScope
import app.lorsanix.detail.LanvomexScreens

class PendingNavigationCollector(
    private val lifecycleOwner: androidx.lifecycle.r_2,
    private val pendingState: r2.z0_2,
    private val flagState: r2.z0_2,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (pendingState.value == null) {
                    return
                }
                // Wait until the lifecycle state flow satisfies the condition before consuming the target
                a90.t_2.s(
                    a90.t_2.g((lifecycleOwner as androidx.lifecycle.a0_2).j),
                    a90.b2_2(2, 26, null)
                )
                val pending = LanvomexSectionTarget.pending.value as String?
                LanvomexSectionTarget.pending.value = null
                // Only the "upcoming-events" section sets the flag; any other value is cleared and
                // ignored.
                if (pending == "upcoming-events") {
                    flagState.value = true
                }
            }
            else -> {
                if (pendingState.value == null) {
                    return
                }
                a90.t_2.s(
                    a90.t_2.g((lifecycleOwner as androidx.lifecycle.a0_2).j),
                    a90.b2_2(2, 28, null)
                )
                // Same wait as kind 0, with a different second argument to b2_2.
                val request = LanvomexDayTarget.pending.value as NavRequest?
                LanvomexDayTarget.pending.value = null
                // A null request leaves flagState unchanged, and otherwise it receives the
                // day-sheet state for that year, month and day.
                request?.let {
                    flagState.value = LanvomexScreens.daySheetState(
                        request.year,
                        request.month,
                        request.day
                    )
                }
            }
        }
    }
}
