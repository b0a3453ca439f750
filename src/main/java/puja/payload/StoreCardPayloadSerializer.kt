/*
 * Reads and writes StoreCardPayload as an object with seventeen optional keys, from title at index
 * 0 to astro_suggestion at index 16. The descriptor's element order is the contract shared by
 * childSerializers, the when branches in deserialize, the checks in serialize and the positional
 * constructor call, so adding or moving a key means changing all four together. Single components
 * use their own serializers wrapped as nullable. The four list fields, at indexes 3, 4, 10 and 12,
 * take their serializers from StoreCardPayload.childSerializers. Missing keys fall back to null or
 * an empty list, and fields still holding those values are skipped on output unless the format
 * encodes defaults.
 */
package puja.payload

import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.InsetsComponentSerializer
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.LabelComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import puja.model.SuggestedWhyRecommended
import puja.model.SuggestedWhyRecommendedSerializer

internal object StoreCardPayloadSerializer : GeneratedSerializer<StoreCardPayload> {
  /**
   * Each addElement call assigns the next index, so a line's position here is the index used in
   * every other member. Every flag is true, which lets any key be absent.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.StoreCardPayload", this, 17).apply {
        addElement("title", true)
        addElement("tag", true)
        // The key text lable is what the input must carry for the label field at index 2.
        addElement("lable", true)
        addElement("meta_rows", true)
        addElement("locations", true)
        addElement("locations_title", true)
        addElement("locations_cta", true)
        addElement("date", true)
        addElement("rating", true)
        addElement("social_proof_text", true)
        addElement("social_proof_avatars", true)
        addElement("pm_nudge", true)
        addElement("images", true)
        addElement("media", true)
        addElement("countdown", true)
        addElement("inset", true)
        addElement("astro_suggestion", true)
      }

  /**
   * Entry i must be the serializer for descriptor element i. The list entries at 3, 4, 10 and 12
   * are read from the shared array through .value, while the rest wrap component serializers as
   * nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    TitleComponentSerializer.nullable,
    TagComponentSerializer.nullable,
    LabelComponentSerializer.nullable,
    StoreCardPayload.childSerializers[3].value,
    StoreCardPayload.childSerializers[4].value,
    TitleComponentSerializer.nullable,
    ButtonComponentSerializer.nullable,
    LabelComponentSerializer.nullable,
    StoreCardRatingPayloadSerializer.nullable,
    TitleComponentSerializer.nullable,
    StoreCardPayload.childSerializers[10].value,
    TextBoxPayloadSerializer.nullable,
    StoreCardPayload.childSerializers[12].value,
    MediaComponentSerializer.nullable,
    L2CountdownTimerPayloadSerializer.nullable,
    InsetsComponentSerializer.nullable,
    SuggestedWhyRecommendedSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): StoreCardPayload {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val serializers = StoreCardPayload.childSerializers
    // Each local starts null, so a key the input omits stays distinguishable until the constructor
    // call. The list locals are typed List<*> because their element types come only from the
    // shared serializers.
    var title: TitleComponent? = null
    var tag: TagComponent? = null
    var label: LabelComponent? = null
    var metaRows: List<*>? = null
    var locations: List<*>? = null
    var locationsTitle: TitleComponent? = null
    var locationsCta: ButtonComponent? = null
    var date: LabelComponent? = null
    var rating: StoreCardRatingPayload? = null
    var socialProofText: TitleComponent? = null
    var socialProofAvatars: List<*>? = null
    var pmNudge: TextBoxPayload? = null
    var images: List<*>? = null
    var media: MediaComponent? = null
    var countdown: L2CountdownTimerPayload? = null
    var inset: Inset? = null
    var astroSuggestion: SuggestedWhyRecommended? = null
    var decoding = true
    while (decoding) {
      // Keys may come in any order, and each branch stores into the matching local. -1 ends the
      // loop, and any index above 16 throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> decoding = false
        0 -> title = composite.decodeNullableSerializableElement(descriptor, index, TitleComponentSerializer, title)
        1 -> tag = composite.decodeNullableSerializableElement(descriptor, index, TagComponentSerializer, tag)
        // Index 2 reads the lable key into label, using the same serializer that date uses at
        // index 7.
        2 -> label = composite.decodeNullableSerializableElement(descriptor, index, LabelComponentSerializer, label)
        // Element decoding goes through serializers[3]. Passing metaRows as the previous value
        // hands the list read so far to that serializer if the key appears again.
        3 -> metaRows = composite.decodeSerializableElement(descriptor, index, serializers[3].value, metaRows) as List<*>
        4 -> locations = composite.decodeSerializableElement(descriptor, index, serializers[4].value, locations) as List<*>
        5 -> locationsTitle = composite.decodeNullableSerializableElement(descriptor, index, TitleComponentSerializer, locationsTitle)
        6 -> locationsCta = composite.decodeNullableSerializableElement(descriptor, index, ButtonComponentSerializer, locationsCta)
        7 -> date = composite.decodeNullableSerializableElement(descriptor, index, LabelComponentSerializer, date)
        8 -> rating = composite.decodeNullableSerializableElement(descriptor, index, StoreCardRatingPayloadSerializer, rating)
        9 -> socialProofText = composite.decodeNullableSerializableElement(descriptor, index, TitleComponentSerializer, socialProofText)
        10 -> socialProofAvatars = composite.decodeSerializableElement(descriptor, index, serializers[10].value, socialProofAvatars) as List<*>
        11 -> pmNudge = composite.decodeNullableSerializableElement(descriptor, index, TextBoxPayloadSerializer, pmNudge)
        12 -> images = composite.decodeSerializableElement(descriptor, index, serializers[12].value, images) as List<*>
        13 -> media = composite.decodeNullableSerializableElement(descriptor, index, MediaComponentSerializer, media)
        14 -> countdown = composite.decodeNullableSerializableElement(descriptor, index, L2CountdownTimerPayloadSerializer, countdown)
        15 -> inset = composite.decodeNullableSerializableElement(descriptor, index, InsetsComponentSerializer, inset)
        16 -> astroSuggestion = composite.decodeNullableSerializableElement(descriptor, index, SuggestedWhyRecommendedSerializer, astroSuggestion)
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must run after the loop ends, so the decoder finishes the object before the
    // payload is built.
    composite.endStructure(descriptor)
    // Arguments are positional, so their order must match StoreCardPayload's constructor. Several
    // neighbours share a type, such as title, locationsTitle and socialProofText, so a swap among
    // them would still compile. Lists absent from the input become empty: input holding only title
    // yields the title, four empty lists and twelve nulls.
    return StoreCardPayload(title, tag, label, metaRows ?: listOf<Any>(), locations ?: listOf<Any>(), locationsTitle, locationsCta, date, rating, socialProofText, socialProofAvatars ?: listOf<Any>(), pmNudge, images ?: listOf<Any>(), media, countdown, inset, astroSuggestion)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: StoreCardPayload) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val serializers = StoreCardPayload.childSerializers
    // Each line writes its key only when the format wants defaults or the value differs from its
    // default. A card with just a title, with defaults off, writes a single title key.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.tag != null) composite.encodeNullableSerializableElement(descriptor, 1, TagComponentSerializer, value.tag)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.label != null) composite.encodeNullableSerializableElement(descriptor, 2, LabelComponentSerializer, value.label)
    // List checks compare contents against an empty list, so any empty list is treated as the
    // default and its key is omitted. The cast is needed because the shared array holds
    // serializers of unknown type.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.metaRows != listOf<Any>()) composite.encodeSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<Any?>, value.metaRows)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.locations != listOf<Any>()) composite.encodeSerializableElement(descriptor, 4, serializers[4].value as SerializationStrategy<Any?>, value.locations)
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.locationsTitle != null) composite.encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.locationsTitle)
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.locationsCta != null) composite.encodeNullableSerializableElement(descriptor, 6, ButtonComponentSerializer, value.locationsCta)
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.date != null) composite.encodeNullableSerializableElement(descriptor, 7, LabelComponentSerializer, value.date)
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.rating != null) composite.encodeNullableSerializableElement(descriptor, 8, StoreCardRatingPayloadSerializer, value.rating)
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.socialProofText != null) composite.encodeNullableSerializableElement(descriptor, 9, TitleComponentSerializer, value.socialProofText)
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.socialProofAvatars != listOf<Any>()) composite.encodeSerializableElement(descriptor, 10, serializers[10].value as SerializationStrategy<Any?>, value.socialProofAvatars)
    if (composite.shouldEncodeElementDefault(descriptor, 11) || value.pmNudge != null) composite.encodeNullableSerializableElement(descriptor, 11, TextBoxPayloadSerializer, value.pmNudge)
    if (composite.shouldEncodeElementDefault(descriptor, 12) || value.images != listOf<Any>()) composite.encodeSerializableElement(descriptor, 12, serializers[12].value as SerializationStrategy<Any?>, value.images)
    if (composite.shouldEncodeElementDefault(descriptor, 13) || value.media != null) composite.encodeNullableSerializableElement(descriptor, 13, MediaComponentSerializer, value.media)
    if (composite.shouldEncodeElementDefault(descriptor, 14) || value.countdown != null) composite.encodeNullableSerializableElement(descriptor, 14, L2CountdownTimerPayloadSerializer, value.countdown)
    if (composite.shouldEncodeElementDefault(descriptor, 15) || value.inset != null) composite.encodeNullableSerializableElement(descriptor, 15, InsetsComponentSerializer, value.inset)
    if (composite.shouldEncodeElementDefault(descriptor, 16) || value.astroSuggestion != null) composite.encodeNullableSerializableElement(descriptor, 16, SuggestedWhyRecommendedSerializer, value.astroSuggestion)
    // endStructure closes the object opened by beginStructure and must come after every element
    // write.
    composite.endStructure(descriptor)
  }
}
