/*
 * Groups three ToolStateDescription values, keyed locked, balance_error and cta_secondary, with
 * two optional strings, secondary_desc and milestone_text. All fields default to null. The
 * secondary constructor keeps a field only when its bit is set in seen, from 0x1 for locked up to
 * 0x10 for milestoneText.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolCoinSpends(
    val locked: ToolStateDescription? = null,
    @SerialName("balance_error") val balanceError: ToolStateDescription? = null,
    @SerialName("cta_secondary") val ctaSecondary: ToolStateDescription? = null,
    @SerialName("secondary_desc") val secondaryDesc: String? = null,
    @SerialName("milestone_text") val milestoneText: String? = null,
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
