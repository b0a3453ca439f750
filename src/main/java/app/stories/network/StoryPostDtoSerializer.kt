/*
 * Converts StoryPostDto to and from a structure of fifteen optional elements whose index order, 0
 * tutorial through 14 compressed, is shared by the descriptor, childSerializers, serialize and
 * deserialize, so inserting or reordering one means renumbering all four. Nested objects go
 * through the attachment, cta, icon and share serializers made nullable, and the reaction list
 * through StoryPostDto.lazySerializers slot 13. Writing omits any element equal to its constructor
 * default unless the format requests defaults, and reading maps each absent element back to that
 * same default. A post holding only defaults therefore round-trips through an empty structure when
 * defaults are not encoded.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.stories.network

import app.stories.network.StoryPostDto.Companion.lazySerializers
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryPostDtoSerializer : GeneratedSerializer<StoryPostDto> {
    /**
     * Every element is marked optional, so input may leave any of them out; the nullable wrappers
     * on tutorial, attachment, cta, icon, share, reaction_counts and compressed let those elements
     * carry an explicit null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.stories.network.StoryPostDto") {
        element(elementName = "tutorial", descriptor = Boolean.serializer().nullable.descriptor, isOptional = true)
        element(elementName = "attachment", descriptor = StoryAttachmentDtoSerializer.nullable.descriptor, isOptional = true)
        element(elementName = "cta", descriptor = StoryCtaDtoSerializer.nullable.descriptor, isOptional = true)
        element(elementName = "desc", descriptor = String.serializer().descriptor, isOptional = true)
        element(elementName = "header", descriptor = String.serializer().descriptor, isOptional = true)
        element(elementName = "icon", descriptor = StoryIconDtoSerializer.nullable.descriptor, isOptional = true)
        element(elementName = "icon_text", descriptor = String.serializer().descriptor, isOptional = true)
        element(elementName = "id", descriptor = String.serializer().descriptor, isOptional = true)
        element(elementName = "pinned", descriptor = Boolean.serializer().descriptor, isOptional = true)
        element(elementName = "start_time", descriptor = Long.serializer().descriptor, isOptional = true)
        element(elementName = "share", descriptor = StoryShareDtoSerializer.nullable.descriptor, isOptional = true)
        element(elementName = "view_time", descriptor = Long.serializer().descriptor, isOptional = true)
        element(elementName = "order", descriptor = Int.serializer().descriptor, isOptional = true)
        // Reading slot 13 here forces the lazy list serializer while this object initializes; the
        // !! holds only for slot 13, since every other slot in that array is null.
        element(elementName = "reaction_counts", descriptor = lazySerializers[13]!!.value.nullable.descriptor, isOptional = true)
        element(elementName = "compressed", descriptor = Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entries follow descriptor order one for one, entry i serving element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        StoryAttachmentDtoSerializer.nullable,
        StoryCtaDtoSerializer.nullable,
        String.serializer(),
        String.serializer(),
        StoryIconDtoSerializer.nullable,
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Long.serializer(),
        StoryShareDtoSerializer.nullable,
        Long.serializer(),
        Int.serializer(),
        lazySerializers[13]!!.value.nullable,
        Boolean.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: StoryPostDto) = encoder.encodeStructure(descriptor) {
        // Nullable Booleans are compared with their false default, so a null tutorial counts as
        // different and is written as an explicit null in a format that writes nulls, while
        // tutorial = false is skipped.
        if (shouldEncodeElementDefault(descriptor, 0) || value.tutorial != false) encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.tutorial)
        // The object serializers are passed without the nullable wrapper because
        // encodeNullableSerializableElement handles a null value itself.
        if (shouldEncodeElementDefault(descriptor, 1) || value.attachment != null) encodeNullableSerializableElement(descriptor, 1, StoryAttachmentDtoSerializer, value.attachment)
        if (shouldEncodeElementDefault(descriptor, 2) || value.cta != null) encodeNullableSerializableElement(descriptor, 2, StoryCtaDtoSerializer, value.cta)
        if (shouldEncodeElementDefault(descriptor, 3) || value.description != "") encodeStringElement(descriptor, 3, value.description)
        if (shouldEncodeElementDefault(descriptor, 4) || value.header != "") encodeStringElement(descriptor, 4, value.header)
        if (shouldEncodeElementDefault(descriptor, 5) || value.icon != null) encodeNullableSerializableElement(descriptor, 5, StoryIconDtoSerializer, value.icon)
        if (shouldEncodeElementDefault(descriptor, 6) || value.iconText != "") encodeStringElement(descriptor, 6, value.iconText)
        if (shouldEncodeElementDefault(descriptor, 7) || value.id != "") encodeStringElement(descriptor, 7, value.id)
        if (shouldEncodeElementDefault(descriptor, 8) || value.pinned != false) encodeBooleanElement(descriptor, 8, value.pinned)
        if (shouldEncodeElementDefault(descriptor, 9) || value.startTime != 0L) encodeLongElement(descriptor, 9, value.startTime)
        if (shouldEncodeElementDefault(descriptor, 10) || value.share != null) encodeNullableSerializableElement(descriptor, 10, StoryShareDtoSerializer, value.share)
        if (shouldEncodeElementDefault(descriptor, 11) || value.viewTime != 0L) encodeLongElement(descriptor, 11, value.viewTime)
        // order is skipped only when it equals Int.MAX_VALUE: order = 3 is written, while
        // Int.MAX_VALUE is left out and restored by the fallback in deserialize.
        if (shouldEncodeElementDefault(descriptor, 12) || value.order != Int.MAX_VALUE) encodeIntElement(descriptor, 12, value.order)
        if (shouldEncodeElementDefault(descriptor, 13) || value.reactionCounts != null) encodeNullableSerializableElement(descriptor, 13, lazySerializers[13]!!.let { it.value }, value.reactionCounts)
        if (shouldEncodeElementDefault(descriptor, 14) || value.compressed != false) encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), value.compressed)
    }

    /**
     * Each element is stored in a local as it arrives, in whatever order the decoder reports
     * indices, and the post is built only after DECODE_DONE; a repeated string, number or Boolean
     * element keeps the last value read.
     */
    override fun deserialize(decoder: Decoder): StoryPostDto = decoder.decodeStructure(descriptor) {
        // Absent tutorial/compressed fall back to false; an explicit null is kept
        var tutorial: Boolean? = false
        var attachment: StoryAttachmentDto? = null
        var cta: StoryCtaDto? = null
        var description: String? = null
        var header: String? = null
        var icon: StoryIconDto? = null
        var iconText: String? = null
        var id: String? = null
        // pinned, startTime, viewTime and order are non-null in the class but held as nullable
        // here, so null means the element was not seen.
        var pinned: Boolean? = null
        var startTime: Long? = null
        var share: StoryShareDto? = null
        var viewTime: Long? = null
        var order: Int? = null
        var reactionCounts: List<StoryPostReactionsPatchDto>? = null
        var compressed: Boolean? = false
        while (true) {
            // Any index outside 0..14 other than DECODE_DONE reaches the else branch and throws
            // UnknownFieldException carrying that index.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> tutorial = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), tutorial)
                1 -> attachment = decodeNullableSerializableElement(descriptor, 1, StoryAttachmentDtoSerializer, attachment)
                2 -> cta = decodeNullableSerializableElement(descriptor, 2, StoryCtaDtoSerializer, cta)
                3 -> description = decodeStringElement(descriptor, 3)
                4 -> header = decodeStringElement(descriptor, 4)
                5 -> icon = decodeNullableSerializableElement(descriptor, 5, StoryIconDtoSerializer, icon)
                6 -> iconText = decodeStringElement(descriptor, 6)
                7 -> id = decodeStringElement(descriptor, 7)
                8 -> pinned = decodeBooleanElement(descriptor, 8)
                9 -> startTime = decodeLongElement(descriptor, 9)
                10 -> share = decodeNullableSerializableElement(descriptor, 10, StoryShareDtoSerializer, share)
                11 -> viewTime = decodeLongElement(descriptor, 11)
                12 -> order = decodeIntElement(descriptor, 12)
                13 -> reactionCounts = decodeNullableSerializableElement(descriptor, 13, lazySerializers[13]!!.let { it.value }, reactionCounts)
                14 -> compressed = decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), compressed)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Each fallback repeats the constructor default, so an empty structure yields the same
        // post as StoryPostDto(); tutorial, compressed and the object elements pass through as is,
        // because their locals already start at the default.
        StoryPostDto(
            tutorial = tutorial,
            attachment = attachment,
            cta = cta,
            description = description ?: "",
            header = header ?: "",
            icon = icon,
            iconText = iconText ?: "",
            id = id ?: "",
            pinned = pinned ?: false,
            startTime = startTime ?: 0L,
            share = share,
            viewTime = viewTime ?: 0L,
            order = order ?: Int.MAX_VALUE,
            reactionCounts = reactionCounts,
            compressed = compressed,
        )
    }
}
