/*
 * Encodes and decodes PujaOrderRatingComponent with kotlinx.serialization through four indexed
 * elements: a Float rating, the rated and unrated icons, and a rate-now button. The descriptor,
 * childSerializers, deserialize and serialize use the same index order 0 to 3. Decoding starts
 * each field at its default, overwrites it for every index the decoder reports, and passes the
 * four values positionally to the constructor. Encoding skips elements still at their defaults
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.puja.booking

import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object PujaOrderRatingComponentSerializer : GeneratedSerializer<PujaOrderRatingComponent> {
    /**
     * These element names are the keys that decoding matches and encoding writes, so the button
     * goes in and out under the key rate_now_botton.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.puja.model.booking.PujaOrderRatingComponent") {
        // The rating is a plain, non-nullable Float, so unlike the other elements its serializer
        // is not wrapped in nullable.
        element("rating", Float.serializer().descriptor, isOptional = true)
        element("rated_icon", IconComponentSerializer.nullable.descriptor, isOptional = true)
        element("unrated_icon", IconComponentSerializer.nullable.descriptor, isOptional = true)
        element("rate_now_botton", ButtonComponentSerializer.nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val iconSerializer: KSerializer<IconComponent> = IconComponentSerializer
        return arrayOf(Float.serializer(), iconSerializer.nullable, iconSerializer.nullable, ButtonComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PujaOrderRatingComponent {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // An absent rating key leaves 0.0f, the same value that serialize treats as the default.
        var rating = 0.0f
        var ratedIcon: IconComponent? = null
        var unratedIcon: IconComponent? = null
        var buttonComponent: ButtonComponent? = null
        var reading = true
        // Indices can arrive in any order; -1 ends the loop, and any index above 3 throws
        // UnknownFieldException.
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    rating = compositeDecoder.decodeFloatElement(descriptor, 0)
                }

                1 -> {
                    ratedIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, ratedIcon)
                }

                2 -> {
                    unratedIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IconComponentSerializer, unratedIcon)
                }

                3 -> {
                    buttonComponent = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ButtonComponentSerializer, buttonComponent)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return PujaOrderRatingComponent(rating, ratedIcon, unratedIcon, buttonComponent)
    }

    override fun serialize(encoder: Encoder, value: PujaOrderRatingComponent) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // compareTo(0.0f) is 0 for a rating of 0.0f, so that rating is omitted when defaults are
        // off. A rating of 4.5f gives 1 and is written, and decoding the omitted key restores
        // 0.0f.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.rating.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 0, value.rating)
        }
        // Null icons and a null button are skipped the same way and decode back to null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.ratedIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, value.ratedIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.unratedIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IconComponentSerializer, value.unratedIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.rateNowButton != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ButtonComponentSerializer, value.rateNowButton)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
