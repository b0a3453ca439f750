/*
 * A value holder for the month view: filters, date, viewed quick actions, inset, the upcoming
 * payload with its loading flag, and a retry callback.
 */
package app.calendar3

import androidx.compose.ui.unit.Dp
import app.lanvomex.model.UpcomingEventsPayload
import app.audio.AudioPolicyBase

data class MonthSelection(
    val filters: Set<PlannerCategory>,
    val date: String?,
    val viewedQuickActions: Set<String>,
    val bottomInset: Dp,
    val upcoming: UpcomingEventsPayload?,
    val monthSwitch: AudioPolicyBase,
    val upcomingLoading: Boolean,
    val onMonthRetry: () -> Unit,
)
