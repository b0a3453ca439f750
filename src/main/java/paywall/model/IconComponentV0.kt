package paywall.model

import kotlinx.serialization.Serializable

/**
 * Only url is required; every other field may be absent and falls back to its default.
 */
@Serializable
data class IconComponentV0(
    val url: String,
    val contentDescription: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val tintColor: String? = null,
    val hasBg: Boolean = false,
    val bgColor: String? = null,
    val badge: BadgeComponentV0? = null,
)
