package app.calendar3

import androidx.compose.ui.unit.Dp as f_2
import app.lanvomex.model.UpcomingEventsPayload
import app.audio.AudioPolicyBase

/**
 * Holds everything one month view needs; upcoming stays null while nothing has arrived yet.
 */
data class MonthSelection(
    val filters: Set<PlannerCategory>,
    val date: String?,
    val viewedQuickActions: Set<String>,
    val bottomInset: f_2,
    val upcoming: UpcomingEventsPayload?,
    val monthSwitch: AudioPolicyBase,
    val upcomingLoading: Boolean,
    val onMonthRetry: () -> Unit,
)
