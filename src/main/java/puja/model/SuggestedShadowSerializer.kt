/*
 * Converts SuggestedShadow to and from structured input using five elements, dx, dy, blur, color
 * and alpha, at indexes 0 to 4. deserialize reads whichever indexes the decoder reports until it
 * gets -1, and marks each one in a bit mask. It then passes the mask with the values to the
 * SuggestedShadow constructor. serialize writes each float only when it differs from its default
 * (0 for the offsets and blur, 1 for alpha), and writes color only when it is non-null, unless the
 * format asks for defaults.
 */
package puja.model

import serialization.*
import serialization.internal.*

public object SuggestedShadowSerializer : GeneratedSerializer<SuggestedShadow> {
	override val descriptor: SerialDescriptor =
	PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedShadow", this, 5)
	.apply {
		this.addElement("dx", true)
		this.addElement("dy", true)
		this.addElement("blur", true)
		this.addElement("color", true)
		this.addElement("alpha", true)
	}
	
	// Four plain float serializers plus a nullable string serializer for color, in index order.
	override fun childSerializers(): Array<Serializer<*>> = arrayOf(FloatSerializer, FloatSerializer,
	    FloatSerializer, String.serializer().nullable, FloatSerializer)
	
	override fun deserialize(decoder: Decoder): SuggestedShadow = decoder.decodeStructure(descriptor,
	    true) {
		// one bit per element that was present in the input
		var seenMask : Int = 0b0
		// Absent offsets and blur stay at 0.0F.
		var dx : Float = 0.0F
		var dy : Float = 0.0F
		var blur : Float = 0.0F
		var color : String? = null
		var alpha : Float = 0.0F
		var reading = true
		while(reading)
		{
			val index = this.decodeElementIndex(descriptor)
			when(index)
			{
				(-1) ->
				{
					reading = false
				}
				(0) ->
				{
					dx = this.decodeFloatElement(descriptor, 0)
					seenMask = seenMask or 0b1
				}
				(1) ->
				{
					dy = this.decodeFloatElement(descriptor, 1)
					seenMask = seenMask or 0b10
				}
				(2) ->
				{
					blur = this.decodeFloatElement(descriptor, 2)
					seenMask = seenMask or 0b100
				}
				(3) ->
				{
					color = this.decodeNullableSerializableElement(descriptor, 3,
					    String.serializer(), color)
					seenMask = seenMask or 0b1000
				}
				(4) ->
				{
					alpha = this.decodeFloatElement(descriptor, 4)
					seenMask = seenMask or 0b10000
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// Example: input with only dx and alpha yields the mask 0b10001.
		SuggestedShadow(seenMask, dx, dy, blur, color, alpha)
	}
	
	override fun serialize(encoder: Encoder, `value`: SuggestedShadow): Unit =
	encoder.encodeStructure(descriptor)
	{
		if(shouldEncodeElementDefault(descriptor, 0) || (`value`.dx != 0.0F))
		this.encodeFloatElement(descriptor, 0, `value`.dx)
		if(shouldEncodeElementDefault(descriptor, 1) || (`value`.dy != 0.0F))
		this.encodeFloatElement(descriptor, 1, `value`.dy)
		if(shouldEncodeElementDefault(descriptor, 2) || (`value`.blur != 0.0F))
		this.encodeFloatElement(descriptor, 2, `value`.blur)
		if(shouldEncodeElementDefault(descriptor, 3) || (`value`.color != null))
		this.encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value`.color)
		// Example: alpha 0.3F is written and alpha 1.0F is left out.
		if(shouldEncodeElementDefault(descriptor, 4) || (`value`.alpha != 1.0F))
		this.encodeFloatElement(descriptor, 4, `value`.alpha)
	}
}
