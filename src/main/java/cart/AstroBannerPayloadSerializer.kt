/*
 * Reads and writes AstroBannerPayload as a structure of five elements through the
 * kotlinx.serialization Encoder and Decoder APIs. The descriptor fixes each element's name and
 * index, and both deserialize and serialize work through those same indices. The text_color list
 * goes through the serializer held in slot 4 of AstroBannerPayload._childSerializers. Decoding
 * records in a bitmask which keys appeared, and the class's secondary constructor uses it to fall
 * back to defaults. Encoding skips any field still at its default unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package cart

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AstroBannerPayloadSerializer : GeneratedSerializer<AstroBannerPayload> {
    /**
     * The order of addElement calls sets indices 0 to 4, and the when branches and encode calls
     * below must follow them. The true flag marks each element optional, so a missing key is not
     * an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroBannerPayload",this,5).apply {
        addElement("text",true)
        addElement("icon_url",true)
        addElement("suffix_icon_url",true)
        addElement("bg_color",true)
        addElement("text_color",true)
    
    }
    
    /**
     * The entries follow descriptor order, and the first four are wrapped in nullable so an
     * explicit null decodes as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,AstroGradientSerializer.nullable,AstroBannerPayload._childSerializers[4]!!.value) 
    
    override fun deserialize(decoder: Decoder): AstroBannerPayload {
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: AstroGradient? = null
        var local4: List<String>? = null
        
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var done: Boolean = false
        // Bit 1 is text, 2 icon_url, 4 suffix_icon_url, 8 bg_color and 16 text_color. For input
        // holding only text and bg_color, bits ends at 9.
        var bits: Int = 0
        while (!(done)) {
            
            // Keys may arrive in any order. -1 ends the loop, and any index outside 0 to 4 throws
            // UnknownFieldException.
            val index: Int= compositeDecoder.decodeElementIndex(descriptor)
            when (index) {

                // The current local is passed as the previous value, so a repeated key is decoded
                // again with the earlier result handed to the serializer.
                0 -> {local0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0 ,String.serializer() , local0)
                bits = bits or 1
                }
                1 -> {local1 = compositeDecoder.decodeNullableSerializableElement(descriptor,1 ,String.serializer() , local1)
                bits = bits or 2
                }
                2 -> {local2 = compositeDecoder.decodeNullableSerializableElement(descriptor,2 ,String.serializer() , local2)
                bits = bits or 4
                }
                3 -> {local3 = compositeDecoder.decodeNullableSerializableElement(descriptor,3 ,AstroGradientSerializer , local3)
                bits = bits or 8
                }
                4 -> {local4 = compositeDecoder.decodeSerializableElement(descriptor,4 ,AstroBannerPayload._childSerializers[4]!!.value , local4) as List<String>
                bits = bits or 16
                }
            
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        // endStructure runs after the loop and before the object is built, so the decoder can
        // finish the structure first.
        compositeDecoder.endStructure(descriptor)
        
       
        return AstroBannerPayload(bits,local0,local1,local2,local3,local4)
    }
    
    override fun serialize(encoder: Encoder, value: AstroBannerPayload) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Example: a payload with only text set writes just the text element, unless the format
        // encodes defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,0)|| value.text!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,0,String.serializer(),value.text)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,1)|| value.iconUrl!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,1,String.serializer(),value.iconUrl)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,2)|| value.suffixIconUrl!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,2,String.serializer(),value.suffixIconUrl)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,3)|| value.bgColor!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,3,AstroGradientSerializer,value.bgColor)
        // The check uses list equality, so any empty list counts as the default and is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,4)|| value.textColor!=emptyList<String>())  compositeEncoder.encodeSerializableElement(descriptor,4,AstroBannerPayload._childSerializers[4]!!.value as SerializationStrategy<List<String>>,value.textColor)
        
        compositeEncoder.endStructure(descriptor)
    }
}
