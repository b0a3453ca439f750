/*
 * Encodes SongCategoriesData as an object with optional song_categories and title elements, taking
 * the list serializer from the data class's companion. On output, each element is skipped when it
 * equals its default, an empty list or null, unless the format asks for defaults. Decoding has no
 * required fields and tracks none. Any subset of keys, including none, therefore yields a valid
 * object with the missing parts defaulted.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SongCategoriesDataSerializer : GeneratedSerializer<SongCategoriesData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.music.network.model.SongCategoriesData") {
        element("song_categories", SongCategoriesData.lazyChildSerializers[0]!!.value.descriptor, isOptional = true)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Index 0 dereferences slot 0 of the companion array, which is the only non-null entry there.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(SongCategoriesData.lazyChildSerializers[0]!!.value,
        String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: SongCategoriesData) {
        encoder.beginStructure(descriptor).also { output ->
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.songCategories != emptyList<SongCategory>())
                output.encodeSerializableElement(descriptor, 0, SongCategoriesData.lazyChildSerializers[0]!!.value,
                    value.songCategories)
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null)
                output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SongCategoriesData {
        return decoder.beginStructure(descriptor).run {
            val lazySerializers = SongCategoriesData.lazyChildSerializers
            var songCategories: List<SongCategory>? = null
            var title: String? = null
            var shouldContinue = true

            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> songCategories =
                        decodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value, songCategories)
                    1 -> title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            SongCategoriesData(
                songCategories ?: emptyList(),
                title
            )
        }
    }
}
