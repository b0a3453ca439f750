/*
 * Serializer for TimingItem that converts it to and from a two-element structure in which name and
 * time are both nullable titles. Index 0 is name and index 1 is time in the descriptor,
 * childSerializers, deserialize and serialize, so adding or reordering a field means editing all
 * four in step.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TimingItemSerializer:
	GeneratedSerializer<TimingItem> {
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		TitleComponentSerializer.nullable,
		TitleComponentSerializer.nullable,
	)

	override fun deserialize(decoder: Decoder): TimingItem {
		val desc = this.descriptor
		val input = decoder.beginStructure(desc)
		var flags = 0
		var _name: TitleComponent? = null
		var _time: TitleComponent? = null
		// Loops until decodeElementIndex returns -1; any other index besides 0 and 1 throws
		// UnknownFieldException, and an element that never appears leaves its field null.
		while (true) {
			when (val i = input.decodeElementIndex(desc)) {
				0 -> { _name = input.decodeNullableSerializableElement(desc, 0, TitleComponentSerializer, _name); flags = flags or 1 }
				1 -> { _time = input.decodeNullableSerializableElement(desc, 1, TitleComponentSerializer, _time); flags = flags or 2 }
				-1 -> break
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(desc)
		return TimingItem(
			name = _name,
			time = _time,
		)
	}

	override fun serialize(encoder: Encoder, value: TimingItem) {
		val desc = this.descriptor
		val output = encoder.beginStructure(desc)
		// A null field is skipped unless the format encodes defaults, so with defaults off
		// TimingItem(null, t) writes only time.
		if (output.shouldEncodeElementDefault(desc, 0) || value.name != null) {
			output.encodeNullableSerializableElement(desc, 0, TitleComponentSerializer, value.name)
		}
		if (output.shouldEncodeElementDefault(desc, 1) || value.time != null) {
			output.encodeNullableSerializableElement(desc, 1, TitleComponentSerializer, value.time)
		}
		output.endStructure(desc)
	}

	/**
	 * Both elements are marked optional, so decoding accepts input that omits either key.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.TimingItem", this, 2).apply {
		addElement("name", true)
		addElement("time", true)
	}
}
