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
    companion object
}
