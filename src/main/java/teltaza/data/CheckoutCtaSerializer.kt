/*
 * Converts CheckoutCta to and from a ten-element structure for any kotlinx.serialization format.
 * The descriptor fixes each element's name, index and optional flag, and childSerializers gives
 * the serializer for each index in the same order. deserialize and serialize address elements by
 * those same indices, so all four must change together. Reading gathers each element into a local,
 * records its arrival as a bit in a mask, and passes the mask and values to a CheckoutCta
 * constructor. Writing always emits the two required strings and skips optional elements holding
 * their omissible value unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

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

@OptIn(InternalSerializationApi::class)
object CheckoutCtaSerializer : GeneratedSerializer<CheckoutCta> {
    /**
     * Indices follow addElement order, so total_amount is 0 and process_date_unix is 9. The second
     * argument is the optional flag: only total_amount and button_text are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.CheckoutCta", CheckoutCtaSerializer, 10).apply {
        addElement("total_amount", false)
        addElement("base_amount", true)
        addElement("store_name", true)
        addElement("sub_label", true)
        addElement("button_text", false)
        addElement("button_icon", true)
        addElement("enabled", true)
        addElement("disabled_reason", true)
        addElement("discount_nudge", true)
        addElement("process_date_unix", true)
    }

    /**
     * Entry i must be the serializer for element i. Only the two required strings and enabled are
     * non-nullable; every other entry accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer().nullable, Boolean.serializer(), String.serializer().nullable, DiscountNudgeSerializer.nullable, Long.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): CheckoutCta {
        var decodeValue = true
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var bool = false
        var str: String? = null
        var str2: String? = null
        var str4: Long? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        // num gains one bit per decoded element, 1 shl index. A payload with only total_amount,
        // button_text and enabled gives 1 + 16 + 64 = 81.
        var num: Int = 0
        var str8: String? = null
        var obj: DiscountNudge? = null
        var obj2: String? = null
        while (decodeValue) {
            val decodeElement = composite.decodeElementIndex(descriptor)
            when (decodeElement) {
                -1 -> decodeValue = false
                0 -> {
                    obj2 = composite.decodeStringElement(descriptor, 0)
                    num = num or 1
                }
                1 -> {
                    // The current value goes in as previousValue. If a key repeats, the later
                    // decode overwrites str7 and bit 2 is simply set again.
                    str7 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), str7)
                    num = num or 2
                }
                2 -> {
                    str6 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), str6)
                    num = num or 4
                }
                3 -> {
                    str5 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), str5)
                    num = num or 8
                }
                4 -> {
                    str = composite.decodeStringElement(descriptor, 4)
                    num = num or 16
                }
                5 -> {
                    str2 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), str2)
                    num = num or 32
                }
                6 -> {
                    // bool starts as false. When enabled is absent, bit 64 stays clear, so the
                    // mask, not this false, records that the key was missing.
                    bool = composite.decodeBooleanElement(descriptor, 6)
                    num = num or 64
                }
                7 -> {
                    str8 = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), str8)
                    num = num or 128
                }
                8 -> {
                    obj = composite.decodeNullableSerializableElement(descriptor, 8, DiscountNudgeSerializer, obj)
                    num = num or 256
                }
                9 -> {
                    // str4 holds the nullable Long for process_date_unix.
                    str4 = composite.decodeNullableSerializableElement(descriptor, 9, Long.serializer(), str4)
                    num = num or 512
                }
                else -> throw UnknownFieldException(decodeElement)
            }
        }
        composite.endStructure(descriptor)
        // Arguments after the mask follow descriptor order: obj2 is total_amount, str7, str6 and
        // str5 are base_amount, store_name and sub_label, and str is button_text. A required
        // string that never arrived is passed as null.
        return CheckoutCta(num, obj2, str7, str6, str5, str, str2, bool, str8, obj, str4)
    }

    override fun serialize(encoder: Encoder, value: CheckoutCta) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Written unconditionally because the descriptor marks total_amount as required;
        // button_text below is handled the same way.
        composite.encodeStringElement(descriptor, 0, value.totalAmount)
        // Optional elements are left out when null unless shouldEncodeElementDefault is true, as
        // with Json's encodeDefaults. For example, a null baseAmount under a default Json config
        // writes no base_amount key.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.baseAmount != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.baseAmount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.storeName != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.storeName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.subLabel != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.subLabel)
        }
        composite.encodeStringElement(descriptor, 4, value.buttonText)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.buttonIcon != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.buttonIcon)
        }
        // Here the omissible value is true, so enabled is written only when it is false or when
        // defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || !value.enabled) {
            composite.encodeBooleanElement(descriptor, 6, value.enabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.disabledReason != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.disabledReason)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.discountNudge != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, DiscountNudgeSerializer, value.discountNudge)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.processDateUnix != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.processDateUnix)
        }
        composite.endStructure(descriptor)
    }
}
