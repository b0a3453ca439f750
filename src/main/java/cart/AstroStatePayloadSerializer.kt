/*
 * Reads and writes AstroStatePayload as two optional elements, selected and unselected. Both are
 * handled by AstroCardStyleSerializer. Decoding sets one bit per key seen and passes the mask to
 * the class's secondary constructor. Encoding omits an element that is null unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AstroStatePayloadSerializer : GeneratedSerializer<AstroStatePayload> {
    /**
     * selected takes index 0 and unselected takes index 1. Both are marked optional, so either key
     * may be missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroStatePayload",this,2).apply {
        addElement("selected",true)
        addElement("unselected",true)
    
    }
    
    /**
     * The same nullable AstroCardStyleSerializer is used for both indices, so an explicit null is
     * accepted for each.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(AstroCardStyleSerializer.nullable,AstroCardStyleSerializer.nullable) 
    
    override fun deserialize(decoder: Decoder): AstroStatePayload {
        var local0: AstroCardStyle? = null
        var local1: AstroCardStyle? = null
        
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var done: Boolean = false
        // Bit 1 means selected was read and bit 2 means unselected was read. Input with only
        // selected gives bits 1.
        var bits: Int = 0
        while (!(done)) {
            
            // -1 ends the loop, and an index other than 0 or 1 throws UnknownFieldException.
            val index: Int= compositeDecoder.decodeElementIndex(descriptor)
            when (index) {

                // For a duplicate key, the value decoded earlier is passed as the previous value
                // to AstroCardStyleSerializer.
                0 -> {local0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0 ,AstroCardStyleSerializer , local0)
                bits = bits or 1
                }
                1 -> {local1 = compositeDecoder.decodeNullableSerializableElement(descriptor,1 ,AstroCardStyleSerializer , local1)
                bits = bits or 2
                }
            
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        // endStructure runs after the loop, so the decoder finishes the object before the payload
        // is built.
        compositeDecoder.endStructure(descriptor)
        
       
        return AstroStatePayload(bits,local0,local1)
    }
    
    override fun serialize(encoder: Encoder, value: AstroStatePayload) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // Example: a state with only unselected set writes just the unselected element, unless
        // defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,0)|| value.selected!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,0,AstroCardStyleSerializer,value.selected)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,1)|| value.unselected!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,1,AstroCardStyleSerializer,value.unselected)
        
        compositeEncoder.endStructure(descriptor)
    }
}
