/*
 * Converts ZodiacPromoCards to and from any kotlinx.serialization format by hand, in the pattern
 * plugin-made serializers use. The descriptor fixes three optional elements: type, promotions and
 * visible, at indices 0 to 2. Decoding starts from default values and overwrites each one as its
 * key arrives, then builds the cards after endStructure. Encoding writes a field only when it
 * differs from its default or the format asks for defaults. Nested promotions go through
 * ZodiacPromotionsSerializer in both directions.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class)
object ZodiacPromoCardsSerializer : GeneratedSerializer<ZodiacPromoCards> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.ZodiacPromoCards", this, 3).apply {
        addElement("type", true)
        addElement("promotions", true)
        addElement("visible", true)
    }
    /**
     * type and visible are non-nullable, so only promotions gets a nullable serializer. The order
     * matches element indices 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer: KSerializer<ZodiacPromotions> = ZodiacPromotionsSerializer
        return arrayOf(String.serializer(), serializer.nullable, Boolean.serializer())
    }
    override fun deserialize(decoder: Decoder): ZodiacPromoCards {
        val descriptor2: SerialDescriptor = descriptor
        val decode: CompositeDecoder = decoder.beginStructure(descriptor2)
        // Fields missing from the input keep the class defaults
        var type: String = ""
        var promotions: ZodiacPromotions? = null
        // Input without a visible key yields visible = true.
        var visible: Boolean = true
        while (true) {
            // -1 ends the loop. Any index past 2 throws UnknownFieldException.
            val w: Int = decode.decodeElementIndex(descriptor2)
            if (w == -1) {
                break
            } else if (w == 0) {
                type = decode.decodeStringElement(descriptor2, 0)
            } else if (w == 1) {
                val serializer: KSerializer<ZodiacPromotions> = ZodiacPromotionsSerializer
                // The promotions read so far are passed as the previous value for a repeated key.
                promotions = decode.decodeNullableSerializableElement(descriptor2, 1, serializer, promotions)
            } else if (w == 2) {
                visible = decode.decodeBooleanElement(descriptor2, 2)
            } else {
                throw UnknownFieldException(w)
            }
        }
        decode.endStructure(descriptor2)
        return ZodiacPromoCards(type, promotions, visible)
    }
    override fun serialize(encoder: Encoder, value: ZodiacPromoCards) {
        val descriptor2: SerialDescriptor = descriptor
        val encode: CompositeEncoder = encoder.beginStructure(descriptor2)
        val self: ZodiacPromoCards = value
        // With a format that skips defaults, ZodiacPromoCards("", null, true) writes an empty
        // structure, and ZodiacPromoCards("promo", null, true) writes only the type key.
        if ((encode.shouldEncodeElementDefault(descriptor2, 0)) || self.type != "") {
            encode.encodeStringElement(descriptor2, 0, self.type)
        }
        if ((encode.shouldEncodeElementDefault(descriptor2, 1)) || self.promotions != null) {
            val any: KSerializer<ZodiacPromotions> = ZodiacPromotionsSerializer
            encode.encodeNullableSerializableElement(descriptor2, 1, any, self.promotions)
        }
        // The check is negated because true is the default here, so only visible = false is
        // written unless defaults are requested.
        if ((encode.shouldEncodeElementDefault(descriptor2, 2)) || !self.visible) {
            encode.encodeBooleanElement(descriptor2, 2, self.visible)
        }
        encode.endStructure(descriptor2)
    }
}
