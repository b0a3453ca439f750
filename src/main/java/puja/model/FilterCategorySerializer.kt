/*
 * Reads and writes FilterCategory against a six-element descriptor: name, title, slug, order,
 * image and filters. Decoding takes elements in whatever order the format reports them and fills
 * locals that start at the defaults. It builds the category once the structure ends. Encoding
 * writes an element only when it differs from its default or the format asks for defaults. The
 * filters serializer comes from FilterCategory.lazyChildSerializers at index 5, so
 * childSerializers, deserialize and serialize must all use that index.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object FilterCategorySerializer : GeneratedSerializer<FilterCategory> {
    /**
     * The element order here fixes the indices used by childSerializers, deserialize and
     * serialize. Every element is marked optional, so a missing key leaves its local at the
     * starting value instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.FilterCategory", this, 6).apply {
        addElement("name", true)
        addElement("title", true)
        addElement("slug", true)
        addElement("order", true)
        addElement("image", true)
        addElement("filters", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializer for the filters list (index 5) is created lazily by FilterCategory
        val seen = FilterCategory.lazyChildSerializers
        // Each position in this array must match its descriptor index: strings for 0 to 2, an Int
        // for order, a nullable String for image, and the lazily held list serializer for filters.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer.nullable, seen[5].value)
    }
    override fun deserialize(decoder: Decoder): FilterCategory {
        val lazySerializers = FilterCategory.lazyChildSerializers
        val dec = decoder.beginStructure(descriptor)
        // These starting values equal the defaults that serialize compares against. Input without
        // "order" yields order 0, and input without "filters" yields an empty list.
        var readOnlyError: String = ""
        var titleId: String = ""
        var mapRequest: String = ""
        var languageRepository = 0
        var error: String? = null
        var viewState: List<Any> = emptyList()
        while (true) {
            // decodeElementIndex returns the next element's index, or -1 when the structure has no
            // more. Any index outside 0 to 5 raises UnknownFieldException.
            when (val v = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    readOnlyError = dec.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    titleId = dec.decodeStringElement(descriptor, 1)
                }
                2 -> {
                    mapRequest = dec.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    languageRepository = dec.decodeIntElement(descriptor, 3)
                }
                4 -> {
                    // image is the only element here that may decode as null; the current local is
                    // passed in as the previous value.
                    error = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, error)
                }
                5 -> {
                    // The lazy serializer is cast unchecked to a List<Any> strategy, so the
                    // element type depends on FilterCategory's entry at index 5.
                    viewState = dec.decodeSerializableElement(descriptor, 5, lazySerializers.get(5).value as DeserializationStrategy<List<Any>>, viewState)
                }
                -1 -> break
                else -> throw UnknownFieldException(v)
            }
        }
        dec.endStructure(descriptor)
        // Locals map by index: 0 to name, 1 to title, 2 to slug, 3 to order, 4 to image and 5 to
        // filters.
        return FilterCategory(name = readOnlyError, title = titleId, slug = mapRequest, order = languageRepository, image = error, filters = viewState)
    }
    override fun serialize(encoder: Encoder, value: FilterCategory) {
        val lazySerializers = FilterCategory.lazyChildSerializers
        val out = encoder.beginStructure(descriptor)
        // An element is written if the format requests defaults or the value differs from its
        // default. For example, a category with order 0 and no image emits neither key unless
        // defaults are requested.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            out.encodeStringElement(descriptor, 0, value.name)
        }
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            out.encodeStringElement(descriptor, 1, value.title)
        }
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.slug != "") {
            out.encodeStringElement(descriptor, 2, value.slug)
        }
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.order != 0) {
            out.encodeIntElement(descriptor, 3, value.order)
        }
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.image != null) {
            out.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.image)
        }
        // This compares by list equality, so any empty list counts as the default and is skipped.
        // A list with one entry is written through the same index-5 serializer used when decoding.
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.filters != emptyList<Any>()) {
            out.encodeSerializableElement(descriptor, 5, lazySerializers.get(5).value as SerializationStrategy<List<Any>>, value.filters)
        }
        out.endStructure(descriptor)
    }
}
