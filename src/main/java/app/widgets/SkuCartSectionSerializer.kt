/*
 * Custom serializer for SkuCartSectionWidget under the serial name sku_cart_section. It covers
 * nine optional elements: a section title, a gradient header, product items and the widget fields
 * id, width_percent, event_params, top_margin, visible and has_gutter. The serializers for items
 * and event_params are not built here; they are taken from SkuCartSectionWidget.childSerializers
 * at indices 2 and 5, so that array must stay aligned with this descriptor. deserialize records
 * each decoded element in a bit mask that is passed first to the widget constructor. serialize
 * leaves out any element equal to the value it compares against, unless the format encodes
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SkuCartSectionSerializer : GeneratedSerializer<SkuCartSectionWidget> {
	/**
	 * The element order defines indices 0–8, which childSerializers, deserialize and serialize all
	 * rely on.
	 */
	override val descriptor =
		PluginGeneratedSerialDescriptor("sku_cart_section", this, 9).apply {
			addElement("section_title", isOptional = true)
			addElement("gradient_header", isOptional = true)
			addElement("items", isOptional = true)
			addElement("id", isOptional = true)
			addElement("width_percent", isOptional = true)
			addElement("event_params", isOptional = true)
			addElement("top_margin", isOptional = true)
			addElement("visible", isOptional = true)
			addElement("has_gutter", isOptional = true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Entries 2 and 5 are unwrapped with !!, so a null entry at either index throws
		// NullPointerException. The event_params serializer is cast to KSerializer<Any> so that
		// .nullable can wrap it.
		val children = SkuCartSectionWidget.childSerializers
		return arrayOf(
			SectionTitleSerializer.nullable,
			GradientHeaderDataSerializer.nullable,
			children[2]!!.value,
			String.serializer().nullable,
			Int.serializer(),
			(children[5]!!.value as KSerializer<Any>).nullable,
			Int.serializer(),
			Boolean.serializer(),
			Boolean.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): SkuCartSectionWidget {
		val composite = decoder.beginStructure(descriptor)
		// Reads the same shared entries at indices 2 and 5 that serialize and childSerializers
		// use.
		val children = SkuCartSectionWidget.childSerializers

		// Bit mask of the elements present in the input
		var seen = 0
		// Every local starts as a placeholder. widthPercent starts at 0 and visible at false,
		// while serialize treats 100 and true as the values to omit, so the mask is what tells the
		// constructor which locals were really read. For input holding only items and visible,
		// seen ends as 4 or 0x80 = 0x84.
		var sectionTitle: SectionTitle? = null
		var gradientHeader: GradientHeaderData? = null
		var items: List<RetailProduct>? = null
		var id: String? = null
		var widthPercent = 0
		var eventParams: Map<String, Any?>? = null
		var topMargin = 0
		var visible = false
		var hasGutter = false
		var shouldContinue = true
		while (shouldContinue) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> shouldContinue = false
				0 -> {
					sectionTitle = composite.decodeNullableSerializableElement(descriptor, 0, SectionTitleSerializer, sectionTitle)
					seen = seen or 1
				}
				1 -> {
					gradientHeader = composite.decodeNullableSerializableElement(descriptor, 1, GradientHeaderDataSerializer, gradientHeader)
					seen = seen or 2
				}
				2 -> {
					// Decoded with the shared items serializer, passing the earlier value as the
					// old value, and the result is cast to List<RetailProduct>?.
					items = composite.decodeSerializableElement(descriptor, 2, children[2]!!.value, items) as List<RetailProduct>?
					seen = seen or 4
				}
				3 -> {
					id = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), id)
					seen = seen or 8
				}
				4 -> {
					widthPercent = composite.decodeIntElement(descriptor, 4)
					seen = seen or 0x10
				}
				5 -> {
					// Decoded as nullable, so an explicit null in the input is accepted; the
					// result is cast to Map<String, Any?>?.
					eventParams = composite.decodeNullableSerializableElement(descriptor, 5, children[5]!!.value, eventParams) as Map<String, Any?>?
					seen = seen or 0x20
				}
				6 -> {
					topMargin = composite.decodeIntElement(descriptor, 6)
					seen = seen or 0x40
				}
				7 -> {
					visible = composite.decodeBooleanElement(descriptor, 7)
					seen = seen or 0x80
				}
				8 -> {
					hasGutter = composite.decodeBooleanElement(descriptor, 8)
					seen = seen or 0x100
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return SkuCartSectionWidget(
			seen,
			sectionTitle,
			gradientHeader,
			items,
			id,
			widthPercent,
			eventParams,
			topMargin,
			visible,
			hasGutter
		)
	}

	override fun serialize(encoder: Encoder, value: SkuCartSectionWidget) {
		val composite = encoder.beginStructure(descriptor)
		val childList = SkuCartSectionWidget.childSerializers
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sectionTitle != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, SectionTitleSerializer, value.sectionTitle)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.gradientHeader != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, GradientHeaderDataSerializer, value.gradientHeader)
		}
		// items is omitted only when it equals an empty list. A null items value does not equal
		// emptyList, so it is still written.
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.items != emptyList<Any>()) {
			composite.encodeSerializableElement(descriptor, 2, childList[2]!!.value, value.items)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.id)
		}
		// width_percent is omitted at 100 and top_margin at 0, unless the format encodes defaults.
		if (composite.shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 100) {
			composite.encodeIntElement(descriptor, 4, value.widthPercent)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 5) || value.eventParams != null) {
			composite.encodeNullableSerializableElement(descriptor, 5, childList[5]!!.value, value.eventParams)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 6) || value.topMargin != 0) {
			composite.encodeIntElement(descriptor, 6, value.topMargin)
		}
		// visible is written only when false, so true is the value left out of the output.
		if (composite.shouldEncodeElementDefault(descriptor, 7) || !value.visible) {
			composite.encodeBooleanElement(descriptor, 7, value.visible)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 8) || !value.hasGutter) {
			composite.encodeBooleanElement(descriptor, 8, value.hasGutter)
		}
		composite.endStructure(descriptor)
	}
}
