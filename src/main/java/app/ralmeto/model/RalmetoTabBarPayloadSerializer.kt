/*
 * Reads and writes RalmetoTabBarPayload as four optional elements: the tab list at index 0, the
 * selected id at 1, and the two color strings at 2 and 3. The tab list goes through the lazily
 * built list serializer kept in RalmetoTabBarPayload.serializers, and the strings go through
 * String serializers. deserialize starts each local at its constructor default and overwrites it
 * for each key until DECODE_DONE. serialize writes an element only when it differs from that
 * default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RalmetoTabBarPayloadSerializer : GeneratedSerializer<RalmetoTabBarPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.RalmetoTabBarPayload", this, 4).apply {
        addElement("tabs", isOptional = true)
        addElement("selected_tab_id", isOptional = true)
        addElement("sel_color", isOptional = true)
        addElement("unsel_color", isOptional = true)
    }
    /**
     * The !! at index 0 depends on that companion slot being non-null. The first access here
     * forces the lazy list serializer to be built.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RalmetoTabBarPayload.serializers[0]!!.value,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): RalmetoTabBarPayload {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var tabs: List<RalmetoTabUI> = emptyList()
        var selectedTabId: String = ""
        var selColor: String? = null
        var unselColor: String? = null
        // The same array serves both directions, so its index 0 must stay the list serializer of
        // RalmetoTabUI.
        val serializers: Array<Lazy<KSerializer<*>>?> = RalmetoTabBarPayload.serializers
        var readAll: Boolean = false
        while (!readAll) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    readAll = true
                }
                // The lazy list serializer is typed only as KSerializer<*>, so it is cast to a
                // strategy over Any?, and the decoded result is cast back to a list.
                0 -> tabs = input.decodeSerializableElement(descriptor, 0, serializers[0]!!.value as DeserializationStrategy<Any?>, tabs) as List<RalmetoTabUI>
                // Read with decodeStringElement as a plain non-null string, unlike the two color
                // elements, which take the nullable path.
                1 -> selectedTabId = input.decodeStringElement(descriptor, 1)
                2 -> selColor = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), selColor)
                3 -> unselColor = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), unselColor)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        return RalmetoTabBarPayload(tabs = tabs, selectedTabId = selectedTabId, selColor = selColor, unselColor = unselColor)
    }

    override fun serialize(encoder: Encoder, value: RalmetoTabBarPayload) {
        val out = encoder.beginStructure(descriptor)
        val serializers: Array<Lazy<KSerializer<*>>?> = RalmetoTabBarPayload.serializers
        // Compares by list equality, so an empty tabs list is left out just like the default,
        // while a payload with one tab always writes tabs.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.tabs != emptyList<RalmetoTabUI>()) {
            out.encodeSerializableElement(descriptor, 0, serializers[0]!!.value as SerializationStrategy<Any?>, value.tabs)
        }
        // For example, a selectedTabId of "home" is written, while "" is skipped unless defaults
        // are encoded.
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.selectedTabId != "") {
            out.encodeStringElement(descriptor, 1, value.selectedTabId)
        }
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.selColor != null) {
            out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.selColor)
        }
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.unselColor != null) {
            out.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.unselColor)
        }
        out.endStructure(descriptor)
    }
}
