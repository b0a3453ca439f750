package app.flow3

import kotlinx.serialization.Serializable

@Serializable(with = DeeplinkLandingResponseSerializer::class)
public data class DeeplinkLandingResponse(
  public val deeplink: String? = null,
  public val landingType: String? = null,
) {
  // Used by the serializer: each bit of seen tells whether the matching field was decoded.
  public constructor(seen: Int, deeplink: String?, landingType: String?) : this(
    if ((seen and 1) == 0) null else deeplink,
    if ((seen and 2) == 0) null else landingType,
  )
}
