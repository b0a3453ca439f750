/*
 * Serializes ReelCollection by hand through the kotlinx GeneratedSerializer interface. The
 * descriptor fixes five element names and their index order, childSerializers supplies the
 * serializer for each index, deserialize fills locals by index until the decoder reports the end,
 * and serialize writes the elements in that same order. Indices 0–4 must agree across the
 * descriptor, childSerializers, the when branches and the encode calls, or fields are routed to
 * the wrong property. The file-level suppression lets it reference internal kotlinx declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelCollectionSerializer : GeneratedSerializer<ReelCollection> {
    /**
     * Each element is marked optional, and the decode loop never checks for required keys, so any
     * absent key simply stays null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelCollection", this, 5).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("description", true)
            addElement("list_titles", true)
            addElement("transition", true)
        }

    /**
     * These are listed in element-index order, each wrapped in nullable to match the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ReelCollectionListTitlesSerializer.nullable,
            TransitionSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): ReelCollection {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var listTitles: ReelCollectionListTitles? = null
        var transition: ReelPageState? = null

        // decodeElementIndex returns -1 when no elements remain, which ends the loop. Keys may
        // arrive in any order, and a repeated key replaces the earlier value.
        var continueInjection = true
        while (continueInjection) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                continueInjection = false
            } else {
                // Any index outside 0–4 throws UnknownFieldException, so adding an element means
                // updating the descriptor and this when together.
                when (index) {
                    // The current local is passed as the previous value, so a second occurrence of
                    // the key is decoded against it.
                    0 -> id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    1 -> title = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    2 -> description = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                    3 -> listTitles = composite.decodeNullableSerializableElement(descriptor, 3, ReelCollectionListTitlesSerializer, listTitles)
                    4 -> transition = composite.decodeNullableSerializableElement(descriptor, 4, TransitionSerializer, transition)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after the loop so the decoder can close the object it opened in
        // beginStructure.
        composite.endStructure(descriptor)
        // The arguments are positional and must follow the constructor order id, title,
        // description, listTitles, transition.
        return ReelCollection(id, title, description, listTitles, transition)
    }

    override fun serialize(encoder: Encoder, value: ReelCollection) {
        val descriptor = this.descriptor
        // For example, when the format does not encode defaults, ReelCollection(id = "a") writes
        // only the id element.
        val composite = encoder.beginStructure(descriptor)
        // Null fields are written only when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.listTitles != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ReelCollectionListTitlesSerializer, value.listTitles)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.transition != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, TransitionSerializer, value.transition)
        }
        // The object is closed only after all five conditional writes.
        composite.endStructure(descriptor)
    }
}
