/*
 * Reads and writes a filter chips payload with two optional keys: items, a list of CategoryItem,
 * and selection_mode, a string that defaults to single. The list serializer comes from slot 0 of
 * FilterChipsPayload's lazySerializers, so decode, encode and childSerializers share one instance.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FilterChipsPayloadSerializer : GeneratedSerializer<FilterChipsPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.FilterChipsPayload", this, 2).apply {
            addElement("items", true)
            addElement("selection_mode", true)
        }

    override fun deserialize(decoder: Decoder): FilterChipsPayload {
        val composite = decoder.beginStructure(descriptor)
        var items: List<app.lanvomex.model.CategoryItem> = emptyList()
        // These seeds are the values for omitted keys: a payload without selection_mode decodes as
        // single, and one without items decodes as an empty list.
        var selectionMode: String = "single"
        var done = false
        while (!done) when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> done = true
            0 -> items = composite.decodeSerializableElement(descriptor, 0, FilterChipsPayload.lazySerializers[0].value, items)
            1 -> selectionMode = composite.decodeStringElement(descriptor, 1)
            else -> throw UnknownFieldException(index)
        }
        composite.endStructure(descriptor)
        return FilterChipsPayload(items, selectionMode)
    }

    override fun serialize(encoder: Encoder, value: FilterChipsPayload) {
        val composite = encoder.beginStructure(descriptor)
        // items is compared by list equality, so any empty list counts as the default and is
        // skipped unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<CategoryItem>()) {
            composite.encodeSerializableElement(descriptor, 0, FilterChipsPayload.lazySerializers[0].value, value.items)
        }
        // A selectionMode of single is omitted under the same rule, so a reader must fall back to
        // single when the key is absent.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.selectionMode != "single") {
            composite.encodeStringElement(descriptor, 1, value.selectionMode)
        }
        composite.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FilterChipsPayload.lazySerializers[0].value,
        String.serializer()
    )
}
