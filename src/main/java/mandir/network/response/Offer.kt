/*
 * Converts God to and from a serialized form with eight elements. id and name are required and
 * plain strings; the other six are optional. deserialize collects each element into a local, sets
 * bit n of a mask when index n arrives, and passes the mask and values to God's constructor.
 * serialize always writes id and name. It writes each other element only when it differs from null
 * or false, or when the encoder asks for defaults. Media elements go through MediaSerializer at
 * indices 3 and 4, in both directions.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object Offer : GeneratedSerializer<God> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.God", this, 8).apply {
        // Passing false marks id as required in the descriptor. Index 1, name, is the only other
        // required element.
        addElement("id", false)
        addElement("name", false)
        addElement("code", true)
        addElement("nav_media", true)
        addElement("thumb_media", true)
        addElement("user_selected", true)
        addElement("god_type", true)
        addElement("selected", true)
    }

    /**
     * Indices 5 and 7 use the non-nullable Boolean serializer, matching decodeBooleanElement and
     * encodeBooleanElement below. Making them nullable here without changing those calls would
     * leave the two sides out of step.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            MediaSerializer.nullable,
            MediaSerializer.nullable,
        Boolean.serializer(),
            String.serializer().nullable,
            Boolean.serializer())

    override fun deserialize(decoder: Decoder): God {

        val compositeDecoder = decoder.beginStructure(descriptor)

        // bit n is set once element n has been read
        var seen = 0
        // id and name are nullable locals even though they are required. If the input lacks either
        // key, null reaches the constructor with bit 0 or 1 unset.
        var id: String? = null
        var name: String? = null
        var code: String? = null
        var navMedia: Media? = null
        var thumbMedia: Media? = null
        // The Boolean locals start at false. An absent user_selected or selected key yields false
        // with its bit clear.
        var userSelected: Boolean = false
        var godType: String? = null
        var selected: Boolean = false

        loop@ while (true) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement reads a non-null string, so a present id key can never
                    // produce a null here.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    code = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), code)
                    seen = seen or 4
                }
                3 -> {
                    // Both media elements share the same MediaSerializer. The previous value is
                    // passed as the old value in case the key repeats.
                    navMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, MediaSerializer, navMedia)
                    seen = seen or 8
                }
                4 -> {
                    thumbMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MediaSerializer, thumbMedia)
                    seen = seen or 0x10
                }
                5 -> {
                    // A later occurrence of the key simply overwrites the earlier Boolean.
                    userSelected = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    godType = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), godType)
                    seen = seen or 0x40
                }
                7 -> {
                    selected = compositeDecoder.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Arguments follow descriptor order, with the bitmask first. For example, input holding
        // only id and name gives seen = 1 or 2 = 3.
        return God(
            seen,
            id,
            name,
            code,
            navMedia,
            thumbMedia,
            userSelected,
            godType,
            selected
        )
    }

    override fun serialize(encoder: Encoder, value: God) {
        val c = encoder.beginStructure(descriptor)

        // id and name are written unconditionally, matching their required flag in the descriptor.
        c.encodeStringElement(descriptor, 0, value.id)
        c.encodeStringElement(descriptor, 1, value.name)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.code != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.code)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.navMedia != null) {
            c.encodeNullableSerializableElement(descriptor, 3, MediaSerializer, value.navMedia)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.thumbMedia != null) {
            c.encodeNullableSerializableElement(descriptor, 4, MediaSerializer, value.thumbMedia)
        }
        // false is treated as the default. With user_selected = false and default settings the key
        // is omitted; with true it is written.
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.userSelected) {
            c.encodeBooleanElement(descriptor, 5, value.userSelected)
        }
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.godType != null) {
            c.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.godType)
        }
        // Follows the same rule as index 5: selected = false produces no key unless defaults are
        // requested.
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.selected) {
            c.encodeBooleanElement(descriptor, 7, value.selected)
        }
        c.endStructure(descriptor)
    }
}
