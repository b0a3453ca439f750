/*
 * Serializer for FaqItem that turns its number, question and answer into a three-element structure
 * and back. The descriptor fixes the element indices. childSerializers lists the child serializers
 * in that same index order, and deserialize and serialize address every element by those indices,
 * so all four must change together when a field is added or reordered.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object FaqItemSerializer:
	GeneratedSerializer<FaqItem> {
	/**
	 * Entry order must match the descriptor indices: 0 is the plain string number, and 1 and 2 are
	 * nullable titles.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		TitleComponentSerializer.nullable,
		TitleComponentSerializer.nullable,
	)

	override fun deserialize(decoder: Decoder): FaqItem {
		val desc = this.descriptor
		val input = decoder.beginStructure(desc)
		var flags = 0
		var _number: String = ""
		var _question: TitleComponent? = null
		var _answer: TitleComponent? = null
		// Reads elements in whatever order the input yields them; a field never seen keeps its
		// starting value, so an empty object gives FaqItem("", null, null).
		while (true) {
			when (val i = input.decodeElementIndex(desc)) {
				0 -> { _number = input.decodeStringElement(desc, 0); flags = flags or 1 }
				1 -> { _question = input.decodeNullableSerializableElement(desc, 1, TitleComponentSerializer, _question); flags = flags or 2 }
				2 -> { _answer = input.decodeNullableSerializableElement(desc, 2, TitleComponentSerializer, _answer); flags = flags or 4 }
				-1 -> break
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(desc)
		return FaqItem(
			number = _number,
			question = _question,
			answer = _answer,
		)
	}

	override fun serialize(encoder: Encoder, value: FaqItem) {
		val desc = this.descriptor
		val output = encoder.beginStructure(desc)
		// Each field is written only when the format asks for defaults or the field differs from
		// its default; with defaults off, FaqItem("", null, a) writes just the answer.
		if (output.shouldEncodeElementDefault(desc, 0) || value.number != "") {
			output.encodeStringElement(desc, 0, value.number)
		}
		if (output.shouldEncodeElementDefault(desc, 1) || value.question != null) {
			output.encodeNullableSerializableElement(desc, 1, TitleComponentSerializer, value.question)
		}
		if (output.shouldEncodeElementDefault(desc, 2) || value.answer != null) {
			output.encodeNullableSerializableElement(desc, 2, TitleComponentSerializer, value.answer)
		}
		output.endStructure(desc)
	}

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.FaqItem", this, 3).apply {
		addElement("number", true)
		addElement("question", true)
		addElement("answer", true)
	}
}
