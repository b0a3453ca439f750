/*
 * Reads and writes MenuItem2 as a four-element structure in which only "type" is required.
 * deserialize asks the decoder for element indices until it reports -1, keeps each value in an
 * untyped local and sets one bit of seenMask per element. After endStructure it checks the
 * required bit, then builds the object. serialize always writes type and writes each other element
 * only when the encoder asks for defaults or the value differs from its default. The action list
 * goes through the serializer at index 2 of MenuItem2.lazySerializers, and the share item goes
 * through ShareAndAppVersionItemsSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MenuItemSerializer : GeneratedSerializer<MenuItem2>
{
    /**
     * Element order fixes the indices 0 to 3 that childSerializers, deserialize and serialize all
     * rely on, so reordering here means changing all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.MenuItem", this, 4).also {
        // false marks type as required; seenMask is checked after decoding, so a missing type
        // is reported as a missing field.
        it.addElement("type", false)
        // The last three elements are optional, so a missing key does not fail decoding and falls
        // back to null or an empty list below.
        it.addElement("title", true)
        it.addElement("action_list_items", true)
        it.addElement("share_and_app_version_items", true)
    }
    
    /**
     * Order matches the descriptor: plain String for type, nullable String for title, the lazily
     * held list serializer, then nullable share items.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MenuItem2.lazySerializers
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer().nullable, lazySerializers[2].value as KSerializer<*>, ShareAndAppVersionItemsSerializer.nullable)
    }
    
    override fun deserialize(decoder: Decoder): MenuItem2 {
        val descriptor: SerialDescriptor = descriptor
        val lazySerializers = MenuItem2.lazySerializers
        var type: Any? = null
        // Bit 1 is type, 2 is title, 4 is the action list and 8 is the share items; only bit 1 is
        // checked afterwards.
        var seenMask = 0
        var title: Any? = null
        var actionListItems: Any? = null
        var shareAndAppVersionItems: Any? = null
        var decoding = true
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        while (decoding) {
            // An index of -1 ends the loop, and an index outside 0 to 3 throws
            // UnknownFieldException.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // The previous value is passed along, so if a key repeats, the later
                    // occurrence decides the result.
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The list serializer is read from index 2 of the lazy array on each use
                    // rather than held directly.
                    actionListItems = compositeDecoder.decodeSerializableElement<Any?>(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<*>, actionListItems)
                    seenMask = seenMask or 4
                }
                3 -> {
                    shareAndAppVersionItems = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ShareAndAppVersionItemsSerializer, shareAndAppVersionItems)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input with only "title" leaves seenMask at 2, and 2 and 1 is 0, so a
        // missing-field error for type is thrown. That check also makes the String cast below
        // hold.
        if (1 != (1 and seenMask)) throwMissingFieldException(seenMask, 1, descriptor)
        // A missing action list falls back to the empty default
        return MenuItem2(type as String, title as String?, (actionListItems ?: emptyList<ActionListItem>()) as List<ActionListItem>, shareAndAppVersionItems as ShareAndAppVersionItems?)
    }
    
    override fun serialize(encoder: Encoder, value: MenuItem2) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = MenuItem2.lazySerializers
        val shareAndAppVersionItems = value.shareAndAppVersionItems
        val actionListItems = value.actionListItems
        val title = value.title
        val type = value.type
        compositeEncoder.encodeStringElement(descriptor, 0, type)
        // With an encoder that skips defaults, a null title is left out of the output entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
        }
        // The comparison uses list equality, so an empty action list of any list type counts as
        // the default and is omitted unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || actionListItems != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, lazySerializers[2].value as SerializationStrategy<List<ActionListItem>>, actionListItems)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || shareAndAppVersionItems != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ShareAndAppVersionItemsSerializer, shareAndAppVersionItems)
        }
        return compositeEncoder.endStructure(descriptor)
    }
}
