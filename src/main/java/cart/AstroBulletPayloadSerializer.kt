/*
 * Reads and writes AstroBulletPayload as three optional, nullable string elements: icon_url, text
 * and text_color. Deserialize collects the values in any key order and builds the object by named
 * arguments. Serialize leaves out each null field unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object AstroBulletPayloadSerializer : GeneratedSerializer<AstroBulletPayload> {
    /**
     * The element order gives the indices: 0 is icon_url, 1 is text, 2 is text_color. The when
     * branches and encode calls below must follow the same order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroBulletPayload",this,3).apply {
        addElement("icon_url",true)
        addElement("text",true)
        addElement("text_color",true)
    
    }
    
    /**
     * There are three nullable String serializers, in descriptor order, so an explicit null is
     * accepted for any key.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable) 
    
    override fun deserialize(decoder: Decoder): AstroBulletPayload {
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var done: Boolean = false
        var bits: Int = 0
        while (!(done)) {
            
            // -1 ends the loop, and any index above 2 throws UnknownFieldException.
            val index: Int= compositeDecoder.decodeElementIndex(descriptor)
            when (index) {

                // decodeNullableSerializableElement accepts a string or an explicit null. A
                // repeated key replaces the earlier string.
                0 -> {local0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0 ,String.serializer() , local0)
                bits = bits or 1
                }
                1 -> {local1 = compositeDecoder.decodeNullableSerializableElement(descriptor,1 ,String.serializer() , local1)
                bits = bits or 2
                }
                2 -> {local2 = compositeDecoder.decodeNullableSerializableElement(descriptor,2 ,String.serializer() , local2)
                bits = bits or 4
                }
            
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        // endStructure is called before the result is built, so the decoder finishes the object
        // first.
        compositeDecoder.endStructure(descriptor)
        
       
        // Absent fields stay null, which matches their defaults.
        return AstroBulletPayload(iconUrl = local0, text = local1, textColor = local2)
    }
    
    override fun serialize(encoder: Encoder, value: AstroBulletPayload) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Example: a bullet with only text set writes one text element, unless defaults are
        // requested. A null icon_url or text_color is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,0)|| value.iconUrl!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,0,String.serializer(),value.iconUrl)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,1)|| value.text!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,1,String.serializer(),value.text)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,2)|| value.textColor!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,2,String.serializer(),value.textColor)
        
        compositeEncoder.endStructure(descriptor)
    }
}
