/*
 * Custom kotlinx.serialization serializer for DonationAmountOption that maps five elements to keys
 * such as popular_badge and is_selected. deserialize loops over element indices, decodes each into
 * a local and sets its bit in a presence mask. It then passes the mask first, followed by the
 * values, to the DonationAmountOption constructor. serialize always writes amount and label, and
 * writes id, the badge and the selection only when they differ from their defaults or when the
 * format encodes defaults.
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
object DonationAmountOptionSerializer : GeneratedSerializer<DonationAmountOption> {
	/**
	 * The element order fixes the indices 0–4 shared by childSerializers, deserialize and
	 * serialize, so reordering one of them means reordering all three.
	 */
	override val descriptor =
		PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.DonationAmountOption", this, 5).apply {
			addElement("id", isOptional = true)
			addElement("amount", isOptional = false)
			addElement("label", isOptional = false)
			addElement("popular_badge", isOptional = true)
			addElement("is_selected", isOptional = true)
		}

	/**
	 * Positions match the descriptor elements; only id and popular_badge accept null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer().nullable,
			Int.serializer(),
			String.serializer(),
			PopularBadgeSerializer.nullable,
			Boolean.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): DonationAmountOption {
		val composite = decoder.beginStructure(descriptor)

		// Bit mask of the elements present in the input
		var seen = 0
		// Absent elements leave these placeholder values in place, and the mask tells the
		// constructor which values were actually read. For input holding only amount and label,
		// seen ends as 2 or 4 = 6.
		var id: String? = null
		var amount = 0
		var label = ""
		var popularBadge: PopularBadge? = null
		var isSelected = false
		var shouldContinue = true
		while (shouldContinue) {
			// -1 marks the end of the structure; any index outside 0–4 throws
			// UnknownFieldException.
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> shouldContinue = false
				0 -> {
					id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
					seen = seen or 1
				}
				1 -> {
					amount = composite.decodeIntElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					label = composite.decodeStringElement(descriptor, 2)
					seen = seen or 4
				}
				3 -> {
					popularBadge = composite.decodeNullableSerializableElement(descriptor, 3, PopularBadgeSerializer, popularBadge)
					seen = seen or 8
				}
				4 -> {
					isSelected = composite.decodeBooleanElement(descriptor, 4)
					seen = seen or 0x10
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return DonationAmountOption(seen, id, amount, label, popularBadge, isSelected)
	}

	override fun serialize(encoder: Encoder, value: DonationAmountOption) {
		val composite = encoder.beginStructure(descriptor)
		// id is written only when it is non-null or when the format encodes defaults. The required
		// amount and label below are always written.
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
		}
		val amount = value.amount
		val isSelected = value.isSelected
		val popularBadge = value.popularBadge
		composite.encodeIntElement(descriptor, 1, amount)
		composite.encodeStringElement(descriptor, 2, value.label)
		if (composite.shouldEncodeElementDefault(descriptor, 3) || popularBadge != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, PopularBadgeSerializer, popularBadge)
		}
		// isSelected is written only when true, unless defaults are encoded, so a false value
		// reaches the reader as a missing element.
		if (composite.shouldEncodeElementDefault(descriptor, 4) || isSelected) {
			composite.encodeBooleanElement(descriptor, 4, isSelected)
		}
		composite.endStructure(descriptor)
	}
}
