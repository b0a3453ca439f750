package mandir.network.response

import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

/**
 * Every field is optional, so a missing key decodes to null.
 */
@Serializable
data class MandirTaskListStyle(
    val background: FailureLambda? = null,
    val header: TextComponent? = null,
    val indexText: TextComponent? = null,
    val iconText: TextComponent? = null,
    val completionThresholdPct: Int? = null,
) {
    companion object
}
