/*
 * Holds the optional attribution and session values sent as the JSON body of a deeplink landing
 * call, with all encoding and decoding done by DeeplinkLandingRequestSerializer. Every field
 * defaults to null, except sdkResults, which defaults to an empty map. The serializer reads fields
 * into locals and records each seen key as a bit, then calls the bitmask constructor so that
 * unseen fields fall back to those defaults.
 */
package app.flow3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject

/**
 * Points the library at the handwritten serializer object, so the field names on the wire come
 * from its descriptor rather than from the property names.
 */
@Serializable(with = DeeplinkLandingRequestSerializer::class)
public data class DeeplinkLandingRequest(
  public val sessionType: String? = null,
  public val sdkResults: Map<String, String> = emptyMap(),
  public val utmSource: String? = null,
  public val utmMedium: String? = null,
  public val utmCampaign: String? = null,
  public val utmContent: String? = null,
  public val utmTerm: String? = null,
  public val installReferrer: String? = null,
  public val appsflyerConversionData: JsonObject? = null,
  public val facebookConversionData: JsonObject? = null,
  public val resolvedDeeplink: String? = null,
) {
  // Used by the serializer: each bit of seen tells whether the matching field was decoded;
  // fields whose bit is clear get their default value.
  public constructor(
    seen: Int,
    sessionType: String?,
    sdkResults: Map<String, String>?,
    utmSource: String?,
    utmMedium: String?,
    utmCampaign: String?,
    utmContent: String?,
    utmTerm: String?,
    installReferrer: String?,
    appsflyerConversionData: JsonObject?,
    facebookConversionData: JsonObject?,
    resolvedDeeplink: String?,
  ) : this(
    if ((seen and 1) == 0) null else sessionType,
    if ((seen and 2) == 0) emptyMap() else sdkResults!!,
    if ((seen and 4) == 0) null else utmSource,
    if ((seen and 8) == 0) null else utmMedium,
    if ((seen and 16) == 0) null else utmCampaign,
    if ((seen and 32) == 0) null else utmContent,
    if ((seen and 64) == 0) null else utmTerm,
    if ((seen and 128) == 0) null else installReferrer,
    if ((seen and 256) == 0) null else appsflyerConversionData,
    if ((seen and 512) == 0) null else facebookConversionData,
    if ((seen and 1024) == 0) null else resolvedDeeplink,
  )

  public companion object {
    // Has one slot per field index, but only index 1 (sdkResults) holds a serializer; the
    // serializer object reads that slot with !!, so it must stay filled.
    val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(11)
      .also {
        // PUBLICATION lets concurrent first reads each build a map serializer, while all callers
        // end up seeing one published instance.
        it[1] = lazy(LazyThreadSafetyMode.PUBLICATION) {
            MapSerializer(String.serializer(), String.serializer())
        }
      }
  }
}
