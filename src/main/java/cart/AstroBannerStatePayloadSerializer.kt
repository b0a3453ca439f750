/*
 * Reads and writes AstroBannerStatePayload as a structure of two elements, locked and unlocked.
 * Each element is handed to AstroBannerPayloadSerializer. Decoding tracks which keys appeared in a
 * bitmask that goes to the class's secondary constructor. Encoding leaves out a null element
 * unless the format asks for defaults.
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
object AstroBannerStatePayloadSerializer : GeneratedSerializer<AstroBannerStatePayload> {
    /**
     * Index 0 is locked and index 1 is unlocked. Both are optional, so an empty object decodes to
     * a payload with both fields null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroBannerStatePayload",this,2).apply {
        addElement("locked",true)
        addElement("unlocked",true)
    
    }
    
    /**
     * Both entries are wrapped in nullable, so an explicit null for either key decodes to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(AstroBannerPayloadSerializer.nullable,AstroBannerPayloadSerializer.nullable) 
    
    override fun deserialize(decoder: Decoder): AstroBannerStatePayload {
        var local0: AstroBannerPayload? = null
        var local1: AstroBannerPayload? = null
        
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var done: Boolean = false
        // Bit 1 marks locked and bit 2 marks unlocked. Input with only unlocked leaves bits at 2.
        var bits: Int = 0
        while (!(done)) {
            
            // -1 ends the loop, and any other unexpected index throws UnknownFieldException.
            val index: Int= compositeDecoder.decodeElementIndex(descriptor)
            when (index) {

                // AstroBannerPayloadSerializer decodes the nested object, and for a repeated key
                // the earlier value is passed in as the previous value.
                0 -> {local0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0 ,AstroBannerPayloadSerializer , local0)
                bits = bits or 1
                }
                1 -> {local1 = compositeDecoder.decodeNullableSerializableElement(descriptor,1 ,AstroBannerPayloadSerializer , local1)
                bits = bits or 2
                }
            
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        // The structure is closed before the result is built, so the decoder finishes reading the
        // object first.
        compositeDecoder.endStructure(descriptor)
        
       
        return AstroBannerStatePayload(bits,local0,local1)
    }
    
    override fun serialize(encoder: Encoder, value: AstroBannerStatePayload) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // locked is written only when it is non-null or the format encodes defaults. The same rule
        // holds for unlocked below.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,0)|| value.locked!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,0,AstroBannerPayloadSerializer,value.locked)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,1)|| value.unlocked!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,1,AstroBannerPayloadSerializer,value.unlocked)
        
        compositeEncoder.endStructure(descriptor)
    }
}
