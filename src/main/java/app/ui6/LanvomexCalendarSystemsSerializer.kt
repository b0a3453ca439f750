/*
 * Reads and writes LanvomexCalendarSystems as a structure with four elements: title and
 * footer_note maps, a default_code string and a calendars list. Elements 0, 1 and 3 use
 * serializers held in LanvomexCalendarSystems.lazySerializers, indexed by element position, while
 * element 2 uses the String serializer. Decoding gathers whichever elements are present into
 * nullable locals plus a bit mask, and hands all of them to the LanvomexCalendarSystems
 * constructor. Encoding leaves out any element equal to its empty value unless the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LanvomexCalendarSystemsSerializer : GeneratedSerializer<LanvomexCalendarSystems> {
    override val descriptor: SerialDescriptor

    init {
        // The element count of 4 must equal the number of addElement calls below.
        val pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fennevia.common.utils.LanvomexCalendarSystems",
            this,
            4
        )
        // All four elements are optional, so an empty object decodes with a mask of 0 and every
        // local left null.
        pluginGeneratedSerialDescriptor.addElement("title", true)
        pluginGeneratedSerialDescriptor.addElement("footer_note", true)
        pluginGeneratedSerialDescriptor.addElement("default_code", true)
        pluginGeneratedSerialDescriptor.addElement("calendars", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Entries must follow descriptor index order; slot 2 of lazySerializers is not read here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = LanvomexCalendarSystems.lazySerializers
        return arrayOf(
            lazySerializers[0].value as KSerializer<*>,
            lazySerializers[1].value as KSerializer<*>,
            String.serializer(),
            lazySerializers[3].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): LanvomexCalendarSystems {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = LanvomexCalendarSystems.lazySerializers
        // Bit 1 marks title, 2 marks footer_note, 4 marks default_code and 8 marks calendars.
        // Example: {"default_code":"x","calendars":[]} gives mask 12.
        var mask: Int = 0
        var title: Map<String, String>? = null
        var footerNote: Map<String, String>? = null
        var defaultCode: String? = null
        var calendars: List<Any?>? = null
        var flag: Boolean = true
        while (flag) {
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                flag = false
            } else if (index == 0) {
                // The earlier value is passed back so a repeated key can be merged where the
                // format supports that; the cast to a map is unchecked.
                title = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    lazySerializers[0].value as DeserializationStrategy<Any?>,
                    title
                ) as Map<String, String>?
                mask = mask or 1
            } else if (index == 1) {
                footerNote = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    1,
                    lazySerializers[1].value as DeserializationStrategy<Any?>,
                    footerNote
                ) as Map<String, String>?
                mask = mask or 2
            } else if (index == 2) {
                defaultCode = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                mask = mask or 4
            } else {
                // Any index other than -1 and 0 to 3 ends decoding with UnknownFieldException.
                if (index != 3) {
                    throw UnknownFieldException(index)
                }
                calendars = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    3,
                    lazySerializers[3].value as DeserializationStrategy<Any?>,
                    calendars
                ) as List<Any?>?
                mask = mask or 8
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // A null local stands for an absent element, and the mask tells the constructor which
        // elements were absent.
        return LanvomexCalendarSystems(mask, title, footerNote, defaultCode, calendars)
    }

    override fun serialize(encoder: Encoder, value: LanvomexCalendarSystems) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazySerializers = LanvomexCalendarSystems.lazySerializers
        // Example: an empty title is skipped, while {"en":"A"} is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) ||
            value.title != emptyMap<String, String>()
        ) {
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                0,
                lazySerializers[0].value as SerializationStrategy<Any?>,
                value.title
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.footerNote != emptyMap<String, String>()
        ) {
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                1,
                lazySerializers[1].value as SerializationStrategy<Any?>,
                value.footerNote
            )
        }
        // An empty defaultCode is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.defaultCode != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.defaultCode)
        }
        // Map and list equality compare contents, so any empty list counts as the empty value and
        // is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.calendars != emptyList<Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                3,
                lazySerializers[3].value as SerializationStrategy<Any?>,
                value.calendars
            )
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
