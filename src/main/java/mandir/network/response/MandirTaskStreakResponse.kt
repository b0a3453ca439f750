package mandir.network.response

import kotlinx.serialization.Serializable

/**
 * Missing counts decode as 0 and missing items as an empty list, so callers need no null checks
 * for them.
 */
@Serializable
data class MandirTaskStreakResponse(
    val totalDays: Int = 0,
    val streakCount: Int = 0,
    val streak: MandirStreakSection? = null,
    val streakTask: MandirStreakTaskSection? = null,
    val items: List<MandirStreakDayItem> = emptyList(),
)
