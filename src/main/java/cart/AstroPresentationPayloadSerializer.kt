/*
 * Reads and writes AstroPresentationPayload as two optional elements. Index 0, ribbon, goes
 * through AstroTagPayloadSerializer, and index 1, state, goes through AstroStatePayloadSerializer.
 * Decoding gathers the keys in any order into a bitmask for the class's secondary constructor.
 * Encoding writes only the elements that are non-null or requested as defaults.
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
object AstroPresentationPayloadSerializer : GeneratedSerializer<AstroPresentationPayload> {
    /**
     * Both elements are optional, so input with neither key yields a payload whose ribbon and
     * state are both null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroPresentationPayload",this,2).apply {
        addElement("ribbon",true)
        addElement("state",true)
    
    }
    
    /**
     * The entries follow descriptor order and are wrapped in nullable, so an explicit null for
     * either key is read as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(AstroTagPayloadSerializer.nullable,AstroStatePayloadSerializer.nullable) 
    
    override fun deserialize(decoder: Decoder): AstroPresentationPayload {
        var local0: AstroTagPayload? = null
        var local1: AstroStatePayload? = null
        
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var done: Boolean = false
        // Bit 1 records ribbon and bit 2 records state. An object holding both keys sets bits to
        // 3.
        var bits: Int = 0
        while (!(done)) {
            
            // -1 ends decoding, and any other index not handled below throws
            // UnknownFieldException.
            val index: Int= compositeDecoder.decodeElementIndex(descriptor)
            when (index) {

                // The earlier local goes in as the previous value, which matters only when the
                // same key appears twice.
                0 -> {local0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0 ,AstroTagPayloadSerializer , local0)
                bits = bits or 1
                }
                1 -> {local1 = compositeDecoder.decodeNullableSerializableElement(descriptor,1 ,AstroStatePayloadSerializer , local1)
                bits = bits or 2
                }
            
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        // The structure is closed before the constructor runs, so the decoder has finished the
        // object first.
        compositeDecoder.endStructure(descriptor)
        
       
        return AstroPresentationPayload(bits,local0,local1)
    }
    
    override fun serialize(encoder: Encoder, value: AstroPresentationPayload) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // ribbon is written when it is non-null or the format encodes defaults, and state follows
        // the same rule.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,0)|| value.ribbon!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,0,AstroTagPayloadSerializer,value.ribbon)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,1)|| value.state!=null)  compositeEncoder.encodeNullableSerializableElement(descriptor,1,AstroStatePayloadSerializer,value.state)
        
        compositeEncoder.endStructure(descriptor)
    }
}
