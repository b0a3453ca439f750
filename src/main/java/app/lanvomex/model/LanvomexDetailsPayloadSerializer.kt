/*
 * Reads and writes a details payload: a list of LanvomexDetailRow under rows, an optional footnote
 * title, and optional bg_color and divider_color colors. deserialize loops over decoder-reported
 * indices into locals seeded with the defaults, then builds the payload; serialize skips each
 * field that still equals its default unless the format asks for defaults. The same four-index
 * order binds the descriptor, the when branches, the encode calls and childSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object LanvomexDetailsPayloadSerializer : GeneratedSerializer<LanvomexDetailsPayload> {
    /**
     * All four keys are optional, so an empty object decodes to no rows and three null fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.LanvomexDetailsPayload", this, 4).apply {
            addElement("rows", true)
            addElement("footnote", true)
            addElement("bg_color", true)
            addElement("divider_color", true)
        }

    /**
     * Built on first use with the reified serializer lookup for List<LanvomexDetailRow>; the
     * default lazy mode synchronizes that first build, and later reads return the same instance.
     */
    private val rowsSerializer: KSerializer<List<LanvomexDetailRow>> by lazy { serializer<List<LanvomexDetailRow>>() }

    override fun deserialize(decoder: Decoder): LanvomexDetailsPayload {
        val composite = decoder.beginStructure(descriptor)
        var rows: List<app.lanvomex.model.LanvomexDetailRow> = emptyList()
        var footnote: TitleComponent? = null
        var bgColor: ColorComponent? = null
        var dividerColor: ColorComponent? = null
        var done = false
        // -1 ends the loop, and indices past 3 throw UnknownFieldException rather than being
        // skipped.
        while (!done) when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> done = true
            // Rows use the lazily built rows list serializer instead of building one per
            // call.
            0 -> rows = composite.decodeSerializableElement(descriptor, 0, rowsSerializer, rows)
            1 -> footnote = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, footnote)
            2 -> bgColor = composite.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, bgColor)
            3 -> dividerColor = composite.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, dividerColor)
            else -> throw UnknownFieldException(index)
        }
        // Any key never seen keeps its seeded default, so the constructor always gets a non-null
        // rows list.
        composite.endStructure(descriptor)
        return LanvomexDetailsPayload(rows, footnote, bgColor, dividerColor)
    }

    override fun serialize(encoder: Encoder, value: LanvomexDetailsPayload) {
        val composite = encoder.beginStructure(descriptor)
        // Rows are compared by list equality: an empty list is omitted, while a list with any row
        // is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.rows != emptyList<LanvomexDetailRow>()) {
            composite.encodeSerializableElement(descriptor, 0, rowsSerializer, value.rows)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.footnote != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.footnote)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.dividerColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.dividerColor)
        }
        composite.endStructure(descriptor)
    }
    /**
     * Reading rowsSerializer here forces its lazy build if neither encode nor decode has run yet.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        rowsSerializer,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        ColorComponentSerializer.nullable
    )
}
