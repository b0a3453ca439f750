/*
 * Converts ReviewCarouselWidget to and from any kotlinx.serialization format under the serial name
 * "review_carousel", through the same decode loop and default-skipping writes across thirteen
 * elements. Element indices set in the descriptor are shared by childSerializers, the when
 * branches in deserialize and the encode calls in serialize, so all four must stay aligned.
 * Decoding records each element seen as bit 1 shl index in flags and passes flags, then all
 * thirteen values in descriptor order, to the ReviewCarouselWidget constructor. Encoding always
 * writes items and leaves out any other element that equals its default unless the format asks for
 * defaults.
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

object ReviewCarouselSerializer : GeneratedSerializer<ReviewCarouselWidget> {
	/**
	 * Only "items", at index 1, is added as required; the other twelve elements are optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("review_carousel", ReviewCarouselSerializer, 13).apply {
		addElement("section_title", true)
		addElement("items", false)
		addElement("auto_scroll", true)
		addElement("auto_scroll_delay", true)
		addElement("show_indicators", true)
		addElement("indicator_active_color", true)
		addElement("indicator_inactive_color", true)
		addElement("width_percent", true)
		addElement("id", true)
		addElement("event_params", true)
		addElement("top_margin", true)
		addElement("visible", true)
		addElement("has_gutter", true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers : Array<Lazy<KSerializer<*>>> = ReviewCarouselWidget.childSerializers
		// Serializers follow descriptor order: a nullable SectionTitleSerializer at 0, the lazy
		// ReviewCarouselWidget serializers at 1 and 9, a Long for the delay at 3, and non-null
		// strings for both indicator colors while id is nullable.
		return arrayOf(SectionTitleSerializer.nullable, serializers[1].value, Boolean.serializer(), Long.serializer(), Boolean.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer().nullable, (serializers[9].value as KSerializer<Any>).nullable, Int.serializer(), Boolean.serializer(), Boolean.serializer())
	}

	override fun deserialize(decoder: Decoder): ReviewCarouselWidget {
		val composite : CompositeDecoder = decoder.beginStructure(this.descriptor)
		val serializers : Array<Lazy<KSerializer<*>>> = ReviewCarouselWidget.childSerializers
		// one bit per element that was present in the input
		var flags : Int = 0
		// An element missing from the input keeps its placeholder here, null, 0, 0L or false, and
		// its flags bit stays clear.
		var sectionTitle : SectionTitle? = null
		var items : List<Any>? = null
		var autoScroll : Boolean = false
		var autoScrollDelay : Long = 0L
		var showIndicators : Boolean = false
		var activeColor : String? = null
		var inactiveColor : String? = null
		var widthPercent : Int = 0
		var id : String? = null
		var eventParams : Map<String, ActionParams>? = null
		var topMargin : Int = 0
		var visible : Boolean = false
		var hasGutter : Boolean = false
		var decoding : Boolean = true
		while (decoding) {
			// -1 ends decoding; any index above 12 reaches the else branch and throws
			// UnknownFieldException.
			val index : Int = composite.decodeElementIndex(this.descriptor)
			when (index) {
				-1 -> decoding = false
				0 -> {
					sectionTitle = composite.decodeNullableSerializableElement(this.descriptor, 0, SectionTitleSerializer, sectionTitle)
					flags = flags or 1
				}
				1 -> {
					// The lazy serializer at index 1 is resolved on first use and cast to a
					// decoder for List<Any>; the items read so far are passed as the previous
					// value.
					items = composite.decodeSerializableElement(this.descriptor, 1, serializers[1].value as DeserializationStrategy<List<Any>>, items)
					flags = flags or 2
				}
				2 -> {
					autoScroll = composite.decodeBooleanElement(this.descriptor, 2)
					flags = flags or 4
				}
				3 -> {
					// The delay is read as a Long, matching Long.serializer() at index 3 in
					// childSerializers.
					autoScrollDelay = composite.decodeLongElement(this.descriptor, 3)
					flags = flags or 8
				}
				4 -> {
					showIndicators = composite.decodeBooleanElement(this.descriptor, 4)
					flags = flags or 16
				}
				5 -> {
					// decodeStringElement reads a non-null string, so both colors arrive non-null
					// whenever present even though the locals are declared nullable.
					activeColor = composite.decodeStringElement(this.descriptor, 5)
					flags = flags or 32
				}
				6 -> {
					inactiveColor = composite.decodeStringElement(this.descriptor, 6)
					flags = flags or 64
				}
				7 -> {
					widthPercent = composite.decodeIntElement(this.descriptor, 7)
					flags = flags or 128
				}
				8 -> {
					id = composite.decodeNullableSerializableElement(this.descriptor, 8, String.serializer(), id)
					flags = flags or 256
				}
				9 -> {
					eventParams = composite.decodeNullableSerializableElement(this.descriptor, 9, serializers[9].value as DeserializationStrategy<Map<String, ActionParams>?>, eventParams)
					flags = flags or 512
				}
				10 -> {
					topMargin = composite.decodeIntElement(this.descriptor, 10)
					// Input with items, auto_scroll_delay and top_margin gives flags 2 or 8 or
					// 1024 = 1034.
					flags = flags or 1024
				}
				11 -> {
					visible = composite.decodeBooleanElement(this.descriptor, 11)
					flags = flags or 2048
				}
				12 -> {
					hasGutter = composite.decodeBooleanElement(this.descriptor, 12)
					flags = flags or 4096
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The structure is closed once every element has been consumed and before the widget is
		// built.
		composite.endStructure(this.descriptor)
		// Unlike the constructor call in FilterSerializer, these arguments follow the descriptor
		// order, preceded by flags.
		return ReviewCarouselWidget(flags, sectionTitle, items, autoScroll, autoScrollDelay, showIndicators, activeColor, inactiveColor, widthPercent, id, eventParams, topMargin, visible, hasGutter)
	}

	override fun serialize(encoder: Encoder, value: ReviewCarouselWidget) {
		val composite : CompositeEncoder = encoder.beginStructure(this.descriptor)
		val serializers : Array<Lazy<KSerializer<*>>> = ReviewCarouselWidget.childSerializers
		// The section title is written when non-null or when the format asks for defaults.
		if (composite.shouldEncodeElementDefault(this.descriptor, 0) || value.sectionTitle != null) {
			composite.encodeNullableSerializableElement(this.descriptor, 0, SectionTitleSerializer, value.sectionTitle)
		}
		// Items are required, so they are written on every call with no default check.
		composite.encodeSerializableElement(this.descriptor, 1, serializers[1].value as SerializationStrategy<List<Any>>, value.items)
		// auto_scroll, show_indicators and visible are each written only when false, the value
		// this writer treats as non-default.
		if (composite.shouldEncodeElementDefault(this.descriptor, 2) || !value.autoScroll) {
			composite.encodeBooleanElement(this.descriptor, 2, value.autoScroll)
		}
		// A delay of 3000 is skipped; a delay of 5000 is written.
		if (composite.shouldEncodeElementDefault(this.descriptor, 3) || value.autoScrollDelay != 3000L) {
			composite.encodeLongElement(this.descriptor, 3, value.autoScrollDelay)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 4) || !value.showIndicators) {
			composite.encodeBooleanElement(this.descriptor, 4, value.showIndicators)
		}
		// Each indicator color is written only when it differs from the fixed default string it is
		// compared with.
		if (composite.shouldEncodeElementDefault(this.descriptor, 5) || value.indicatorActiveColor != "#F75E22") {
			composite.encodeStringElement(this.descriptor, 5, value.indicatorActiveColor)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 6) || value.indicatorInactiveColor != "#D9D9D9") {
			composite.encodeStringElement(this.descriptor, 6, value.indicatorInactiveColor)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 7) || value.widthPercent != 100) {
			composite.encodeIntElement(this.descriptor, 7, value.widthPercent)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 8) || value.id != null) {
			composite.encodeNullableSerializableElement(this.descriptor, 8, String.serializer(), value.id)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 9) || value.eventParams != null) {
			composite.encodeNullableSerializableElement(this.descriptor, 9, serializers[9].value as SerializationStrategy<Map<String, ActionParams>?>, value.eventParams)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 10) || value.topMargin != 0) {
			composite.encodeIntElement(this.descriptor, 10, value.topMargin)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 11) || !value.visible) {
			composite.encodeBooleanElement(this.descriptor, 11, value.visible)
		}
		// has_gutter is written only when true.
		if (composite.shouldEncodeElementDefault(this.descriptor, 12) || value.hasGutter) {
			composite.encodeBooleanElement(this.descriptor, 12, value.hasGutter)
		}
		composite.endStructure(this.descriptor)
	}
}
