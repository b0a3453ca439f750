/*
 * Converts FaqListPayload to and from kotlinx.serialization formats by hand: a list of FaqItem
 * under items, plus three nullable colours. The list serializer is created lazily in one shared
 * slot, which is used both to describe the items element and to read and write it. deserialize
 * collects elements by index until the decoder is done, then fills an absent list with an empty
 * list and absent colours with null. serialize leaves out any element equal to those defaults
 * unless the encoder asks for defaults.
 */
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FaqListPayloadSerializer : kotlinx.serialization.internal.GeneratedSerializer<FaqListPayload> {
    /**
     * Declared before descriptor because the object's properties initialize in order, and the
     * descriptor builder calls childSerializers, which reads this array. Only slot 0 is filled;
     * the colour slots stay null because their serializers are used directly.
     */
    private val lazySerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> = arrayOf(lazy { kotlinx.serialization.serializer<List<FaqItem>>() }, null, null, null)
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.panchangv2.model.FaqListPayload") {
            val children = childSerializers()
            // Indices 0 to 3 must line up with childSerializers, the when branches in deserialize
            // and the element numbers in serialize.
            element("items", children[0].descriptor, isOptional = true)
            element("badge_bg_color", children[1].descriptor, isOptional = true)
            element("badge_text_color", children[2].descriptor, isOptional = true)
            element("divider_color", children[3].descriptor, isOptional = true)
        }

    /**
     * The list serializer is read from lazySerializers so it is built once and
     * shared with deserialize and serialize.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val cachedSerializers = lazySerializers
        // Slot 0 is read with !!, so it must be non-null when the descriptor is first built; the
        // lazy value is created on that first read and reused after.
        return arrayOf(cachedSerializers[0]!!.value, app.components.ColorComponentSerializer.nullable, app.components.ColorComponentSerializer.nullable, app.components.ColorComponentSerializer.nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FaqListPayload {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val cachedSerializers = lazySerializers
        var items: List<FaqItem>? = null
        var badgeBgColor: app.components.ColorComponent? = null
        var badgeTextColor: app.components.ColorComponent? = null
        var dividerColor: app.components.ColorComponent? = null
        while (true) {
            when (val i = dec.decodeElementIndex(desc)) {
                -1 -> break
                // The cast is needed because the slot holds KSerializer<*>; it matches because
                // slot 0 was built for List<FaqItem>.
                0 -> items = dec.decodeSerializableElement(desc, 0, cachedSerializers[0]!!.value as kotlinx.serialization.DeserializationStrategy<List<FaqItem>>, items)
                1 -> badgeBgColor = dec.decodeNullableSerializableElement(desc, 1, app.components.ColorComponentSerializer, badgeBgColor)
                2 -> badgeTextColor = dec.decodeNullableSerializableElement(desc, 2, app.components.ColorComponentSerializer, badgeTextColor)
                3 -> dividerColor = dec.decodeNullableSerializableElement(desc, 3, app.components.ColorComponentSerializer, dividerColor)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // A payload without items gets an empty list, so the constructor never receives null for
        // it.
        return FaqListPayload(items ?: kotlin.collections.emptyList(), badgeBgColor, badgeTextColor, dividerColor)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FaqListPayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = lazySerializers
        // List equality compares content, so any empty list counts as the default. With defaults
        // off, items = listOf() writes no items key, and reading that back yields an empty list
        // again.
        if (output.shouldEncodeElementDefault(desc, 0) || value.items != kotlin.collections.emptyList<FaqItem>()) output.encodeSerializableElement(desc, 0, cachedSerializers[0]!!.value as kotlinx.serialization.SerializationStrategy<List<FaqItem>>, value.items)
        if (output.shouldEncodeElementDefault(desc, 1) || value.badgeBgColor != null) output.encodeNullableSerializableElement(desc, 1, app.components.ColorComponentSerializer, value.badgeBgColor)
        if (output.shouldEncodeElementDefault(desc, 2) || value.badgeTextColor != null) output.encodeNullableSerializableElement(desc, 2, app.components.ColorComponentSerializer, value.badgeTextColor)
        if (output.shouldEncodeElementDefault(desc, 3) || value.dividerColor != null) output.encodeNullableSerializableElement(desc, 3, app.components.ColorComponentSerializer, value.dividerColor)
        output.endStructure(desc)
    }
}
