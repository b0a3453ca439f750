/*
 * Holds the pill's display settings: gradients for the normal and completed background, an
 * optional welcome task, a radius in dp and a seek bar colour string. Every field defaults to
 * null. The secondary constructor takes a presence mask whose bits 0x1 to 0x10 follow declaration
 * order, so seen 0x5 keeps only background and welcomeTask.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MandirTaskPill(
    val background: MandirStreakGradient? = null,
    @SerialName("background_complete") val backgroundComplete: MandirStreakGradient? = null,
    @SerialName("welcome_task") val welcomeTask: MandirPillWelcomeTask? = null,
    @SerialName("pill_radius_dp") val pillRadiusDp: Int? = null,
    @SerialName("seek_bar_color") val seekBarColor: String? = null,
) {
    // Decoding constructor: each bit of seen marks a field present in the input.
    constructor(
        seen: Int,
        background: MandirStreakGradient?,
        backgroundComplete: MandirStreakGradient?,
        welcomeTask: MandirPillWelcomeTask?,
        pillRadiusDp: Int?,
        seekBarColor: String?,
    ) : this(
        if ((seen and 0x1) == 0) null else background,
        if ((seen and 0x2) == 0) null else backgroundComplete,
        if ((seen and 0x4) == 0) null else welcomeTask,
        if ((seen and 0x8) == 0) null else pillRadiusDp,
        if ((seen and 0x10) == 0) null else seekBarColor,
    )

    companion object
}
