package mandir.network.response

@u90.h
data class ToolCoinSpends(
    val locked: ToolStateDescription? = null,
    val balanceError: ToolStateDescription? = null,
    val ctaSecondary: ToolStateDescription? = null,
    val secondaryDesc: String? = null,
    val milestoneText: String? = null,
) {
    // Decoding constructor: each bit of seen marks a field present in the input.
    constructor(
        seen: Int,
        locked: ToolStateDescription?,
        balanceError: ToolStateDescription?,
        ctaSecondary: ToolStateDescription?,
        secondaryDesc: String?,
        milestoneText: String?,
    ) : this(
        if ((seen and 0x1) == 0) null else locked,
        if ((seen and 0x2) == 0) null else balanceError,
        if ((seen and 0x4) == 0) null else ctaSecondary,
        if ((seen and 0x8) == 0) null else secondaryDesc,
        if ((seen and 0x10) == 0) null else milestoneText,
    )

    companion object
}
