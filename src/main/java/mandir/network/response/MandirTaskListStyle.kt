package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

/**
 * Every field is optional, so a missing key decodes to null.
 */
@Serializable
data class MandirTaskListStyle(
    val background: MandirStreakGradient? = null,
    val header: TextComponent? = null,
    @SerialName("index_text") val indexText: TextComponent? = null,
    @SerialName("icon_text") val iconText: TextComponent? = null,
    @SerialName("completion_threshold_pct") val completionThresholdPct: Int? = null,
) {
    /** The label over a task's number (the task sheet's name for [indexText]). */
    val countText: TextComponent? get() = indexText

    /** The label under a done task's mark (the task sheet's name for [iconText]). */
    val completedText: TextComponent? get() = iconText

    companion object
}
