/*
 * Encodes and decodes AstroOfferPayload with kotlinx.serialization, using a descriptor of nine
 * optional elements whose indices 0 to 8 follow the order of the addElement calls in init.
 * childSerializers supplies a serializer per index in that same order. deserialize dispatches on
 * each index the decoder returns, and serialize writes indices 0 to 8 in turn. Every element
 * except celebrate is nullable, so those eight go through the nullable decode and encode calls.
 * The bitmask passed to the payload's secondary constructor and the default checks in serialize
 * together keep absent keys and default values interchangeable across a round trip.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Holds no state apart from the descriptor fixed in init, so the one instance serves every call.
 */
internal object AstroOfferPayloadSerializer : GeneratedSerializer<AstroOfferPayload> {
    override val descriptor: SerialDescriptor

    init {
        // Nine is the element count and must match the addElement calls that follow.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fennevia.common.components.cart.AstroOfferPayload",
            this,
            9
        )
        // Index 0. Every element here is added with true, meaning optional, so an offer object
        // with none of these keys decodes to all defaults.
        pluginGeneratedSerialDescriptor.addElement(
            "experiment_id",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "variant",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "status",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "threshold_amount",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "eligible_cart_value",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "remaining_amount",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "unlock_token",
            true
        )
        // celebrate, index 7, is the one non-nullable element, so its childSerializers slot is the
        // plain BooleanSerializer.
        pluginGeneratedSerialDescriptor.addElement(
            "celebrate",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "banner",
            true
        )
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The order must follow the descriptor: three nullable strings, three nullable doubles, a
     * nullable string, a plain Boolean, then the nullable banner serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val doubleSerializer = DoubleSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer.nullable,
            stringSerializer.nullable,
            BooleanSerializer,
            AstroBannerStatePayloadSerializer.nullable
        )
    }

    /**
     * Loops over decodeElementIndex until -1, storing each value in a local and its bit in seen.
     * It then hands both to the payload's secondary constructor.
     */
    override fun deserialize(decoder: Decoder): AstroOfferPayload {
        val composite = decoder.beginStructure(descriptor)
        // Each bit marks the element with that index as decoded.
        var seen = 0
        var celebrate = false
        var unlockToken: String? = null
        var status: String? = null
        var eligibleCartValue: Double? = null
        var remainingAmount: Double? = null
        var experimentId: String? = null

        var thresholdAmount: Double? = null
        var variant: String? = null
        var banner: AstroBannerStatePayload? = null
        var decoding = true
        while (decoding) {
            // Keys arrive in input order, so each branch below handles its index independently of
            // the others.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            // -1 ends decoding. Any index outside -1 to 8 throws UnknownFieldException carrying
            // that index.
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    // The local is passed back as the previous value, so a repeated key is decoded
                    // again and the newer result is assigned.
                    experimentId =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            experimentId
                        )
                    seen = seen or 1
                }
                1 -> {
                    variant =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            variant
                        )
                    seen = seen or 2
                }
                2 -> {
                    status =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            status
                        )
                    seen = seen or 4
                }
                3 -> {
                    // An explicit null here still sets bit 3, and the constructor keeps that null,
                    // so it ends the same as an absent key.
                    thresholdAmount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            DoubleSerializer,
                            thresholdAmount
                        )
                    seen = seen or 8
                }
                4 -> {
                    eligibleCartValue =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            DoubleSerializer,
                            eligibleCartValue
                        )
                    seen = seen or 16
                }
                5 -> {
                    remainingAmount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            DoubleSerializer,
                            remainingAmount
                        )
                    seen = seen or 32
                }
                6 -> {
                    unlockToken =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            StringSerializer,
                            unlockToken
                        )
                    seen = seen or 64
                }
                7 -> {
                    // decodeBooleanElement returns a plain Boolean, since celebrate is non-null
                    // and defaults to false.
                    celebrate = composite.decodeBooleanElement(
                        descriptor,
                        7
                    )
                    seen = seen or 128
                }
                8 -> {
                    banner =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            AstroBannerStatePayloadSerializer,
                            banner
                        )
                    // Value 256 marks index 8. An input with all nine keys ends with seen = 511.
                    seen = seen or 256
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // Closes the structure before the payload is built.
        composite.endStructure(descriptor)
        // Example: an input holding only status and remaining_amount gives seen = 4 | 32 = 36.
        // status and remainingAmount are kept, celebrate becomes false and all other fields become
        // null.
        return AstroOfferPayload(
            seen,
            experimentId,
            variant,
            status,
            thresholdAmount,
            eligibleCartValue,
            remainingAmount,
            unlockToken,
            celebrate,
            banner
        )
    }

    /**
     * Every element uses the same rule: write it when the format asks for defaults at that index,
     * or when the value is not the class default (null, or false for celebrate).
     */
    override fun serialize(
        encoder: Encoder,
        value: AstroOfferPayload
    ) {
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, a null experimentId is left out entirely, and decoding restores null
        // because bit 0 stays clear.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.experimentId != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                value.experimentId
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.variant != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.variant
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.status != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.status
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.thresholdAmount != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                DoubleSerializer,
                value.thresholdAmount
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.eligibleCartValue != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                DoubleSerializer,
                value.eligibleCartValue
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.remainingAmount != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                DoubleSerializer,
                value.remainingAmount
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.unlockToken != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.unlockToken
            )
        }
        // celebrate is written only when true unless defaults are requested. A false value is left
        // out and comes back as false on decoding.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.celebrate
        ) {
            composite.encodeBooleanElement(
                descriptor,
                7,
                value.celebrate
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                8
            ) || value.banner != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                8,
                AstroBannerStatePayloadSerializer,
                value.banner
            )
        }
        // Closes the structure opened by beginStructure at the top of this method.
        composite.endStructure(descriptor)
    }
}
