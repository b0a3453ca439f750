/*
 * Converts TransactionSource to and from a four-element structure through kotlinx.serialization:
 * position is a nullable Int, and product, page and component are nullable strings. The descriptor
 * fixes the names and indices 0 to 3, and childSerializers, deserialize and serialize must keep
 * that order in step. Every field is optional and accepts null, so an absent key and an explicit
 * null both decode to null. Null fields are dropped on write unless the encoder wants defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object TransactionSourceSerializer : GeneratedSerializer<TransactionSource> {
    /**
     * The order must match descriptor indices 0 to 3; each entry is wrapped as nullable because
     * every field admits null, and the array is built anew on each access.
     */
    private val allSerializers
        get() = arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    /**
     * The second argument true marks each element optional, which matches the null defaults that
     * serialize skips.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.utils.TransactionSource", this, 4).also {
            it.addElement("position", true)
            it.addElement("product", true)
            it.addElement("page", true)
            it.addElement("component", true)
        }

    /**
     * Returns the same per-index list as allSerializers, which formats may use to look up the
     * serializer of each child element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = allSerializers
    override fun deserialize(decoder: Decoder): TransactionSource {
        val dec = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var endOfInput = true

        // Loops until decodeElementIndex returns -1; each index dispatches to its own field, and
        // any index the descriptor lacks ends in UnknownFieldException.
        while (endOfInput) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> endOfInput = false
                0 -> {
                    // An explicit null in the input stores null here; a repeated key replaces the
                    // earlier value, because the result is reassigned.
                    local0 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = IntSerializer,
                        previousValue = local0
                    )
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    local1 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = local1
                    )
                    bitMask1 = bitMask1 or 2
                }

                2 -> {
                    local2 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = StringSerializer,
                        previousValue = local2
                    )
                    bitMask1 = bitMask1 or 4
                }

                3 -> {
                    local3 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = local3
                    )
                    bitMask1 = bitMask1 or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Fields never seen stay null, so an empty object {} yields a TransactionSource with all
        // four values null.
        return TransactionSource(
            position = local0,
            product = local1,
            page = local2,
            component = local3
        )
    }

    override fun serialize(encoder: Encoder, value: TransactionSource) {
        val enc = encoder.beginStructure(descriptor)
        // Each field is written only when it is non-null or when the encoder asks for defaults;
        // for example, position 3 and page "home" with the others null encode as
        // {"position":3,"page":"home"} when defaults are off.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.position != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = IntSerializer,
                value = value.position
            )
        }

        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.product != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StringSerializer,
                value = value.product
            )
        }

        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.page != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = StringSerializer,
                value = value.page
            )
        }

        // With defaults on, null fields are written as explicit nulls, and these decode back to
        // the same nulls.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.component != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = StringSerializer,
                value = value.component
            )
        }

        enc.endStructure(descriptor)
    }
}
