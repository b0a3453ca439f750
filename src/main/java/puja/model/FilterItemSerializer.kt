/*
 * Reads and writes FilterItem objects against a four-element descriptor whose order fixes the
 * indexes 0 to 3: name, slug, image and priority. deserialize loops over the indexes the decoder
 * reports and fills local variables that start at the constructor defaults. When the decoder
 * returns -1 it builds the item. serialize mirrors this, writing each element only when it differs
 * from that default or the format asks for defaults.
 */
package puja.model

import serialization.*
import serialization.internal.*

public object FilterItemSerializer : GeneratedSerializer<FilterItem> {
	override val descriptor: SerialDescriptor =
	PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.FilterItem",
	    this, 4)
	.apply {
		this.addElement("name", true)
		this.addElement("slug", true)
		this.addElement("image", true)
		this.addElement("priority", true)
	}
	
	// Serializers are listed in descriptor index order, and only image may be null.
	override fun childSerializers(): Array<Serializer<*>> = arrayOf(String.serializer(),
	    String.serializer(), String.serializer().nullable, IntSerializer)
	
	override fun deserialize(decoder: Decoder): FilterItem = decoder.decodeStructure(descriptor,
	    true) {
		// one bit per element that was present in the input
		var seenMask : Int = 0b0
		// The locals start at the defaults, so a key missing from the input leaves that default in
		// the item.
		var name : String = ""
		var slug : String = ""
		var image : String? = null
		var priority : Int = 0
		var reading = true
		while(reading)
		{
			// Any index other than -1 or 0 to 3 raises UnknownFieldException.
			val index = this.decodeElementIndex(descriptor)
			when(index)
			{
				(-1) ->
				{
					reading = false
				}
				(0) ->
				{
					name = this.decodeStringElement(descriptor, 0)
					seenMask = seenMask or 0b1
				}
				(1) ->
				{
					slug = this.decodeStringElement(descriptor, 1)
					seenMask = seenMask or 0b10
				}
				(2) ->
				{
					image = this.decodeNullableSerializableElement(descriptor, 2,
					    String.serializer(), image)
					seenMask = seenMask or 0b100
				}
				(3) ->
				{
					priority = this.decodeIntElement(descriptor, 3)
					seenMask = seenMask or 0b1000
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The constructor arguments are passed by name, so their order need not follow index order.
		FilterItem(name = name, slug = slug, image = image, priority = priority)
	}
	
	override fun serialize(encoder: Encoder, `value`: FilterItem): Unit = encoder.encodeStructure(descriptor)
	{
		if(shouldEncodeElementDefault(descriptor, 0) || (`value`.name != ""))
		this.encodeStringElement(descriptor, 0, `value`.name)
		if(shouldEncodeElementDefault(descriptor, 1) || (`value`.slug != ""))
		this.encodeStringElement(descriptor, 1, `value`.slug)
		if(shouldEncodeElementDefault(descriptor, 2) || (`value`.image != null))
		this.encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.image)
		// Example: priority 0 is skipped and priority 5 is written, unless
		// shouldEncodeElementDefault forces the default out.
		if(shouldEncodeElementDefault(descriptor, 3) || (`value`.priority != 0))
		this.encodeIntElement(descriptor, 3, `value`.priority)
	}
}
