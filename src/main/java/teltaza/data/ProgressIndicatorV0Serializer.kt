/*
 * Converts ProgressIndicatorV0 to and from serial form by hand; all six elements are optional, and
 * the duration fields use snake_case names. deserialize collects whichever elements appear into
 * locals and a bit mask, then passes the mask first to the ProgressIndicatorV0 constructor.
 * serialize leaves out each element that sits at its skip value unless the format asks for
 * defaults. Insets and segments are delegated to InsetsComponentSerializer and
 * ProgressSegmentSerializer, both wrapped as nullable.
 */
package teltaza.data

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProgressIndicatorV0Serializer : GeneratedSerializer<ProgressIndicatorV0> {
    /**
     * Built once in init; element order here fixes indices 0 to 5 used by the other three members.
     */
    override val descriptor: SerialDescriptor
    init {
        val builtDescriptor = buildClassSerialDescriptor("com.fennevia.features.teltaza.data.ProgressIndicatorV0") {
            element("visible", Boolean.serializer().descriptor, isOptional = true)
            element("position", String.serializer().nullable.descriptor, isOptional = true)
            element("duration_seconds", Int.serializer().descriptor, isOptional = true)
            element("duration_policy", String.serializer().nullable.descriptor, isOptional = true)
            element("inset", InsetsComponentSerializer.nullable.descriptor, isOptional = true)
            element("segments", ProgressSegmentSerializer.nullable.descriptor, isOptional = true)
        }
        descriptor = builtDescriptor
    }
    /**
     * Order must match the descriptor; only visible and duration_seconds use non-nullable
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer().nullable, Int.serializer(), String.serializer().nullable, InsetsComponentSerializer.nullable, ProgressSegmentSerializer.nullable)
    override fun deserialize(decoder: Decoder): ProgressIndicatorV0 {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // Bit n is set once element n has been read.
        var seen = 0
        // Starting values for elements that never appear; the clear bits in seen mark which ones
        // these are.
        var visible = false
        var durationSeconds = 0
        var position: String? = null
        var durationPolicy: String? = null
        var inset: InsetsComponent? = null
        var segments: ProgressIndicatorSegment? = null
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // The index comes from the decoder, so elements may arrive in any order and each
                // sets its own bit. Example: input with position and inset gives seen = 2 or 16 =
                // 18.
                0 -> { visible = composite.decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                1 -> { position = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), position); seen = seen or 2 }
                2 -> { durationSeconds = composite.decodeIntElement(descriptor, 2); seen = seen or 4 }
                3 -> { durationPolicy = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), durationPolicy); seen = seen or 8 }
                4 -> { inset = composite.decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset); seen = seen or 16 }
                // segments is typed ProgressIndicatorSegment, so ProgressSegmentSerializer must
                // produce that type.
                5 -> { segments = composite.decodeNullableSerializableElement(descriptor, 5, ProgressSegmentSerializer, segments); seen = seen or 32 }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        composite.endStructure(descriptor)
        return ProgressIndicatorV0(seen, visible, position, durationSeconds, durationPolicy, inset, segments)
    }
    /**
     * Each element is written only when the format requests defaults or the value differs from its
     * skip value: true for visible, 0 for durationSeconds, null for the rest.
     */
    override fun serialize(encoder: Encoder, value: ProgressIndicatorV0) {
        val composite = encoder.beginStructure(descriptor)
        // This test is inverted relative to the others: visible = false is written, while visible
        // = true yields no element at all.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.visible != true) composite.encodeBooleanElement(descriptor, 0, value.visible)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.position != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.position)
        // Example: durationSeconds = 0 is skipped, while 5 is written as duration_seconds.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.durationSeconds != 0) composite.encodeIntElement(descriptor, 2, value.durationSeconds)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.durationPolicy != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.durationPolicy)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.inset != null) composite.encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.segments != null) composite.encodeNullableSerializableElement(descriptor, 5, ProgressSegmentSerializer, value.segments)
        composite.endStructure(descriptor)
    }
}
