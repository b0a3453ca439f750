/*
 * Converts ReelCollectionSheet to and from a structure named ReelCollectionSheetTheme that holds
 * five optional ReelTextTheme elements: title, description, list_title, item_title and item_views.
 * The descriptor built once in pluginDescriptor fixes each element's name and index.
 * childSerializers lists the element serializers in that same index order, and deserialize and
 * serialize both address elements by those indices. Decoding fills one local per element and
 * builds the object only after the structure ends, while encoding skips null elements. The
 * Suppress annotation lets the file refer to the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReelCollectionSheetThemeSerializer : GeneratedSerializer<ReelCollectionSheet> {
    /**
     * Returns the same descriptor instance on every read, so formats always see one fixed element
     * layout.
     */
    override val descriptor: SerialDescriptor get() = pluginDescriptor

    /**
     * Each addElement call takes the next index, 0 to 4, in call order. Passing true marks the
     * element optional, so input that lacks it still decodes. Reordering these calls shifts every
     * index used below.
     */
    private val pluginDescriptor: SerialDescriptor = run {
        val chain: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.reels.domain.model.ReelCollectionSheetTheme",
            generatedSerializer = this,
            elementsCount = 5
        )
        chain.addElement("title", true)
        chain.addElement("description", true)
        chain.addElement("list_title", true)
        chain.addElement("item_title", true)
        chain.addElement("item_views", true)
        chain
    }

    /**
     * Position i here must match element index i in the descriptor. Every element is a nullable
     * ReelTextTheme.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReelTextThemeSerializer.nullable,
        ReelTextThemeSerializer.nullable,
        ReelTextThemeSerializer.nullable,
        ReelTextThemeSerializer.nullable,
        ReelTextThemeSerializer.nullable
    )

    /**
     * Reads elements in whatever order the decoder reports them, and any element not seen stays
     * null. For input holding only title, the loop runs the 0 branch once, then gets -1 and stops,
     * giving a sheet whose other four fields are null.
     */
    override fun deserialize(decoder: Decoder): ReelCollectionSheet {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        var localTitle: ReelTextTheme? = null
        var localDescription: ReelTextTheme? = null
        var localListTitle: ReelTextTheme? = null
        var localItemTitle: ReelTextTheme? = null
        var localItemViews: ReelTextTheme? = null
        val decodeBegin: CompositeDecoder = decoder.beginStructure(descriptor = serialDescriptor)
        // Any nonzero value keeps the loop going. The -1 branch sets it to 0 once the decoder
        // reports that the structure is done.
        var decodeIndex = 1
        while (decodeIndex != 0) {
            when (val decodeElementIndex: Int = decodeBegin.decodeElementIndex(descriptor = serialDescriptor)) {
                -1 -> decodeIndex = 0
                0 -> {
                    // The current local is passed as previousValue, and the returned value
                    // overwrites it, so if the decoder reports index 0 twice, the later result is
                    // kept.
                    localTitle = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 0,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localTitle
                    ) as ReelTextTheme?
                }

                1 -> {
                    localDescription = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 1,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localDescription
                    ) as ReelTextTheme?
                }

                2 -> {
                    localListTitle = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 2,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localListTitle
                    ) as ReelTextTheme?
                }

                3 -> {
                    localItemTitle = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 3,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localItemTitle
                    ) as ReelTextTheme?
                }

                4 -> {
                    localItemViews = decodeBegin.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 4,
                        deserializer = ReelTextThemeSerializer,
                        previousValue = localItemViews
                    ) as ReelTextTheme?
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the loop ends on -1. An index other than -1 or 0 to 4 has already thrown
        // UnknownFieldException, so no sheet is built from such input.
        decodeBegin.endStructure(descriptor = serialDescriptor)
        return ReelCollectionSheet(
            title = localTitle,
            description = localDescription,
            listTitle = localListTitle,
            itemTitle = localItemTitle,
            itemViews = localItemViews
        )
    }

    /**
     * Writes elements in index order 0 to 4 inside one beginStructure/endStructure pair, checking
     * shouldEncodeElementDefault for each index.
     */
    override fun serialize(encoder: Encoder, value: ReelCollectionSheet) {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        val encodeBegin: CompositeEncoder = encoder.beginStructure(descriptor = serialDescriptor)
        // A null element is not written unless shouldEncodeElementDefault returns true. Leaving out
        // a null field decodes back to null.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 0) ||
            value.title != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 0,
                serializer = ReelTextThemeSerializer,
                value = value.title
            )
        }
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.description != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 1,
                serializer = ReelTextThemeSerializer,
                value = value.description
            )
        }
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 2) ||
            value.listTitle != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 2,
                serializer = ReelTextThemeSerializer,
                value = value.listTitle
            )
        }
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.itemTitle != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 3,
                serializer = ReelTextThemeSerializer,
                value = value.itemTitle
            )
        }
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 4) ||
            value.itemViews != null
        ) {
            encodeBegin.encodeNullableSerializableElement(
                descriptor = serialDescriptor,
                index = 4,
                serializer = ReelTextThemeSerializer,
                value = value.itemViews
            )
        }
        // Closes the structure opened above, and must follow every element write.
        encodeBegin.endStructure(descriptor = serialDescriptor)
    }
}
