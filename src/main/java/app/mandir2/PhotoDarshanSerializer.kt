/*
 * Converts PhotoDarshanComponent to and from any kotlinx.serialization format under the serial
 * name "photo_darshan", with 16 elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all address elements by those same indices 0 to 15,
 * so adding, removing or reordering a field means changing all four in step. Decoding starts every
 * field at its default, fills the fields in whatever order the format yields them, and requires
 * only darshan_media. Encoding always writes darshan_media and writes any other element only when
 * it differs from that same default or when the encoder asks for defaults.
 */
package app.mandir2

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Stateless singleton, so one instance serves every encode and decode call; the opt-ins cover the
 * internal generated-serializer types it builds on.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PhotoDarshanSerializer : GeneratedSerializer<PhotoDarshanComponent> {
    /**
     * The second addElement argument marks an element optional; only index 0 is false, which is
     * why deserialize checks for darshan_media alone. The count 16 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("photo_darshan", this, 16).apply {
            this.addElement("darshan_media", false)
            this.addElement("darshan_info", true)
            this.addElement("code", true)
            this.addElement("carpet", true)
            this.addElement("thali", true)
            this.addElement("interactions_left", true)
            this.addElement("interactions_right", true)
            this.addElement("darshan_teaser", true)
            this.addElement("footer", true)
            this.addElement("promotional_avatar_details", true)
            this.addElement("width_percent", true)
            this.addElement("id", true)
            this.addElement("event_params", true)
            this.addElement("top_margin", true)
            this.addElement("visible", true)
            this.addElement("has_gutter", true)
        }

    /**
     * Position i of this array must be the serializer for descriptor element i. Indices 10 and 13
     * are Int and 14 and 15 are Boolean. The list serializers at 5 and 6 are reused from
     * PhotoDarshanComponent.childSerializers without nullable. The one at 12 is cast to
     * KSerializer<Any> so that nullable can be applied.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val originalSerializers = PhotoDarshanComponent.childSerializers
        return arrayOf(
            BannerItem.serializer(),
            BannerPayload.serializer().nullable,
            String.serializer().nullable,
            BannerItem.serializer().nullable,
            ThaliComponent.serializer().nullable,
            originalSerializers[5].value,
            originalSerializers[6].value,
            TaggedFunction.serializer().nullable,
            BaseWidget.serializer().nullable,
            PromotionalAvatarDetails.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            (originalSerializers[12].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Reads element indices until the decoder signals the end, stores each value in a local by
     * index, checks the required element, then builds the component positionally.
     */
    override fun deserialize(decoder: Decoder): PhotoDarshanComponent {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val originalSerializers = PhotoDarshanComponent.childSerializers
        // These starting values are the same defaults that serialize leaves out, so an element
        // skipped on encode decodes back to the value it had: 100 for width_percent, 0 for
        // top_margin, true for visible, false for has_gutter, empty lists and otherwise null.
        var bannerItem: BannerItem? = null
        var bannerPayload: BannerPayload? = null
        var code: String? = null
        var carpet: BannerItem? = null
        var thali: ThaliComponent? = null
        var interactionsLeft: List<*> = emptyList<Any?>()
        var interactionsRight: List<*> = emptyList<Any?>()
        var darshanTeaser: TaggedFunction? = null
        var footer: BaseWidget? = null
        var promotionalAvatarDetails: PromotionalAvatarDetails? = null
        var widthPercent = 100
        var id: String? = null
        var eventParams: Map<*, *>? = null
        var topMargin = 0
        var visible = true
        var hasGutter = false
        // Bit i is set once element i has been read. For input holding only "code", the mask ends
        // as 4, and 4 and 1 is 0, so decoding fails as missing darshan_media.
        var fieldsFilled = 0
        var shouldDecode = true
        while (shouldDecode) {
            // -1 is the decoder's end-of-structure signal. Any index outside 0 to 15 throws
            // UnknownFieldException. Passing the current local as the previous value lets a format
            // merge a repeated element; otherwise the later occurrence replaces the earlier.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldDecode = false
                0 -> {
                    bannerItem = compositeDecoder.decodeSerializableElement(descriptor, 0, BannerItem.serializer(), bannerItem)
                    fieldsFilled = fieldsFilled or 1
                }
                1 -> {
                    bannerPayload = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BannerPayload.serializer(), bannerPayload)
                    fieldsFilled = fieldsFilled or (1 shl 1)
                }
                2 -> {
                    code = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), code)
                    fieldsFilled = fieldsFilled or (1 shl 2)
                }
                3 -> {
                    carpet = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BannerItem.serializer(), carpet)
                    fieldsFilled = fieldsFilled or (1 shl 3)
                }
                4 -> {
                    thali = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ThaliComponent.serializer(), thali)
                    fieldsFilled = fieldsFilled or (1 shl 4)
                }
                5 -> {
                    // The reused serializer is typed KSerializer<*>, so it is cast to read a List;
                    // element types are not checked here.
                    interactionsLeft = compositeDecoder.decodeSerializableElement(descriptor, 5, originalSerializers[5].value as DeserializationStrategy<List<*>>, interactionsLeft)
                    fieldsFilled = fieldsFilled or (1 shl 5)
                }
                6 -> {
                    interactionsRight = compositeDecoder.decodeSerializableElement(descriptor, 6, originalSerializers[6].value as DeserializationStrategy<List<*>>, interactionsRight)
                    fieldsFilled = fieldsFilled or (1 shl 6)
                }
                7 -> {
                    darshanTeaser = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, TaggedFunction.serializer(), darshanTeaser)
                    fieldsFilled = fieldsFilled or (1 shl 7)
                }
                8 -> {
                    footer = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BaseWidget.serializer(), footer)
                    fieldsFilled = fieldsFilled or (1 shl 8)
                }
                9 -> {
                    promotionalAvatarDetails = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, PromotionalAvatarDetails.serializer(), promotionalAvatarDetails)
                    fieldsFilled = fieldsFilled or (1 shl 9)
                }
                10 -> {
                    // Primitive reads take no previous value, so a repeated width_percent keeps
                    // the last one.
                    widthPercent = compositeDecoder.decodeIntElement(descriptor, 10)
                    fieldsFilled = fieldsFilled or (1 shl 10)
                }
                11 -> {
                    id = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), id)
                    fieldsFilled = fieldsFilled or (1 shl 11)
                }
                12 -> {
                    eventParams = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, originalSerializers[12].value as DeserializationStrategy<Map<*, *>>, eventParams)
                    fieldsFilled = fieldsFilled or (1 shl 12)
                }
                13 -> {
                    topMargin = compositeDecoder.decodeIntElement(descriptor, 13)
                    fieldsFilled = fieldsFilled or (1 shl 13)
                }
                14 -> {
                    visible = compositeDecoder.decodeBooleanElement(descriptor, 14)
                    fieldsFilled = fieldsFilled or (1 shl 14)
                }
                15 -> {
                    hasGutter = compositeDecoder.decodeBooleanElement(descriptor, 15)
                    fieldsFilled = fieldsFilled or (1 shl 15)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so the decoder has consumed the whole object
        // even when the required-field check then throws.
        compositeDecoder.endStructure(descriptor)
        // darshan_media has no default value and must be present
        if ((fieldsFilled and 1) == 0) {
            throw MissingFieldException("darshan_media", descriptor.serialName)
        }
        // Bit 0 being set means element 0 came through a non-nullable serializer, so the !! holds.
        // The lists and the map pass through uncheckedCast to match the constructor's parameter
        // types.
        return PhotoDarshanComponent(
            bannerItem!!, bannerPayload, code, carpet, thali,
            uncheckedCast(interactionsLeft), uncheckedCast(interactionsRight), darshanTeaser,
            footer, promotionalAvatarDetails, widthPercent, id,
            uncheckedCast(eventParams), topMargin, visible, hasGutter
        )
    }

    /**
     * Because of erasure this cast checks nothing at runtime; a list or map with the wrong element
     * type only fails later, where its elements are used.
     */
    private fun <T> uncheckedCast(value: Any?): T = value as T

    /**
     * With a format that omits defaults, width_percent 100 is skipped and 80 is written; with one
     * that encodes defaults, every element is written.
     */
    override fun serialize(encoder: Encoder, value: PhotoDarshanComponent) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val originalSerializers = PhotoDarshanComponent.childSerializers
        // darshan_media is required on decode, so it is written unconditionally.
        compositeEncoder.encodeSerializableElement(descriptor, 0, BannerItem.serializer(), value.darshanMedia)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.darshanInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BannerPayload.serializer(), value.darshanInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.code != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.code)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.carpet != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, BannerItem.serializer(), value.carpet)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.thali != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ThaliComponent.serializer(), value.thali)
        }
        // List equality means any empty list counts as the default and is left out, whatever its
        // concrete type.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.interactionsLeft != emptyList<Nothing>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, originalSerializers[5].value as SerializationStrategy<List<*>>, value.interactionsLeft)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.interactionsRight != emptyList<Nothing>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 6, originalSerializers[6].value as SerializationStrategy<List<*>>, value.interactionsRight)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.darshanTeaser != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, TaggedFunction.serializer(), value.darshanTeaser)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.footer != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BaseWidget.serializer(), value.footer)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.promotionalAvatarDetails != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, PromotionalAvatarDetails.serializer(), value.promotionalAvatarDetails)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.widthPercent != 100) {
            compositeEncoder.encodeIntElement(descriptor, 10, value.widthPercent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.eventParams != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, originalSerializers[12].value as SerializationStrategy<Map<*, *>>, value.eventParams)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.topMargin != 0) {
            compositeEncoder.encodeIntElement(descriptor, 13, value.topMargin)
        }
        // visible defaults to true, so it is written only when false; has_gutter below is the
        // reverse.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || !value.visible) {
            compositeEncoder.encodeBooleanElement(descriptor, 14, value.visible)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.hasGutter) {
            compositeEncoder.encodeBooleanElement(descriptor, 15, value.hasGutter)
        }
        // Must follow the last element so the encoder can close the object.
        compositeEncoder.endStructure(descriptor)
    }
}
