/*
 * Maps the thirteen keys of an L2CountdownTimerPayload, all optional, to element indices 0 to 12
 * and back. The descriptor fixes each key's index. childSerializers lists the matching element
 * serializers in that same order, and deserialize and serialize both switch on those indices, so
 * all four must change together. Decoding collects values into locals plus a bit mask of the keys
 * seen, then passes both to the payload's mask-taking constructor. Encoding skips any property
 * equal to its empty or zero value unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor class and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.Inset
import app.components2.LabelComponent
import app.components2.LabelComponentSerializer
import app.components2.InsetsComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import app.puja.booking.ButtonCardPayload
import app.puja.booking.ButtonCardPayloadSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object L2CountdownTimerPayloadSerializer : GeneratedSerializer<L2CountdownTimerPayload> {
    /**
     * The serial name is what formats see as the type name, and the count 13 equals the number of
     * addElement calls below. The second argument, true, marks every key optional, so input with
     * any key absent still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.L2CountdownTimerPayload",
        this,
        13
    ).apply {
        // Call order is the numbering: title is index 0 and inset is index 12. The when branches,
        // the bit values in deserialize and the if chain in serialize all follow it.
        addElement("title", true)
        addElement("location", true)
        addElement("locations", true)
        addElement("temples", true)
        addElement("date", true)
        addElement("temple_list_title", true)
        addElement("units", true)
        addElement("process_date_unix", true)
        addElement("closed_cta", true)
        addElement("social_proof_text", true)
        addElement("social_proof_avatars", true)
        addElement("pm_nudge", true)
        addElement("inset", true)
    }

    /**
     * Returns one serializer per element, in index order. Nullable wrappers let the object-typed
     * keys carry an explicit null. process_date_unix uses the plain LongSerializer, so it has no
     * null form. The three list keys take serializers from the payload companion's lazySerializers
     * at their own indices 2, 6 and 10.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val thisObj = L2CountdownTimerPayload
        return arrayOf<KSerializer<*>>(
            TitleComponentSerializer.nullable,
            LabelComponentSerializer.nullable,
            thisObj.lazySerializers[2].value,
            TitleComponentSerializer.nullable,
            LabelComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            thisObj.lazySerializers[6].value,
            LongSerializer,
            ButtonCardPayloadSerializer.nullable,
            TitleComponentSerializer.nullable,
            thisObj.lazySerializers[10].value,
            TextBoxPayloadSerializer.nullable,
            InsetsComponentSerializer.nullable,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, so the loop runs until
     * DECODE_DONE rather than walking indices 0 to 12. Any index outside that range throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): L2CountdownTimerPayload {
        val descriptor = descriptor 
        val composite = decoder.beginStructure(descriptor)
        val thisObj = L2CountdownTimerPayload

        var date: LabelComponent? = null 
        // Bit n is set once element n has been read.
        var mask = 0 
        var inset: Inset? = null 
        var location: LabelComponent? = null 
        var locations: List<Any?>? = null 
        var temples: TitleComponent? = null 
        var templeListTitle: TitleComponent? = null 
        var units: List<Any?>? = null 
        // Starts at 0, which is also the value serialize treats as absent for process_date_unix.
        var processDateUnix: Long = 0L 
        var closedCta: ButtonCardPayload? = null 
        var socialProofText: TitleComponent? = null 
        var socialProofAvatars: List<Any?>? = null 
        var pmNudge: TextBoxPayload? = null 
        var title: TitleComponent? = null 

        var running = true 
        while (running) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> { 
                    running = false
                    continue
                }
                0 -> {
                    // The current local is passed as the previous value, so a key that appears
                    // twice is decoded with what was read for it the first time.
                    title = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    mask = mask or 1
                }
                1 -> {
                    location = composite.decodeNullableSerializableElement(descriptor, 1, LabelComponentSerializer, location)
                    mask = mask or 2
                }
                2 -> {
                    // The entry from lazySerializers is untyped and is cast to a list strategy
                    // here. The list keys use the non-nullable decode call, unlike the
                    // object-typed keys.
                    locations = composite.decodeSerializableElement(descriptor, 2, 
                        thisObj.lazySerializers[2].value as DeserializationStrategy<List<Any?>>, locations)
                    mask = mask or 4
                }
                3 -> {
                    temples = composite.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, temples)
                    mask = mask or 8 
                }
                4 -> {
                    date = composite.decodeNullableSerializableElement(descriptor, 4, LabelComponentSerializer, date)
                    mask = mask or 16 
                }
                5 -> {
                    templeListTitle = composite.decodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, templeListTitle)
                    mask = mask or 32
                }
                6 -> {
                    units = composite.decodeSerializableElement(descriptor, 6, 
                        thisObj.lazySerializers[6].value as DeserializationStrategy<List<Any?>>, units)
                    mask = mask or 64
                }
                7 -> {
                    // A primitive read takes no previous value, so a repeated process_date_unix
                    // key simply overwrites the earlier number.
                    processDateUnix = composite.decodeLongElement(descriptor, 7)
                    mask = mask or 128 
                }
                8 -> {
                    closedCta = composite.decodeNullableSerializableElement(descriptor, 8, ButtonCardPayloadSerializer, closedCta)
                    mask = mask or 256 
                }
                9 -> {
                    socialProofText = composite.decodeNullableSerializableElement(descriptor, 9, TitleComponentSerializer, socialProofText)
                    mask = mask or 512
                }
                10 -> {
                    socialProofAvatars = composite.decodeSerializableElement(descriptor, 10, 
                        thisObj.lazySerializers[10].value as DeserializationStrategy<List<Any?>>, socialProofAvatars)
                    mask = mask or 1024
                }
                11 -> {
                    pmNudge = composite.decodeNullableSerializableElement(descriptor, 11, TextBoxPayloadSerializer, pmNudge)
                    mask = mask or 2048
                }
                12 -> {
                    inset = composite.decodeNullableSerializableElement(descriptor, 12, InsetsComponentSerializer, inset)
                    mask = mask or 4096
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure that beginStructure opened before the payload is built. It must
        // come after the loop has seen DECODE_DONE.
        composite.endStructure(descriptor)
        
        // Absent keys reach the constructor as their local start values with their bit clear. For
        // example, input holding only title and process_date_unix gives mask 1 or 128 = 129, with
        // every other property still null or 0.
        return L2CountdownTimerPayload(
            mask, title, location, locations as List<*>?, temples, date, templeListTitle, 
            units as List<*>?, processDateUnix, closedCta, socialProofText, socialProofAvatars as List<ReviewSectionItem.AvatarItem>?, pmNudge, inset
        )
    }

    /**
     * Writes elements in index order, each one only if it differs from its empty value or
     * shouldEncodeElementDefault reports that the format wants defaults written too.
     */
    override fun serialize(encoder: Encoder, value: L2CountdownTimerPayload) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val thisObj = L2CountdownTimerPayload

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
             output.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.location != null) {
             output.encodeNullableSerializableElement(descriptor, 1, LabelComponentSerializer, value.location)
        }
        
        // The list is compared with emptyList by content, so any empty list is left out and a
        // non-empty one is written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.locations != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 2, 
                thisObj.lazySerializers[2].value as SerializationStrategy<List<Any?>>, value.locations)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.temples != null) {
             output.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.temples)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.date != null) {
             output.encodeNullableSerializableElement(descriptor, 4, LabelComponentSerializer, value.date)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.templeListTitle != null) {
             output.encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.templeListTitle)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.units != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 6, 
                thisObj.lazySerializers[6].value as SerializationStrategy<List<Any?>>, value.units)
        }
        
        // A process_date_unix of 0 is left out. This matches the 0 that deserialize starts from
        // when the key is missing, so the value survives a round trip.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.processDateUnix != 0L) {
            output.encodeLongElement(descriptor, 7, value.processDateUnix)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.closedCta != null) {
             output.encodeNullableSerializableElement(descriptor, 8, ButtonCardPayloadSerializer, value.closedCta)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.socialProofText != null) {
             output.encodeNullableSerializableElement(descriptor, 9, TitleComponentSerializer, value.socialProofText)
        }
        
        // Same content comparison as the other lists: social_proof_avatars is written only when it
        // holds at least one element.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.socialProofAvatars != emptyList<ReviewSectionItem.AvatarItem>()) {
            output.encodeSerializableElement(descriptor, 10, 
                thisObj.lazySerializers[10].value as SerializationStrategy<List<Any?>>, value.socialProofAvatars)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.pmNudge != null) {
             output.encodeNullableSerializableElement(descriptor, 11, TextBoxPayloadSerializer, value.pmNudge)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.inset != null) {
             output.encodeNullableSerializableElement(descriptor, 12, InsetsComponentSerializer, value.inset)
        }
        
        // Every encode call above has to sit between beginStructure and this call.
        output.endStructure(descriptor)
    }
}
