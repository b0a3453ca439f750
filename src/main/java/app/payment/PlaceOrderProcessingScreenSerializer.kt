/*
 * Serializer for PlaceOrderProcessingScreen, a structure of seven optional, non-null strings.
 * deserialize collects whichever keys appear and passes a presence mask, along with the values, to
 * the type's constructor. serialize writes a string only when output.y(descriptor) returns true or
 * the value differs from a literal given for that field. The descriptor from init sets the keys
 * title, subtitle, item_name, store_name, location, amount and bg_color in index order 0 to 6.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object PlaceOrderProcessingScreenSerializer: GeneratedSerializer<PlaceOrderProcessingScreen> {
    /**
     * Has no initializer; init assigns it.
     */
    override val descriptor: SerialDescriptor

    /**
     * All seven entries are non-null string serializers, matching decodeStringElement in
     * deserialize, so an explicit null for any key is not accepted.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers =
            arrayOfNulls<KSerializer<*>>(7)
        _childSerializers[0] = String.serializer()
        _childSerializers[1] = String.serializer()
        _childSerializers[2] = String.serializer()
        _childSerializers[3] = String.serializer()
        _childSerializers[4] = String.serializer()
        _childSerializers[5] = String.serializer()
        _childSerializers[6] = String.serializer()
        return _childSerializers as Array<KSerializer<*>>
    }

    /**
     * Every local starts as null and stays null when its key is absent, and the matching bit in
     * seen stays clear. Both the values and the mask go to the constructor, which takes the mask
     * as its first argument.
     */
    public override fun deserialize(decoder: Decoder): PlaceOrderProcessingScreen {
        var title: String? = null
        var subtitle: String? = null
        var itemName: String? = null
        var storeName: String? = null
        var location: String? = null
        var amount: String? = null
        var bgColor: String? = null
        val input = decoder.beginStructure(descriptor)
        var reading = true
        // One bit per element index that was present in the input
        var seen = 0
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            // Index -1 ends the loop, and anything above 6 throws UnknownFieldException. Example:
            // an input with only "amount" gives seen = 0x20.
            when (index) {
                -1 -> reading = false
                0 -> {
                    title = input.decodeStringElement(
                        descriptor,
                        0,
                    )
                    seen =
                        seen or 0x1
                }
                1 -> {
                    subtitle = input.decodeStringElement(
                        descriptor,
                        1,
                    )
                    seen =
                        seen or 0x2
                }
                2 -> {
                    itemName = input.decodeStringElement(
                        descriptor,
                        2,
                    )
                    seen =
                        seen or 0x4
                }
                3 -> {
                    storeName = input.decodeStringElement(
                        descriptor,
                        3,
                    )
                    seen =
                        seen or 0x8
                }
                4 -> {
                    location = input.decodeStringElement(
                        descriptor,
                        4,
                    )
                    seen =
                        seen or 0x10
                }
                5 -> {
                    amount = input.decodeStringElement(
                        descriptor,
                        5,
                    )
                    seen =
                        seen or 0x20
                }
                6 -> {
                    bgColor = input.decodeStringElement(
                        descriptor,
                        6,
                    )
                    seen =
                        seen or 0x40
                }
                else -> throw UnknownFieldException(
                    index,
                )
            }
        }
        input.endStructure(descriptor)
        // Argument order is seen first, then the values in index order 0 to 6.
        return PlaceOrderProcessingScreen(
            seen,
            title,
            subtitle,
            itemName,
            storeName,
            location,
            amount,
            bgColor,
        )
    }

    /**
     * Elements are written in index order, whatever order the input had.
     */
    public override fun serialize(
        encoder: Encoder,
        `value`: PlaceOrderProcessingScreen,
    ) {
        val output = encoder.beginStructure(descriptor)
        // The title is written when y(descriptor) is true or the title is not "Processing your
        // Payment". With that title and y false, no title key is output.
        if (output.y(
                descriptor,
            ) || `value`.title != "Processing your Payment"
        ) {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 0,
                `value` = `value`.title,
            )
        }
        // The compared literal includes a newline, so a subtitle that differs only in its line
        // breaks is still written.
        if (output.y(
                descriptor,
            ) || `value`.subtitle != "Please don't close the screen\nWe are verifying your payment status."
        ) {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 1,
                `value` = `value`.subtitle,
            )
        }
        // Indices 2 to 5 share one comparison literal, so any item name, store name, location or
        // amount that differs from it is written.
        if (output.y(descriptor) || `value`.itemName != "") {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 2,
                `value` = `value`.itemName,
            )
        }
        if (output.y(descriptor) || `value`.storeName != "") {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 3,
                `value` = `value`.storeName,
            )
        }
        if (output.y(descriptor) || `value`.location != "") {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 4,
                `value` = `value`.location,
            )
        }
        if (output.y(descriptor) || `value`.amount != "") {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 5,
                `value` = `value`.amount,
            )
        }
        // Same test, against the colour literal "#F6F5FF". Any other value is written, including a
        // lowercase spelling of the same colour.
        if (output.y(descriptor) || `value`.bgColor != "#F6F5FF") {
            output.encodeStringElement(
                descriptor = descriptor,
                index = 6,
                `value` = `value`.bgColor,
            )
        }
        // Closes the structure; skipped elements leave no key behind.
        output.endStructure(descriptor)
    }

    /**
     * The element count 7 must equal the number of addElement calls. Every element is optional, so
     * an input with none of the keys goes through the loop with seen = 0.
     */
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.fennevia.features.payment.data.PlaceOrderProcessingScreen",
                app.payment.PlaceOrderProcessingScreenSerializer,
                7,
            )
        serialDesc.addElement(
            name = "title",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "subtitle",
            isOptional = true,
        )
        // Keys use snake_case, so the value held in itemName travels as item_name.
        serialDesc.addElement(
            name = "item_name",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "store_name",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "location",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "amount",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "bg_color",
            isOptional = true,
        )
        // Assigned after all seven elements are added.
        descriptor = serialDesc
    }
}
