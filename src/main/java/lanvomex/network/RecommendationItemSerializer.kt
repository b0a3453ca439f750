/*
 * Converts RecommendationItem to and from an object with icon_url, header, subheader, visible and
 * cta at indices 0 to 4. Property names differ from keys for iconUrl and subHeader, so renaming
 * either side must keep the descriptor names as they are. Missing keys fall back to "" for the
 * strings, true for visible and null for cta, and serialize drops any field equal to those values
 * unless the format encodes defaults.
 */
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RecommendationItemSerializer : GeneratedSerializer<RecommendationItem> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.RecommendationItem") {
        element("icon_url", String.serializer().descriptor, isOptional = true)
        element("header", String.serializer().descriptor, isOptional = true)
        element("subheader", String.serializer().descriptor, isOptional = true)
        element("visible", Boolean.serializer().descriptor, isOptional = true)
        element("cta", Cta.serializer().nullable.descriptor, isOptional = true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Each element gets its own serializer entry in index order; the nullable wrapper on cta lets
    // a null be read or written there.
    val serial0: KSerializer<String> = String.serializer()
    val serial1: KSerializer<String> = String.serializer()
    val serial2: KSerializer<String> = String.serializer()
    val serial3: KSerializer<Boolean> = Boolean.serializer()
    val serial4: KSerializer<Cta?> = Cta.serializer().nullable
    return arrayOf(serial0, serial1, serial2, serial3, serial4)
  }

  public override fun deserialize(decoder: Decoder): RecommendationItem {
    val decInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // seen1 bits 0x1 to 0x10 follow element indices 0 to 4; the initial false of local3 is never
    // used, since visible reads it only when bit 0x8 is set.
    var seen1: Int = 0
    lateinit var local0: String
    lateinit var local1: String
    lateinit var local2: String
    var local3: Boolean = false
    var local4: Cta? = null

    loop@ while (true) {
      when (val index = decInput.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          local0 = decInput.decodeStringElement(descriptor, 0)
          seen1 = seen1 or 0x1
        }
        1 -> {
          local1 = decInput.decodeStringElement(descriptor, 1)
          seen1 = seen1 or 0x2
        }
        2 -> {
          local2 = decInput.decodeStringElement(descriptor, 2)
          seen1 = seen1 or 0x4
        }
        3 -> {
          local3 = decInput.decodeBooleanElement(descriptor, 3)
          seen1 = seen1 or 0x8
        }
        4 -> {
          // An absent cta and an explicit null both leave local4 null, the same as the default, so
          // the result uses local4 without checking bit 0x10.
          local4 = decInput.decodeNullableSerializableElement(descriptor, 4,
              Cta.serializer(), local4)
          seen1 = seen1 or 0x10
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    decInput.endStructure(descriptor)
    // Example: input {"header": "Try", "visible": false} gives seen1 = 0xA, iconUrl and subHeader
    // "", header "Try", visible false and cta null.
    return RecommendationItem(iconUrl = when (seen1 and 0x1) { 0x0 -> "" else -> local0 },
        header = when (seen1 and 0x2) { 0x0 -> "" else -> local1 },
        subHeader = when (seen1 and 0x4) { 0x0 -> "" else -> local2 },
        visible = when (seen1 and 0x8) { 0x0 -> true else -> local3 },
        cta = local4)
  }

  public override fun serialize(encoder: Encoder, `value`: RecommendationItem) {
    val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != "")
      compositeOutput.encodeStringElement(descriptor, 0, value.iconUrl)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.header != "")
      compositeOutput.encodeStringElement(descriptor, 1, value.header)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.subHeader != "")
      compositeOutput.encodeStringElement(descriptor, 2, value.subHeader)

    // visible defaults to true, so only false is written when defaults are skipped; an absent
    // visible decodes back to true.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.visible != true)
      compositeOutput.encodeBooleanElement(descriptor, 3, value.visible)

    // A null cta is omitted unless defaults are encoded.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.cta != null)
      compositeOutput.encodeNullableSerializableElement(descriptor, 4,
          Cta.serializer(), value.cta)
    compositeOutput.endStructure(descriptor)
  }
}
