/*
 * Converts SuggestedColor to and from structured input with four elements: an optional type, a
 * color list, an alpha and an optional angle. The list is handled by the serializer held in slot 1
 * of SuggestedColor.serializers. The descriptor, the decode path and the encode path all fetch it
 * from that same slot. Missing input keys fall back to a null type, an empty list, alpha 1.0 and a
 * null angle.
 */
package puja.model

import serialization.*
import serialization.internal.*

public object SuggestedColorSerializer : GeneratedSerializer<SuggestedColor> {
	override val descriptor: SerialDescriptor =
	PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedColor", this,
	    4)
	.apply {
		this.addElement("type", true)
		this.addElement("color", true)
		this.addElement("alpha", true)
		this.addElement("angle", true)
	}
	
	// Index 1 reuses the list serializer from SuggestedColor.serializers, and alpha is the only
	// non-nullable primitive.
	override fun childSerializers(): Array<Serializer<*>> = arrayOf(String.serializer().nullable,
	    SuggestedColor.serializers[1]!!.value, FloatSerializer, FloatSerializer.nullable)
	
	override fun deserialize(decoder: Decoder): SuggestedColor = decoder.decodeStructure(descriptor,
	    true) {
		// one bit per element that was present in the input
		var seenMask : Int = 0b0
		var type : String? = null
		// The list stays null until element 1 is read; an absent list becomes the empty default.
		var colors : List<Any>? = null
		// Alpha starts at 1.0F, the same value that serialize treats as its default.
		var alpha : Float = 1.0F
		var angle : Float? = null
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
					type = this.decodeNullableSerializableElement(descriptor, 0,
					    String.serializer(), type)
					seenMask = seenMask or 0b1
				}
				(1) ->
				{
					colors = this.decodeSerializableElement(descriptor, 1,
					    SuggestedColor.serializers[1]!!.value as DeserializationStrategy<List<Any>>,
					    colors)
					seenMask = seenMask or 0b10
				}
				(2) ->
				{
					alpha = this.decodeFloatElement(descriptor, 2)
					seenMask = seenMask or 0b100
				}
				(3) ->
				{
					angle = this.decodeNullableSerializableElement(descriptor, 3,
					    FloatSerializer, angle)
					seenMask = seenMask or 0b1000
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The decoded list is handed on as List<String> for the color argument.
		SuggestedColor(type = type, color = (colors ?: emptyList()) as List<String>, alpha = alpha, angle = angle)
	}
	
	override fun serialize(encoder: Encoder, `value`: SuggestedColor): Unit = encoder.encodeStructure(descriptor)
	{
		if(shouldEncodeElementDefault(descriptor, 0) || (`value`.type != null))
		this.encodeNullableSerializableElement(descriptor, 0, String.serializer(), `value`.type)
		if(shouldEncodeElementDefault(descriptor, 1) || (`value`.color != emptyList<Any>()))
		this.encodeSerializableElement(descriptor, 1,
		    SuggestedColor.serializers[1]!!.value as SerializationStrategy<List<Any>>, `value`.color)
		// Example: alpha 0.5F is written and alpha 1.0F is omitted unless defaults are requested;
		// an empty color list is skipped the same way.
		if(shouldEncodeElementDefault(descriptor, 2) || (`value`.alpha != 1.0F))
		this.encodeFloatElement(descriptor, 2, `value`.alpha)
		if(shouldEncodeElementDefault(descriptor, 3) || (`value`.angle != null))
		this.encodeNullableSerializableElement(descriptor, 3, FloatSerializer, `value`.angle)
	}
}
