/*
 * Converts DeeplinkLandingRequest to and from a structured format such as JSON, using a descriptor
 * of eleven optional snake_case elements. The element order in the init block fixes each index.
 * That same index is used by childSerializers, by the branches of deserialize, by the bit each
 * branch sets and by the parameter order of the request's bitmask constructor, so all of these
 * must change together. Decoding reads keys in any order into locals and builds the request at the
 * end; encoding writes only the fields that differ from their defaults, unless the encoder asks
 * for defaults. The suppressions let the file use the library's internal serializer and descriptor
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject

object DeeplinkLandingRequestSerializer : GeneratedSerializer<DeeplinkLandingRequest> {
  /**
   * Built once in init and shared by all three methods; every when branch and bit below refers to
   * its element indices.
   */
  override val descriptor: SerialDescriptor

  init {
    // The serial name is the fixed string passed here, and 11 is the element count, which matches
    // the lazySerializers array size and the highest bit, 1024.
    val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.navigation.bff.DeeplinkLandingRequest",
        this, 11)
    // The true flag marks each element optional, so a missing key is not an error and the field
    // keeps its default.
    serialDescriptor.addElement("session_type", true)
    serialDescriptor.addElement("sdk_results", true)
    serialDescriptor.addElement("utm_source", true)
    serialDescriptor.addElement("utm_medium", true)
    serialDescriptor.addElement("utm_campaign", true)
    serialDescriptor.addElement("utm_content", true)
    serialDescriptor.addElement("utm_term", true)
    serialDescriptor.addElement("install_referrer", true)
    serialDescriptor.addElement("appsflyer_conversion_data", true)
    serialDescriptor.addElement("facebook_conversion_data", true)
    serialDescriptor.addElement("resolved_deeplink", true)
    descriptor = serialDescriptor
  }

  /**
   * Returns one serializer per element index, in descriptor order; index 1 is the non-nullable map
   * serializer, and the rest are nullable String or JsonObject serializers.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val EmptyStringMap: Lazy<KSerializer<*>> = DeeplinkLandingRequest.`lazySerializers`[1]!!
    return arrayOf(String.serializer().nullable,
        EmptyStringMap.value,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        JsonObject.serializer().nullable,
        JsonObject.serializer().nullable,
        String.serializer().nullable)
  }

  /**
   * Casting the shared map serializer to a Map<String, String> serializer cannot be checked at
   * runtime, which is why the warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): DeeplinkLandingRequest {
    val serialDescriptor: SerialDescriptor = descriptor
    // Bit i is set once element i has been read. For example, input with only sdk_results and
    // utm_source ends with 2 or 4 = 6, so the constructor keeps those two values and defaults the
    // other nine.
    var bitMask0: Int = 0
    val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
    val EmptyStringMap: Lazy<KSerializer<*>> = DeeplinkLandingRequest.`lazySerializers`[1]!!
    var input: Int
    var local0: String? = null
    var local1: Map<String, String>? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6: String? = null
    var local7: String? = null
    var local8: JsonObject? = null
    var local9: JsonObject? = null
    var local10: String? = null
    // Loops until decodeElementIndex returns -1, the end-of-structure marker; keys may arrive in
    // any order, and any index outside 0..10 throws UnknownFieldException.
    while (true) {
      input = composite.decodeElementIndex(serialDescriptor)
      when(input) {
        -1 -> break
        // An explicit null still sets the bit; the constructor then passes that null through,
        // which equals the default anyway.
        0 -> {
          local0 = composite.decodeNullableSerializableElement(serialDescriptor, 0,
              String.serializer(), local0)
          bitMask0 = bitMask0 or 1
          continue
        }
        1 -> {
          // sdk_results uses the non-nullable map serializer, so when bit 2 is set, local1 holds a
          // map and the constructor's !! has a value to unwrap.
          local1 = composite.decodeSerializableElement(serialDescriptor, 1, EmptyStringMap.value
              as KSerializer<Map<String, String>>, local1)
          bitMask0 = bitMask0 or 2
          continue
        }
        2 -> {
          local2 = composite.decodeNullableSerializableElement(serialDescriptor, 2,
              String.serializer(), local2)
          bitMask0 = bitMask0 or 4
          continue
        }
        3 -> {
          local3 = composite.decodeNullableSerializableElement(serialDescriptor, 3,
              String.serializer(), local3)
          bitMask0 = bitMask0 or 8
          continue
        }
        4 -> {
          local4 = composite.decodeNullableSerializableElement(serialDescriptor, 4,
              String.serializer(), local4)
          bitMask0 = bitMask0 or 16
          continue
        }
        5 -> {
          local5 = composite.decodeNullableSerializableElement(serialDescriptor, 5,
              String.serializer(), local5)
          bitMask0 = bitMask0 or 32
          continue
        }
        6 -> {
          local6 = composite.decodeNullableSerializableElement(serialDescriptor, 6,
              String.serializer(), local6)
          bitMask0 = bitMask0 or 64
          continue
        }
        7 -> {
          local7 = composite.decodeNullableSerializableElement(serialDescriptor, 7,
              String.serializer(), local7)
          bitMask0 = bitMask0 or 128
          continue
        }
        8 -> {
          local8 = composite.decodeNullableSerializableElement(serialDescriptor, 8,
              JsonObject.serializer(), local8)
          bitMask0 = bitMask0 or 256
          continue
        }
        9 -> {
          local9 = composite.decodeNullableSerializableElement(serialDescriptor, 9,
              JsonObject.serializer(), local9)
          bitMask0 = bitMask0 or 512
          continue
        }
        10 -> {
          local10 = composite.decodeNullableSerializableElement(serialDescriptor, 10,
              String.serializer(), local10)
          bitMask0 = bitMask0 or 1024
          continue
        }
        else -> throw UnknownFieldException(input)
      }
    }
    // Runs only after the loop ends on -1; an exception thrown inside the loop skips it.
    composite.endStructure(serialDescriptor)
    // The argument order must match the bitmask constructor: the mask comes first, then the fields
    // by index.
    return DeeplinkLandingRequest(bitMask0, local0, local1, local2, local3, local4, local5,
        local6, local7, local8, local9, local10)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: DeeplinkLandingRequest) {
    val serialDescriptor: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
    val EmptyStringMap: Lazy<KSerializer<*>> = DeeplinkLandingRequest.`lazySerializers`[1]!!
    // Writes the field when the encoder is set to include defaults or when the value differs from
    // its null default; with default Json settings, a request with only utmSource = "x" encodes as
    // {"utm_source":"x"}.
    if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || `value`.`sessionType` != null)
        {
      composite.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(),
          `value`.`sessionType`)
    }

    // The default here is an empty map, so any map with at least one entry is written, while an
    // empty map is written only when defaults are requested.
    if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || `value`.`sdkResults` !=
        (emptyMap<String, String>())) {
      composite.encodeSerializableElement(serialDescriptor, 1, EmptyStringMap.value as
          KSerializer<Map<String, String>>, `value`.`sdkResults`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || `value`.`utmSource` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(),
          `value`.`utmSource`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || `value`.`utmMedium` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(),
          `value`.`utmMedium`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || `value`.`utmCampaign` != null)
        {
      composite.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(),
          `value`.`utmCampaign`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || `value`.`utmContent` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(),
          `value`.`utmContent`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || `value`.`utmTerm` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(),
          `value`.`utmTerm`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || `value`.`installReferrer` !=
        null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(),
          `value`.`installReferrer`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 8) ||
        `value`.`appsflyerConversionData` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 8, JsonObject.serializer(),
          `value`.`appsflyerConversionData`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 9) ||
        `value`.`facebookConversionData` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 9, JsonObject.serializer(),
          `value`.`facebookConversionData`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || `value`.`resolvedDeeplink` !=
        null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(),
          `value`.`resolvedDeeplink`)
    }

    // Closes the object; the elements above are written in index order whenever they are written.
    composite.endStructure(serialDescriptor)
  }
}
