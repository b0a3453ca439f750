/*
 * Converts CartOffer to and from a structured format through the library's internal
 * GeneratedSerializer API, with ten elements whose descriptor order is shared by childSerializers,
 * the decode switch and the writes. deserialize reads elements in input order, marks each in
 * readMask, checks the three required fields itself and restores the true default of
 * is_applicable. serialize always writes the required strings, and writes each optional field only
 * when it differs from its default or the encoder requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CartOfferSerializer : GeneratedSerializer<CartOffer> {
    override val descriptor: SerialDescriptor =
        run {
            // Only id, title and discount_type are added as required; the other seven are
            // optional.
            val pd = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartOffer", this, 10)
            pd.addElement("id", false)
            pd.addElement("icon_url", true)
            pd.addElement("title", false)
            pd.addElement("subtitle", true)
            pd.addElement("discount_type", false)
            pd.addElement("is_applied", true)
            pd.addElement("is_applicable", true)
            pd.addElement("apply_button_text", true)
            pd.addElement("remove_button_text", true)
            pd.addElement("reason", true)
            pd
        }

    override fun childSerializers(): Array<KSerializer<*>> {
      val nullStr = StringSerializer.nullable
      // Both flags use the primitive Boolean serializer, and every nullable text field shares one
      // nullable String serializer.
      return arrayOf(StringSerializer, nullStr, StringSerializer, nullStr, StringSerializer, BooleanSerializer, BooleanSerializer, nullStr, nullStr, nullStr)
    }

    override fun deserialize(decoder: Decoder): CartOffer {
        val dec = decoder.beginStructure(descriptor)
        var reading = 1
        var id: String? = null; var iconUrl: String? = null; var title: String? = null; var subtitle: String? = null
        // Both flag locals start false, which matches is_applied's default, but is_applicable must
        // be corrected after the loop when its bit 64 was never set.
        var discountType: String? = null; var isApplied = false; var isApplicable = false
        var applyButtonText: String? = null; var removeButtonText: String? = null; var reason: String? = null
        // Bits follow indices: id 1, icon_url 2, title 4, subtitle 8, discount_type 16, is_applied
        // 32, is_applicable 64, then 128, 256 and 512.
        var readMask = 0

        while (reading != 0) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> reading = 0
                0 -> { id = dec.decodeStringElement(descriptor, 0); readMask = readMask or 1 }
                1 -> { iconUrl = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, iconUrl); readMask = readMask or 2 }
                2 -> { title = dec.decodeStringElement(descriptor, 2); readMask = readMask or 4 }
                3 -> { subtitle = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, subtitle); readMask = readMask or 8 }
                4 -> { discountType = dec.decodeStringElement(descriptor, 4); readMask = readMask or 16 }
                5 -> { isApplied = dec.decodeBooleanElement(descriptor, 5); readMask = readMask or 32 }
                6 -> { isApplicable = dec.decodeBooleanElement(descriptor, 6); readMask = readMask or 64 }
                7 -> { applyButtonText = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, applyButtonText); readMask = readMask or 128 }
                8 -> { removeButtonText = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, removeButtonText); readMask = readMask or 256 }
                9 -> { reason = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, reason); readMask = readMask or 512 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // id, title and discount_type are required; an absent is_applicable falls back to true
        if ((readMask and 21) != 21) throwMissingFieldException(readMask, 21, descriptor)
        // Example: id, title, discount_type and is_applied give readMask 53, and 53 and 64 is 0,
        // so is_applicable becomes true; an explicit false sets bit 64 and is kept, and a missing
        // title gives 49 and 21 = 17, which throws above.
        return CartOffer(id!!, iconUrl, title!!, subtitle, discountType!!, isApplied, if ((readMask and 64) == 0) true else isApplicable, applyButtonText, removeButtonText, reason)
    }

    override fun serialize(encoder: Encoder, value: CartOffer) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id); if (enc.shouldEncodeElementDefault(descriptor, 1) || value.iconUrl != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.iconUrl)
        enc.encodeStringElement(descriptor, 2, value.title); if (enc.shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.subtitle)
        // is_applied is written only when true, and is_applicable below only when false, unless
        // the encoder asks for defaults, so each flag appears only when it departs from its
        // default.
        enc.encodeStringElement(descriptor, 4, value.discountType); if (enc.shouldEncodeElementDefault(descriptor, 5) || value.isApplied) enc.encodeBooleanElement(descriptor, 5, value.isApplied)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || !value.isApplicable) enc.encodeBooleanElement(descriptor, 6, value.isApplicable)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.applyButtonText != null) enc.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.applyButtonText)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.removeButtonText != null) enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.removeButtonText)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.reason != null) enc.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.reason)
        enc.endStructure(descriptor)
    }
}
