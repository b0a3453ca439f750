/*
 * Reads and writes AstroStroke as three optional elements: a colors list, a float width and an int
 * radius. colors goes through the serializer in slot 0 of AstroStroke._childSerializers, and the
 * two numbers go through primitive element calls. A bitmask of seen keys decides between the
 * decoded values and fallbacks of an empty list, 1 and 16. Serialize leaves out any field equal to
 * those same values, unless defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package cart

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AstroStrokeSerializer : GeneratedSerializer<AstroStroke> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroStroke",this,3).apply {
        addElement("colors",true)
        addElement("width",true)
        addElement("radius",true)
    
    }
    
    /**
     * The entries follow descriptor order, and unlike the sibling serializers none is wrapped in
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(AstroStroke._childSerializers[0]!!.value ,Float.serializer(),Int.serializer()) 
    
    override fun deserialize(decoder: Decoder): AstroStroke {
        var local0: List<String>? = null
        // These zero values are only starting points. When a key never appears, deserialize uses 1
        // and 16 in their place.
        var local1: Float = 0.0f
        var local2: Int = 0
        
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var done: Boolean = false
        var bits: Int = 0
        while (!(done)) {
            
            val index: Int= compositeDecoder.decodeElementIndex(descriptor)
            when (index) {

                0 -> {local0 = compositeDecoder.decodeSerializableElement(descriptor,0 ,AstroStroke._childSerializers[0]!!.value , local0) as List<String>
                bits = bits or 1
                }
                // decodeFloatElement and decodeIntElement read the primitives directly, with no
                // nested serializer.
                1 -> {local1 = compositeDecoder.decodeFloatElement(descriptor,1)
                bits = bits or 2
                }
                2 -> {local2 = compositeDecoder.decodeIntElement(descriptor,2)
                bits = bits or 4
                }
            
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(descriptor)
        
       
        // Example: input holding only width 2.5 sets bits to 2, giving empty colors, width 2.5 and
        // radius 16. The !! is reached only after the colors branch has assigned a list.
        return AstroStroke(if ((bits and 1) != 0) local0!! else emptyList(), if ((bits and 2) != 0) local1 else 1f, if ((bits and 4) != 0) local2 else 16)
    }
    
    override fun serialize(encoder: Encoder, value: AstroStroke) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        
        // The skip values match the decode fallbacks, so a stroke with no colors, width 1 and
        // radius 16 writes an empty structure and decodes back to the same values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,0)|| value.colors!=emptyList<String>())  compositeEncoder.encodeSerializableElement(descriptor,0,AstroStroke._childSerializers[0]!!.value as SerializationStrategy<List<String>>,value.colors)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,1)|| value.width!=1f)  compositeEncoder.encodeFloatElement(descriptor,1,value.width)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,2)|| value.radius!=16)  compositeEncoder.encodeIntElement(descriptor,2,value.radius)
        
        compositeEncoder.endStructure(descriptor)
    }
}
