/*
 * Converts an L2PujaInclusionsPayload to and from four indexed elements: section header, items,
 * note and inset. Three are nullable and start at null. Items is a non-null list handled by a
 * serializer taken from slot 1 of L2PujaInclusionsPayload.cachedSerializers, and that slot must be
 * non-null or the !! throws. Decoding turns a missing items key into an empty list. Encoding omits
 * an empty list, so an empty list round-trips through an absent key.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object L2PujaInclusionsPayloadSerializer : GeneratedSerializer<L2PujaInclusionsPayload> {
        /**
         * The element names and indices 0 to 3 must match the branches in deserialize and
         * serialize.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.L2PujaInclusionsPayload", this, 4).apply {
            addElement("section_header", true)
            addElement("items", true)
            addElement("note", true)
            addElement("inset", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Slot 1 is the only slot read. It supplies the list serializer for items, which is
            // why that element is not wrapped in nullable.
            val ser = L2PujaInclusionsPayload.cachedSerializers
            return arrayOf(
                SectionHeaderComponentSerializer.nullable,
                ser[1]!!.value,
                L2PujaInclusionNoteSerializer.nullable,
                InsetsComponentSerializer.nullable,
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): L2PujaInclusionsPayload {
            val ser = L2PujaInclusionsPayload.cachedSerializers
            val dec = decoder.beginStructure(descriptor)
            var sectionHeader: SectionHeaderComponent? = null
            var items: List<L2PujaInclusionItemPayload>? = null
            var note: L2PujaInclusionNotePayload? = null
            var inset: Inset? = null
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> sectionHeader = dec.decodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer, sectionHeader)
                    // The list serializer is cast to the concrete list type. Items uses the
                    // non-nullable decode call, unlike the other three elements.
                    1 -> items = dec.decodeSerializableElement(descriptor, 1, ser[1]!!.value as DeserializationStrategy<List<L2PujaInclusionItemPayload>>, items)
                    2 -> note = dec.decodeNullableSerializableElement(descriptor, 2, L2PujaInclusionNoteSerializer, note)
                    3 -> inset = dec.decodeNullableSerializableElement(descriptor, 3, InsetsComponentSerializer, inset)
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)
            // Items stays null when its key is absent, so an empty list is put in its place. For
            // example, {"note":{...}} yields items = [].
            return L2PujaInclusionsPayload(sectionHeader, items ?: emptyList(), note, inset)
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: L2PujaInclusionsPayload) {
            val ser = L2PujaInclusionsPayload.cachedSerializers
            val enc = encoder.beginStructure(descriptor)
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
                enc.encodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer, value.sectionHeader)
            }
            // The list is compared by equality with an empty list. Under default settings, [] is
            // skipped and any non-empty list is written.
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<L2PujaInclusionItemPayload>()) {
                enc.encodeSerializableElement(descriptor, 1, ser[1]!!.value as SerializationStrategy<List<L2PujaInclusionItemPayload>>, value.items)
            }
            // The note is written only when it is non-null or when the format encodes defaults.
            // The same rule applies to inset below.
            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.note != null) {
                enc.encodeNullableSerializableElement(descriptor, 2, L2PujaInclusionNoteSerializer, value.note)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 3) || value.inset != null) {
                enc.encodeNullableSerializableElement(descriptor, 3, InsetsComponentSerializer, value.inset)
            }
            enc.endStructure(descriptor)
        }
    }
