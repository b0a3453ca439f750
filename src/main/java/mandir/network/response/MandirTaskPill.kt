package mandir.network.response

@u90.h
data class MandirTaskPill(
    val background: MandirStreakGradient? = null,
    val backgroundComplete: MandirStreakGradient? = null,
    val welcomeTask: MandirPillWelcomeTask? = null,
    val pillRadiusDp: Int? = null,
    val seekBarColor: String? = null,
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
