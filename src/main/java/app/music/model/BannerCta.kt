package app.music.model

import kotlinx.serialization.Serializable

/**
 * Decoded and encoded by BannerCtaSerializer, not a plugin-generated serializer.
 */
@Serializable(with = BannerCtaSerializer::class)
data class BannerCta(
    val actionType: String = "",
    val deeplink: String = ""
)
