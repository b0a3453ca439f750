/*
 * Converts FilterWidget to and from any kotlinx.serialization format under the serial name
 * "filter", using internal plugin APIs that the file-level suppression makes reachable. The
 * descriptor fixes eight element names and their indices, and childSerializers, the decode
 * branches and the encode calls all depend on that same order. Decoding accepts elements in
 * whatever order the format yields them, sets a presence bit for each one and passes the mask with
 * the values to the FilterWidget constructor. Encoding always writes items and writes each other
 * element only when it differs from a fixed default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FilterSerializer : GeneratedSerializer<FilterWidget> {

	/**
	 * The second argument of addElement marks an element optional; only "items" at index 0 is
	 * required, and it is the one element serialize writes unconditionally.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("filter", FilterSerializer, 8).apply {
		addElement("items", false)
		addElement("default_selected_id", true)
		addElement("width_percent", true)
		addElement("id", true)
		addElement("event_params", true)
		addElement("top_margin", true)
		addElement("visible", true)
		addElement("has_gutter", true)
	}

	/**
	 * Returns one serializer per element in descriptor order; indices 0 and 4 resolve the lazy
	 * serializers held by FilterWidget, the rest are built-in, with both string fields and
	 * event_params wrapped as nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = FilterWidget.childSerializers
		return arrayOf(serializers[0].value, String.serializer().nullable, Int.serializer(), String.serializer().nullable, (serializers[4].value as KSerializer<Any>).nullable, Int.serializer(), Boolean.serializer(), Boolean.serializer())
	}

	override fun deserialize(decoder: Decoder): FilterWidget {
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		val serializers : Array<Lazy<KSerializer<*>>> = FilterWidget.childSerializers
		// one bit per element that was present in the input
		var flags: Int = 0
		// An element absent from the input keeps its placeholder (null, 0 or false) here and
		// leaves its flags bit clear.
		var items: List<Filter>? = null
		var defaultSelectedId: String? = null
		var width: Int = 0
		var id: String? = null
		var eventParams: Map<String, ActionParams>? = null
		var margin: Int = 0
		var visible: Boolean = false
		var gutter: Boolean = false
		var decoding: Boolean = true
		while (decoding) {
			// Each pass yields the index of the next element found in the input; -1 ends the loop,
			// and an index outside 0..7 reaches the else branch, which throws
			// UnknownFieldException.
			val index: Int = composite.decodeElementIndex(descriptor)
			when (index) {
				-1 -> decoding = false
				0 -> {
					// The value read so far is passed as the previous value, which comes into play
					// if the format reports the same element twice.
					items = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<List<Filter>?>, items)
					// Each bit is 1 shl index, so input holding only items and visible gives 1 or
					// 64 = 65.
					flags = flags or 1
				}
				1 -> {
					defaultSelectedId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), defaultSelectedId)
					flags = flags or 2
				}
				2 -> {
					width = composite.decodeIntElement(descriptor, 2)
					flags = flags or 4
				}
				3 -> {
					id = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), id)
					flags = flags or 8
				}
				4 -> {
					eventParams = composite.decodeNullableSerializableElement(descriptor, 4, serializers[4].value as DeserializationStrategy<Map<String, ActionParams>?>, eventParams)
					flags = flags or 16
				}
				5 -> {
					margin = composite.decodeIntElement(descriptor, 5)
					flags = flags or 32
				}
				6 -> {
					visible = composite.decodeBooleanElement(descriptor, 6)
					flags = flags or 64
				}
				7 -> {
					gutter = composite.decodeBooleanElement(descriptor, 7)
					flags = flags or 128
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The structure is closed only after the loop has consumed every element and before the
		// widget is built.
		composite.endStructure(descriptor)
		// Width and margin come ahead of the nullable fields here, so this argument order differs
		// from the descriptor order.
		return FilterWidget(flags, width, margin, defaultSelectedId, id, items, eventParams, visible, gutter)
	}

	override fun serialize(encoder: Encoder, value: FilterWidget) {
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		val serializers = FilterWidget.childSerializers
		// Items are required, so they are written on every call with no default check.
		composite.encodeSerializableElement(descriptor, 0, serializers[0].value as SerializationStrategy<List<Filter>?>, value.items)
		// shouldEncodeElementDefault lets the format force an optional element out; otherwise it
		// is written only when its value differs from the default tested here.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.defaultSelectedId != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.defaultSelectedId)
		}
		// A width of 80 is written; a width of 100 is left out unless the format asks for
		// defaults.
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.widthPercent != 100) {
			composite.encodeIntElement(descriptor, 2, value.widthPercent)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.id)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 4) || value.eventParams != null) {
			composite.encodeNullableSerializableElement(descriptor, 4, serializers[4].value as SerializationStrategy<Map<String, ActionParams>?>, value.eventParams)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0) {
			composite.encodeIntElement(descriptor, 5, value.topMargin)
		}
		// Visible is written only when false, and has_gutter below only when true, because their
		// defaults are opposite.
		if (composite.shouldEncodeElementDefault(descriptor, 6) || !value.visible) {
			composite.encodeBooleanElement(descriptor, 6, value.visible)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 7) || value.hasGutter) {
			composite.encodeBooleanElement(descriptor, 7, value.hasGutter)
		}
		composite.endStructure(descriptor)
	}
}
