/*
 * Converts RalmetoRawCard to and from six keys: type, payload, meta_data and three
 * ZodiacPromoCards slots. meta_data is a non-null map of strings to lists of ZodiacPromoCards. Its
 * serializer comes from slot 2 of RalmetoRawCard.lazySerializers, read through .value and cast
 * unchecked in both directions. Decoding tracks present keys in bitMask0 and passes the mask with
 * the values to the model's constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.json.JsonElement

/**
 * Element names must match the wire keys of RalmetoRawCard. The index order here is relied on by
 * lazySerializers.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object RalmetoRawCardSerializer : GeneratedSerializer<RalmetoRawCard> {
	/**
	 * All six elements are optional. A missing type leaves local0 as the empty string, and a
	 * missing meta_data leaves local2 as an empty map.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.RalmetoRawCard", this, 6).apply {
			addElement("type", true)
			addElement("payload", true)
			// The meta_data element uses the serializer at slot 2 of
			// RalmetoRawCard.lazySerializers, so that slot must stay aligned with index 2.
			addElement("meta_data", true)
			addElement("teltaza_cards", true)
			addElement("pooja_cards", true)
			addElement("mantra_cards", true)
		}
	
	/**
	 * Index 0 is a plain String serializer because type is non-null. payload is any JSON tree or
	 * null. The meta_data serializer is taken from lazySerializers position 2 without a nullable
	 * wrapper.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val tmp0_metaData = RalmetoRawCard.lazySerializers
		return arrayOf(
			String.serializer(),
			JsonElement.serializer().nullable,
			tmp0_metaData[2].value,
			ZodiacPromoCardsSerializer.nullable,
			ZodiacPromoCardsSerializer.nullable,
			ZodiacPromoCardsSerializer.nullable,
		)
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): RalmetoRawCard {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0b0
		// The empty string and the empty map stand in for the non-null elements when their keys
		// are absent. serialize later treats exactly these values as defaults to skip.
		var local0: String = ""
		var local1: JsonElement? = null
		var local2: Map<String, List<ZodiacPromoCards>> = emptyMap()
		var local3: ZodiacPromoCards? = null
		var local4: ZodiacPromoCards? = null
		var local5: ZodiacPromoCards? = null
		// The lazySerializers array is fetched once here. It is indexed inside the loop only when
		// the meta_data key appears.
		val tmp0_metaData = RalmetoRawCard.lazySerializers
		val serialDesc = descriptor
		val inp = decoder.beginStructure(descriptor = serialDesc)
		loop@ while (true) {
			val idx = inp.decodeElementIndex(descriptor = serialDesc)
			when (idx) {
				-1 -> break@loop
				0 -> {
					val tmp0_type = inp.decodeStringElement(descriptor = serialDesc, index = 0)
					bitMask0 = bitMask0.or(0b1)
					local0 = tmp0_type
				}
				1 -> {
					// payload keeps the raw JsonElement tree, so any JSON value, including an
					// object or array, is stored undecoded.
					val tmp1_payload = inp.decodeNullableSerializableElement<JsonElement>(descriptor = serialDesc, index = 1, deserializer = JsonElement.serializer(), previousValue = local1)
					bitMask0 = bitMask0.or(0b10)
					local1 = tmp1_payload
				}
				2 -> {
					// meta_data uses decodeSerializableElement, not the nullable variant, because
					// the map is non-null. The cast is unchecked at runtime, so slot 2 must
					// produce a serializer for Map<String, List<ZodiacPromoCards>>.
					val tmp2_metaData = inp.decodeSerializableElement<Map<String, List<ZodiacPromoCards>>>(descriptor = serialDesc, index = 2, deserializer = tmp0_metaData[2].value as KSerializer<Map<String, List<ZodiacPromoCards>>>, previousValue = local2)
					bitMask0 = bitMask0.or(0b100)
					local2 = tmp2_metaData
				}
				3 -> {
					val tmp3_teltazaCards = inp.decodeNullableSerializableElement<ZodiacPromoCards>(descriptor = serialDesc, index = 3, deserializer = ZodiacPromoCardsSerializer, previousValue = local3)
					bitMask0 = bitMask0.or(0b1000)
					local3 = tmp3_teltazaCards
				}
				4 -> {
					val tmp4_poojaCards = inp.decodeNullableSerializableElement<ZodiacPromoCards>(descriptor = serialDesc, index = 4, deserializer = ZodiacPromoCardsSerializer, previousValue = local4)
					bitMask0 = bitMask0.or(0b10000)
					local4 = tmp4_poojaCards
				}
				5 -> {
					val tmp5_mantraCards = inp.decodeNullableSerializableElement<ZodiacPromoCards>(descriptor = serialDesc, index = 5, deserializer = ZodiacPromoCardsSerializer, previousValue = local5)
					// Input with type, meta_data and mantra_cards sets bits 0, 2 and 5, so
					// bitMask0 ends as 1 + 4 + 32 = 37.
					bitMask0 = bitMask0.or(0b100000)
					local5 = tmp5_mantraCards
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		inp.endStructure(descriptor = serialDesc)
		return RalmetoRawCard(
			fieldsPresent = bitMask0,
			type = local0,
			payload = local1,
			metaData = local2,
			teltazaCards = local3,
			poojaCards = local4,
			mantraCards = local5,
		)
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, `value`: RalmetoRawCard) {
		val out = encoder.beginStructure(descriptor = descriptor)
		// serialize resolves the same lazySerializers slot 2 as deserialize, so both directions
		// handle meta_data with one serializer.
		val tmp0_metaData = RalmetoRawCard.lazySerializers
		// Elements equal to their defaults are skipped unless the format asks for defaults
		if (out.shouldEncodeElementDefault(descriptor, 0) || `value`.type != "") {
			val elem0 = `value`.type
			out.encodeStringElement(descriptor = descriptor, index = 0, value = elem0)
		}
		if (out.shouldEncodeElementDefault(descriptor, 1) || `value`.payload != null) {
			val elem1 = `value`.payload
			out.encodeNullableSerializableElement<JsonElement>(descriptor = descriptor, index = 1, serializer = JsonElement.serializer(), value = elem1)
		}
		// The map is compared by content, so any empty map, not only emptyMap(), counts as the
		// default. It writes no meta_data key unless the format asks for defaults.
		if (out.shouldEncodeElementDefault(descriptor, 2) || `value`.metaData != emptyMap<String, List<ZodiacPromoCards>>()) {
			val elem2 = `value`.metaData
			out.encodeSerializableElement<Map<String, List<ZodiacPromoCards>>>(descriptor = descriptor, index = 2, serializer = tmp0_metaData[2].value as KSerializer<Map<String, List<ZodiacPromoCards>>>, value = elem2)
		}
		if (out.shouldEncodeElementDefault(descriptor, 3) || `value`.teltazaCards != null) {
			val elem3 = `value`.teltazaCards
			out.encodeNullableSerializableElement<ZodiacPromoCards>(descriptor = descriptor, index = 3, serializer = ZodiacPromoCardsSerializer, value = elem3)
		}
		if (out.shouldEncodeElementDefault(descriptor, 4) || `value`.poojaCards != null) {
			val elem4 = `value`.poojaCards
			out.encodeNullableSerializableElement<ZodiacPromoCards>(descriptor = descriptor, index = 4, serializer = ZodiacPromoCardsSerializer, value = elem4)
		}
		if (out.shouldEncodeElementDefault(descriptor, 5) || `value`.mantraCards != null) {
			val elem5 = `value`.mantraCards
			out.encodeNullableSerializableElement<ZodiacPromoCards>(descriptor = descriptor, index = 5, serializer = ZodiacPromoCardsSerializer, value = elem5)
		}
		out.endStructure(descriptor = descriptor)
	}
}
