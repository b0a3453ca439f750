/*
 * Converts a BHL2BillingTotal to and from any kotlinx.serialization format by walking its two
 * elements by index. The descriptor fixes the keys and their order, and childSerializers lists the
 * element serializers in that same order. Deserialize and serialize both use index 0 for name and
 * 1 for amount, so all three must change together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.puja.booking

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BHL2BillingTotalSerializer : GeneratedSerializer<BHL2BillingTotal> {
	/**
	 * Passing this links the descriptor to childSerializers, which supplies its element
	 * descriptors; the count 2 must equal the number of addElement calls.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2BillingTotal", this, 2).apply {
		// The true flag marks the key optional, so input without it decodes to null instead of
		// failing.
		addElement("name", true)
		addElement("amount", true)
		
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		val titleComponentSerializer = TitleComponentSerializer
		return arrayOf(titleComponentSerializer.nullable, titleComponentSerializer.nullable)
	}
	
	override fun deserialize(decoder: Decoder): BHL2BillingTotal {
		val structure = decoder.beginStructure(descriptor)
		var name: TitleComponent? = null
		var amount: TitleComponent? = null
		
		loop@while (true) {
			when (val idx = structure.decodeElementIndex(descriptor)) {
				0 -> name = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, name)
				1 -> amount = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, amount)
				
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(idx)
			}
		}
		
		structure.endStructure(descriptor)
		
		return BHL2BillingTotal(name = name, amount = amount)
	}
	
	override fun serialize(encoder: Encoder, value: BHL2BillingTotal) {
		val structure = encoder.beginStructure(descriptor)
		
		// With default encoding off, a null name is skipped, so a total with name null and an
		// amount writes only amount; with it on, the null is written explicitly.
		if (structure.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
			structure.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.name)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 1) || value.amount != null) {
			structure.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.amount)
		}
		
		
		structure.endStructure(descriptor)
	}
}
