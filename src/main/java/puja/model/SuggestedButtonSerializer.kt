/*
 * Converts SuggestedButton to and from structured input using a five-element descriptor, with
 * title, icon, bg_color, border and cta at indexes 0 to 4. Every element is nullable and is
 * handled by its own serializer, including IconComponentSerializer and CtaComponentSerializer from
 * the components package. deserialize takes keys in whatever order the decoder yields them and
 * records each one seen in a bit mask. It then hands the mask and the values to the
 * SuggestedButton constructor. serialize writes only the non-null parts unless defaults are
 * requested.
 */
package puja.model

import app.components2.CtaComponent
import app.components2.CtaComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import serialization.*
import serialization.internal.*

public object SuggestedButtonSerializer : GeneratedSerializer<SuggestedButton> {
	override val descriptor: SerialDescriptor =
	PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedButton",
	    this, 5)
	.apply {
		this.addElement("title", true)
		this.addElement("icon", true)
		// The key is bg_color, which matches the SerialName on bgColor.
		this.addElement("bg_color", true)
		this.addElement("border", true)
		this.addElement("cta", true)
	}
	
	// Each child serializer is wrapped as nullable because every property may be null.
	override fun childSerializers(): Array<Serializer<*>> =
	arrayOf(SuggestedTextSerializer.nullable,
	    IconComponentSerializer.nullable,
	    SuggestedColorSerializer.nullable,
	    SuggestedStrokeSerializer.nullable,
	    CtaComponentSerializer.nullable)
	
	override fun deserialize(decoder: Decoder): SuggestedButton = decoder.decodeStructure(descriptor,
	    true) {
		// one bit per element that was present in the input
		var seenMask : Int = 0b0
		// All five slots start as null, so a button whose input has none of these keys decodes
		// with every part null.
		var title : SuggestedText? = null
		var icon : IconComponent? = null
		var bgColor : SuggestedColor? = null
		var border : SuggestedStroke? = null
		var cta : CtaComponent? = null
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
					title = this.decodeNullableSerializableElement(descriptor, 0,
					    SuggestedTextSerializer, title)
					seenMask = seenMask or 0b1
				}
				(1) ->
				{
					icon = this.decodeNullableSerializableElement(descriptor, 1,
					    IconComponentSerializer, icon)
					seenMask = seenMask or 0b10
				}
				(2) ->
				{
					bgColor = this.decodeNullableSerializableElement(descriptor, 2,
					    SuggestedColorSerializer, bgColor)
					seenMask = seenMask or 0b100
				}
				(3) ->
				{
					border = this.decodeNullableSerializableElement(descriptor, 3,
					    SuggestedStrokeSerializer, border)
					seenMask = seenMask or 0b1000
				}
				(4) ->
				{
					cta = this.decodeNullableSerializableElement(descriptor, 4,
					    CtaComponentSerializer, cta)
					seenMask = seenMask or 0b10000
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The mask goes first, then the values in index order; for input holding only title and
		// cta the mask is 0b10001.
		SuggestedButton(seenMask, title, icon, bgColor, border, cta)
	}
	
	override fun serialize(encoder: Encoder, `value`: SuggestedButton): Unit =
	encoder.encodeStructure(descriptor)
	{
		// A null part is left out of the output unless shouldEncodeElementDefault returns true for
		// its index.
		if(shouldEncodeElementDefault(descriptor, 0) || (`value`.title != null))
		this.encodeNullableSerializableElement(descriptor, 0, SuggestedTextSerializer, `value`.title)
		if(shouldEncodeElementDefault(descriptor, 1) || (`value`.icon != null))
		this.encodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, `value`.icon)
		if(shouldEncodeElementDefault(descriptor, 2) || (`value`.bgColor != null))
		this.encodeNullableSerializableElement(descriptor, 2, SuggestedColorSerializer,
		    `value`.bgColor)
		if(shouldEncodeElementDefault(descriptor, 3) || (`value`.border != null))
		this.encodeNullableSerializableElement(descriptor, 3, SuggestedStrokeSerializer,
		    `value`.border)
		if(shouldEncodeElementDefault(descriptor, 4) || (`value`.cta != null))
		this.encodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, `value`.cta)
	}
}
