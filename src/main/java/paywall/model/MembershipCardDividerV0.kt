package paywall.model

/**
 * Width defaults to 1; color and style stay null when absent.
 */
@u90.h
data class MembershipCardDividerV0(
    val width: Int = 1,
    val color: String? = null,
    val style: String? = null
)
