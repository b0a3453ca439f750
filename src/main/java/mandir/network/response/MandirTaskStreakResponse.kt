/*
 * Holds a streak response whose counts default to 0 and whose items default to an empty list, so
 * absent keys never decode to a null list.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MandirTaskStreakResponse(
    @SerialName("total_days") val totalDays: Int = 0,
    @SerialName("streak_count") val streakCount: Int = 0,
    val streak: MandirStreakSection? = null,
    @SerialName("streak_task") val streakTask: MandirStreakTaskSection? = null,
    val items: List<MandirStreakDayItem> = emptyList(),
)
