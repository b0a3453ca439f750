/*
 * Converts BHL2BillingCharge to and from a kotlinx.serialization format as two optional elements,
 * name and amount, both handled by TitleComponentSerializer. The descriptor fixes each element's
 * index, and childSerializers lists serializers in that same order. Both deserialize and serialize
 * address elements only by index, so all three must change together.
 */
package app.puja.booking

import app.util.u_2
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BillingChargeSerializer :
    GeneratedSerializer<BHL2BillingCharge> {

    /**
     * Passing true marks each element optional, so a missing key is not an error and simply leaves
     * the field null; the 2 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2BillingCharge", this, 2).apply {
            addElement("name", true)
            addElement("amount", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BHL2BillingCharge {
        var name: TitleComponent? = null
        var amount: TitleComponent? = null
        decoder.beginStructure(descriptor).apply {
            var loop = true
            while (loop) {
                // Keys may come in any order. For input holding only amount, this yields 1 then
                // -1, giving BHL2BillingCharge(null, amount). Any other index throws u_2(i).
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> name = decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, name)
                    1 -> amount = decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, amount)
                    -1 -> loop = false
                    else -> throw u_2(i)
                }
            }
            endStructure(descriptor)
        }
        return BHL2BillingCharge(name, amount)
    }

    override fun serialize(encoder: Encoder, value: BHL2BillingCharge) {
        encoder.beginStructure(descriptor).apply {
            // Null fields are written only when the format asks for default values too.
            if (y(descriptor) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.name)
            }
            if (y(descriptor) || value.amount != null) {
                encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.amount)
            }
            endStructure(descriptor)
        }
    }
}
