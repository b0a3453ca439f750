/*
 * Serializer for UpcomingEventGroup that writes and reads it as a two-element structure, with a
 * nullable title at index 0 and a list of TimingItem at index 1. The serializer for the list is
 * taken from entry 1 of UpcomingEventGroup.Companion.serializers and cast, in childSerializers,
 * deserialize and serialize alike. That table's entry 1 must therefore hold a serializer for
 * List<TimingItem>.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object UpcomingEventGroupSerializer:
	GeneratedSerializer<UpcomingEventGroup> {
	/**
	 * Only entry 1 of the companion table is used here; the title's serializer is built directly
	 * from TitleComponentSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = UpcomingEventGroup.Companion.serializers.let { s -> arrayOf(
		TitleComponentSerializer.nullable,
		s[1].value as KSerializer<*>,
	) }

	override fun deserialize(decoder: Decoder): UpcomingEventGroup {
		val desc = this.descriptor
		val input = decoder.beginStructure(desc)
		val s = UpcomingEventGroup.Companion.serializers
		var flags = 0
		var _title: TitleComponent? = null
		// Kept nullable so that input without an items element can be detected and replaced by an
		// empty list when the group is built.
		var _items: List<TimingItem>? = null
		while (true) {
			@Suppress("UNCHECKED_CAST")
			when (val i = input.decodeElementIndex(desc)) {
				0 -> { _title = input.decodeNullableSerializableElement(desc, 0, TitleComponentSerializer, _title); flags = flags or 1 }
				1 -> { _items = input.decodeSerializableElement(desc, 1, s[1].value as DeserializationStrategy<List<TimingItem>>, _items); flags = flags or 2 }
				-1 -> break
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(desc)
		return UpcomingEventGroup(
			title = _title,
			items = _items ?: emptyList(),
		)
	}

	override fun serialize(encoder: Encoder, value: UpcomingEventGroup) {
		val desc = this.descriptor
		val output = encoder.beginStructure(desc)
		val s = UpcomingEventGroup.Companion.serializers
		if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
			output.encodeNullableSerializableElement(desc, 0, TitleComponentSerializer, value.title)
		}
		// Compares by list equality, so any empty list is skipped unless defaults are encoded,
		// while a group with one timing always writes its items.
		if (output.shouldEncodeElementDefault(desc, 1) || value.items != emptyList<TimingItem>()) {
			@Suppress("UNCHECKED_CAST")
			output.encodeSerializableElement(desc, 1, s[1].value as SerializationStrategy<List<TimingItem>>, value.items)
		}
		output.endStructure(desc)
	}

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.UpcomingEventGroup", this, 2).apply {
		addElement("title", true)
		addElement("items", true)
	}
}
