/*
 * Reads and writes ApiStateSuccess values as a structure with two elements: "data", encoded with
 * the serializer t supplied for the type argument, and an optional boolean "is_last_page". The
 * descriptor built in init fixes these as indices 0 and 1, and childSerializers, deserialize and
 * serialize all depend on that order. Decoding records which elements arrived in a bit mask that
 * it passes to the ApiStateSuccess constructor. Encoding leaves out is_last_page when it is true,
 * unless the format asks for defaults.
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

/**
 * t encodes and decodes the data element, so a separate instance is needed for each type argument.
 */
public final class ApiStateSuccessSerializer(
    public val t: KSerializer<*>,
) : GeneratedSerializer<ApiStateSuccess<*>> {
    public override val descriptor: SerialDescriptor

    init {
        // The element count of 2 must match the number of addElement calls that follow.
        val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.utils.ApiState.Success", this, 2)
        // Marked as not optional, but deserialize itself never checks for it; bit 0x1 of the mask
        // only records whether it was read.
        pluginDescriptor.addElement("data", false)
        // Marked as optional, so input may omit it; bit 0x2 then stays clear in the mask.
        pluginDescriptor.addElement("is_last_page", true)
        descriptor = pluginDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(t, Boolean.serializer())

    public override fun deserialize(decoder: Decoder): ApiStateSuccess<*> {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var item: Any? = null
        var boolean: Boolean = false
        var i: Int = 0
        var flag: Boolean = true
        while (flag) {
            // -1 means no more elements remain in the input.
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                flag = false
            } else if (index == 0) {
                // The previous item is passed in so the decoder can merge a repeated key where the
                // format supports that.
                item = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, t as DeserializationStrategy<Any?>, item)
                i = i or 0x1
            } else if (index == 1) {
                boolean = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                i = i or 0x2
            } else {
                throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Example: {"data":5} gives i = 0x1 and isLastPage false, while
        // {"data":5,"is_last_page":true} gives i = 0x3.
        return ApiStateSuccess<Any?>(seen1=i, data=item, isLastPage=boolean)
    }

    public override fun serialize(encoder: Encoder, `value`: ApiStateSuccess<*>) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val companion = ApiStateSuccess.Companion
        val public: SerializationStrategy<Any?> = t as SerializationStrategy<Any?>
        val obj: Any? = `value`.data
        val boolean: Boolean = `value`.isLastPage
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, public, obj)
        // A false value is always written, but true is written only when
        // shouldEncodeElementDefault says so.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || boolean != true) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, boolean)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Exposes t as the serializer for the single type argument.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(t)
}
