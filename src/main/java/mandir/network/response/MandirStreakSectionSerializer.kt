/*
 * Hand-written kotlinx.serialization serializer that maps MandirStreakSection to and from a
 * structure of eight optional, nullable elements keyed by snake_case names. The descriptor fixes
 * each element's index, and serialize, deserialize and childSerializers all address elements by
 * those same indices 0 to 7, so reordering or inserting an element means changing all four places
 * together. Encoding skips null fields unless the format asks for defaults. Decoding collects
 * fields in any order into locals and builds the data class once the structure ends.
 */
package mandir.network.response

import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class)
object MandirStreakSectionSerializer : GeneratedSerializer<MandirStreakSection> {
    /**
     * Every element is marked optional, so input missing any key still decodes; absent fields end
     * up null, which matches the data class defaults.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.mandir.network.response.MandirStreakSection") {
        element("title", TextComponentSerializer.nullable.descriptor, isOptional = true)
        element("subtitle", TextComponentSerializer.nullable.descriptor, isOptional = true)
        element("media", MediaComponentSerializer.nullable.descriptor, isOptional = true)
        element("cta", BillTotalSerializer.nullable.descriptor, isOptional = true)
        element("footer_text", TextComponentSerializer.nullable.descriptor, isOptional = true)
        element("theme", MandirStreakThemeSerializer.nullable.descriptor, isOptional = true)
        element("single_task_completed_share_text", String.serializer().nullable.descriptor, isOptional = true)
        element("all_tasks_completed_share_text", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Position i here must describe element i of the descriptor, so this array has to stay aligned
     * with the element order above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TextComponentSerializer.nullable,
        TextComponentSerializer.nullable,
        MediaComponentSerializer.nullable,
        BillTotalSerializer.nullable,
        TextComponentSerializer.nullable,
        MandirStreakThemeSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * A null field is omitted unless shouldEncodeElementDefault reports true, as under Json with
     * encodeDefaults enabled; for example, a section with only title set and defaults off encodes
     * as a single "title" entry.
     */
    override fun serialize(encoder: Encoder, value: MandirStreakSection) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.title)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.subtitle)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.media != null) {
            encodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, value.media)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            encodeNullableSerializableElement(descriptor, 3, BillTotalSerializer, value.cta)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.footerText != null) {
            encodeNullableSerializableElement(descriptor, 4, TextComponentSerializer, value.footerText)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.theme != null) {
            encodeNullableSerializableElement(descriptor, 5, MandirStreakThemeSerializer, value.theme)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.singleTaskCompletedShareText != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.singleTaskCompletedShareText)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.allTasksCompletedShareText != null) {
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.allTasksCompletedShareText)
        }
    }

    /**
     * Each local starts at null, so any key absent from the input leaves null in place, the same
     * value the data class would default to.
     */
    override fun deserialize(decoder: Decoder): MandirStreakSection = decoder.decodeStructure(descriptor) {
        var _title: TextComponent? = null
        var _subtitle: TextComponent? = null
        var _media: MediaComponent? = null
        var _cta: BillTotal? = null
        var _footerText: TextComponent? = null
        var _theme: MandirStreakTheme? = null
        var _singleTaskCompletedShareText: String? = null
        var _allTasksCompletedShareText: String? = null
        // decodeElementIndex yields indices in input order, not descriptor order, until
        // DECODE_DONE; each read passes the value collected so far as the previous value, and the
        // local is reassigned each time its key appears.
        while (true) {
            // Any index outside 0 to 7 throws UnknownFieldException instead of being skipped.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> _title = decodeNullableSerializableElement(descriptor, index, TextComponentSerializer, _title)
                1 -> _subtitle = decodeNullableSerializableElement(descriptor, index, TextComponentSerializer, _subtitle)
                2 -> _media = decodeNullableSerializableElement(descriptor, index, MediaComponentSerializer, _media)
                3 -> _cta = decodeNullableSerializableElement(descriptor, index, BillTotalSerializer, _cta)
                4 -> _footerText = decodeNullableSerializableElement(descriptor, index, TextComponentSerializer, _footerText)
                5 -> _theme = decodeNullableSerializableElement(descriptor, index, MandirStreakThemeSerializer, _theme)
                6 -> _singleTaskCompletedShareText = decodeNullableSerializableElement(descriptor, index, String.serializer(), _singleTaskCompletedShareText)
                7 -> _allTasksCompletedShareText = decodeNullableSerializableElement(descriptor, index, String.serializer(), _allTasksCompletedShareText)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Built only after DECODE_DONE, so the order of fields in the input does not matter.
        MandirStreakSection(
            title = _title,
            subtitle = _subtitle,
            media = _media,
            cta = _cta,
            footerText = _footerText,
            theme = _theme,
            singleTaskCompletedShareText = _singleTaskCompletedShareText,
            allTasksCompletedShareText = _allTasksCompletedShareText,
        )
    }
}
