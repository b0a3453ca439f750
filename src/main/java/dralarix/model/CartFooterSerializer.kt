/*
 * Encodes and decodes CartFooter, whose single optional element primary_cta is handled by
 * CartFooterPrimaryCtaSerializer. The element is nullable with a null default, so a footer without
 * a call to action is written as an empty structure unless the format is set to write defaults.
 * Input with no primary_cta decodes to a null field.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CartFooterSerializer : GeneratedSerializer<CartFooter> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFooter", this, 1).also {
            it.addElement("primary_cta", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CartFooterPrimaryCtaSerializer.nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: CartFooter
    ) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // Null is written only when the format asks for defaults; otherwise a null primaryCta
            // leaves the element out.
            if (shouldEncodeElementDefault(desc, 0) || value.primaryCta != null) encodeNullableSerializableElement(
                desc,
                0,
                CartFooterPrimaryCtaSerializer,
                value.primaryCta
            )
        }
    }

    override fun deserialize(decoder: Decoder): CartFooter {
        val desc = descriptor
        var primaryCta: CartFooterPrimaryCta? = null
        var seen = 0
        decoder.decodeStructure(desc) {
            var stop = false
            while (!stop) {
                // An empty structure yields DECODE_DONE at once and leaves primaryCta null, while
                // any index other than 0 throws UnknownFieldException.
                when (val idx = decodeElementIndex(desc)) {
                    DECODE_DONE -> stop = true
                    0 -> {
                        primaryCta = decodeNullableSerializableElement(desc, 0, CartFooterPrimaryCtaSerializer, primaryCta)
                        seen = seen or (1 shl 0)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // primaryCta is null both when the element was absent and when it arrived as an explicit
        // null.
        return CartFooter(primaryCta = primaryCta)
    }
}
