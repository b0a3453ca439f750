/*
 * Converts BHL2BillingDeliverable to and from a kotlinx.serialization format as a structure of two
 * optional TitleComponent elements, item and price. The descriptor, childSerializers and the when
 * branches in deserialize all rely on the same index order, 0 for item and 1 for price, so a new
 * element has to be added at the same position in each. Decoding collects the elements it sees in
 * a bit mask, which goes to the deliverable's constructor as its first argument. Encoding skips
 * null elements unless the format asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.booking

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BHL2BillingDeliverableSerializer :
    GeneratedSerializer<BHL2BillingDeliverable> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.booking.BHL2BillingDeliverable",
            this,
            2,
        ).apply {
            // The true flag marks each element optional, so input that omits it still decodes.
            this.addElement("item", true)
            this.addElement("price", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BHL2BillingDeliverable {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var num = 0
        var colorComponent: TitleComponent? = null
        var titleComponent: TitleComponent? = null

        var running = true
        while (running) {
            // The decoder reports elements in input order, not index order, and returns -1 once
            // none are left; any other index throws UnknownFieldException.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    // colorComponent holds element 0, item; because the result is assigned back,
                    // the last value read for a repeated key is the one kept.
                    colorComponent = composite.decodeNullableSerializableElement(serialDescriptor, 0, TitleComponentSerializer, colorComponent)
                    num = num or 0x00000001
                }

                1 -> {
                    titleComponent = composite.decodeNullableSerializableElement(serialDescriptor, 1, TitleComponentSerializer, titleComponent)
                    num = num or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // For input carrying only price, num is 0b10, i.e. 2, which tells the constructor that
        // item was never read.
        return BHL2BillingDeliverable(
            num,
            colorComponent,
            titleComponent,
        )
    }

    override fun serialize(encoder: Encoder, value: BHL2BillingDeliverable) {
        val payload = value
        val essentialListBuilderInit = encoder.beginStructure(descriptor)

        // A null item is left out, so an empty deliverable encodes as an empty structure unless
        // the format's default-encoding setting makes shouldEncodeElementDefault return true.
        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 0) || payload.item != null) {
            essentialListBuilderInit.encodeNullableSerializableElement(
                descriptor,
                0,
                TitleComponentSerializer,
                payload.item,
            )
        }

        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 1) || payload.price != null) {
            essentialListBuilderInit.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                payload.price,
            )
        }

        essentialListBuilderInit.endStructure(descriptor)
    }
}
