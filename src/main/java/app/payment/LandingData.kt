package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer is set explicitly, so its descriptor, not the plugin, decides the wire names.
 */
@Serializable(with = LandingDataSerializer::class)
public data class LandingData(
    @SerialName("success_deeplink") public val successDeeplink: String? = null,
) {
    // Used by the serializer; without bit 0 in seen the deeplink stays null
    internal constructor(
        seen: Int,
        successDeeplink: String?,
    ) : this(
        successDeeplink = if ((seen and 1) == 0) null else successDeeplink,
    )

    public companion object
}
