/*
 * Converts HomeCollectionOrientation to and from the keys height, width and padding. The
 * descriptor fixes the element indices 0 to 2. childSerializers, deserialize and serialize all
 * address elements by those same indices, so reordering one means changing all three together.
 * Decoding gathers values into typed locals and a presence mask, then hands both to the model's
 * internal constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object HomeCollectionOrientationSerializer : GeneratedSerializer<HomeCollectionOrientation> {
	/**
	 * Every element is added with isOptional true, so input may leave out any key without a
	 * missing-field error.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeCollectionOrientation", this, 3).apply {
			addElement("height", true)
			addElement("width", true)
			addElement("padding", true)
		}
	
	/**
	 * Must list one serializer per descriptor index, in the same order: index 0 nullable Int,
	 * index 1 nullable Float, index 2 nullable InsetsComponent.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val tmp0 = Int.serializer().nullable
		val tmp1 = Float.serializer().nullable
		return arrayOf(
			tmp0,
			tmp1,
			InsetsComponentSerializer.nullable,
		)
	}
	
	override fun deserialize(decoder: Decoder): HomeCollectionOrientation {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0b0
		var local0: Int? = null
		var local1: Float? = null
		var local2: InsetsComponent? = null
		val serialDesc = descriptor
		val inp = decoder.beginStructure(descriptor = serialDesc)
		// Reads keys in whatever order the input gives them until decodeElementIndex returns -1. A
		// key seen twice is decoded again, and the later value replaces the local.
		loop@ while (true) {
			val idx = inp.decodeElementIndex(descriptor = serialDesc)
			when (idx) {
				-1 -> break@loop
				0 -> {
					val tmp0 = inp.decodeNullableSerializableElement<Int>(descriptor = serialDesc, index = 0, deserializer = Int.serializer(), previousValue = local0)
					// For input holding only width and padding, the mask ends as 0b110, so the
					// constructor keeps heightDp null.
					bitMask0 = bitMask0.or(0b1)
					local0 = tmp0
				}
				1 -> {
					val tmp1 = inp.decodeNullableSerializableElement<Float>(descriptor = serialDesc, index = 1, deserializer = Float.serializer(), previousValue = local1)
					bitMask0 = bitMask0.or(0b10)
					local1 = tmp1
				}
				2 -> {
					val tmp2 = inp.decodeNullableSerializableElement<InsetsComponent>(descriptor = serialDesc, index = 2, deserializer = InsetsComponentSerializer, previousValue = local2)
					bitMask0 = bitMask0.or(0b100)
					local2 = tmp2
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		// endStructure has to follow the loop so the decoder closes the object before the model is
		// built from the locals.
		inp.endStructure(descriptor = serialDesc)
		return HomeCollectionOrientation(
			fieldsPresent = bitMask0,
			heightDp = local0,
			widthFraction = local1,
			padding = local2,
		)
	}
	
	override fun serialize(encoder: Encoder, `value`: HomeCollectionOrientation) {
		val out = encoder.beginStructure(descriptor = descriptor)
		// Null elements are skipped unless the format asks for defaults
		if (out.shouldEncodeElementDefault(descriptor, 0) || `value`.heightDp != null) {
			val elem0 = `value`.heightDp
			out.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 0, serializer = Int.serializer(), value = elem0)
		}
		if (out.shouldEncodeElementDefault(descriptor, 1) || `value`.widthFraction != null) {
			val elem1 = `value`.widthFraction
			out.encodeNullableSerializableElement<Float>(descriptor = descriptor, index = 1, serializer = Float.serializer(), value = elem1)
		}
		if (out.shouldEncodeElementDefault(descriptor, 2) || `value`.padding != null) {
			val elem2 = `value`.padding
			out.encodeNullableSerializableElement<InsetsComponent>(descriptor = descriptor, index = 2, serializer = InsetsComponentSerializer, value = elem2)
		}
		out.endStructure(descriptor = descriptor)
	}
}
