package paywall.model

import kotlinx.serialization.Serializable

/**
 * Only text is required; colors stay null when absent.
 */
@Serializable
data class MembershipStatusChipV0(
    val text: String,
    val textColor: String? = null,
    val bgColor: String? = null,
)
