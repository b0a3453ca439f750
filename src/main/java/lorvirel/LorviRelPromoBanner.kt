package lorvirel

import kotlinx.serialization.Serializable

/**
 * Encoded by a hand-written serializer; every field besides title may be null.
 */
@Serializable(with = LorviRelPromoBannerSerializer::class)
data class LorviRelPromoBanner(
    val title: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val badgeText: String? = null,
    val subText: String? = null,
    val visibleWhen: String? = null
)
