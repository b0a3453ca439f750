/*
 * Serializer for PlaceOrderPaymentInfo with thirteen elements: three required strings, one Int
 * with default 300, and nine nullable optional values, some of them nested objects. deserialize
 * reads elements in any order into locals, sets one bit per index in a mask, and passes both to
 * the internal constructor, which enforces the required ones and applies defaults. serialize
 * always writes the required strings and writes an optional one only when it differs from its
 * default or the encoder requests defaults. The descriptor built in init defines the keys and the
 * index order that every method uses.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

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
public object PlaceOrderPaymentInfoSerializer: GeneratedSerializer<PlaceOrderPaymentInfo> {
    /**
     * Has no initializer; init assigns it after adding all thirteen elements.
     */
    override val descriptor: SerialDescriptor

    /**
     * Entry i must describe element i of the descriptor. The required strings and callback_time
     * use non-null serializers, and all other entries are nullable.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers =
            arrayOfNulls<KSerializer<*>>(13)
        _childSerializers[0] = String.serializer()
        _childSerializers[1] = String.serializer().nullable
        _childSerializers[2] = String.serializer()
        _childSerializers[3] = String.serializer()
        _childSerializers[4] = String.serializer().nullable
        _childSerializers[5] = String.serializer().nullable
        // Non-null Int, so callback_time may be absent from the input but not null.
        _childSerializers[6] = Int.serializer()
        // PollingDetailsSerializer is referenced as an object, while the two nested payment types
        // use their serializer(). deserialize and serialize use these same serializers for indices
        // 7 to 9.
        _childSerializers[7] = PollingDetailsSerializer.nullable
        _childSerializers[8] = PhonePePaymentData.serializer().nullable
        _childSerializers[9] = XpayPaymentData.serializer().nullable
        _childSerializers[10] = String.serializer().nullable
        _childSerializers[11] = String.serializer().nullable
        _childSerializers[12] = String.serializer().nullable
        return _childSerializers as Array<KSerializer<*>>
    }

    /**
     * Missing required elements are not detected in this method but in the constructor that
     * receives seen. An empty object therefore passes through the loop and fails there.
     */
    public override fun deserialize(decoder: Decoder): PlaceOrderPaymentInfo {
        var rzOrderId: String? = null
        var rzAppKey: String? = null
        var paymentId: String? = null
        var paymentGateway: String? = null
        var rzSubscriptionId: String? = null
        var rzPlanId: String? = null
        // Placeholder only. If callback_time is absent, bit 0x40 stays clear and the constructor
        // substitutes 300.
        var callbackTime = 0
        var pollingDetails: PollingDetails? = null
        var phonepeData: PhonePePaymentData? = null
        var xpayData: XpayPaymentData? = null
        var system: String? = null
        var storeId: String? = null
        var eventId: String? = null
        // Must be paired with endStructure below. The decoder decides which indices come back and
        // in what order.
        val input = decoder.beginStructure(descriptor)
        var reading = true
        // One bit per element index that was present in the input
        var seen = 0
        while (reading) {
            // Returns the next present element's index, or -1 when the structure is done. Any
            // index outside 0..12 throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Required string elements use decodeStringElement, which does not take a nullable
                // value. An explicit null for rz_order_id therefore fails here and not at the
                // constructor.
                0 -> {
                    rzOrderId = input.decodeStringElement(
                        descriptor,
                        0,
                    )
                    seen =
                        seen or 0x1
                }
                1 -> {
                    // Nullable elements pass the current value as the previous one, so a repeated
                    // key simply replaces it. An explicit null still sets bit 0x2, and the
                    // constructor keeps it as null.
                    rzAppKey = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            rzAppKey,
                        )
                    seen =
                        seen or 0x2
                }
                2 -> {
                    paymentId = input.decodeStringElement(
                        descriptor,
                        2,
                    )
                    seen =
                        seen or 0x4
                }
                3 -> {
                    paymentGateway = input.decodeStringElement(
                        descriptor,
                        3,
                    )
                    seen =
                        seen or 0x8
                }
                4 -> {
                    rzSubscriptionId = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            rzSubscriptionId,
                        )
                    seen =
                        seen or 0x10
                }
                5 -> {
                    rzPlanId = input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            rzPlanId,
                        )
                    seen =
                        seen or 0x20
                }
                // A present callback_time of 0 is kept as 0; only an absent one becomes 300.
                6 -> {
                    callbackTime = input.decodeIntElement(
                        descriptor,
                        6,
                    )
                    seen =
                        seen or 0x40
                }
                7 -> {
                    // Example: "polling_details": null sets bit 0x80 and leaves pollingDetails
                    // null, the same as the default.
                    pollingDetails = input.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            PollingDetailsSerializer,
                            pollingDetails,
                        )
                    seen =
                        seen or 0x80
                }
                // Indices 8 and 9 follow the same pattern, with their own serializers and bits
                // 0x100 and 0x200.
                8 -> {
                    phonepeData = input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            PhonePePaymentData.serializer(),
                            phonepeData,
                        )
                    seen =
                        seen or 0x100
                }
                9 -> {
                    xpayData = input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            XpayPaymentData.serializer(),
                            xpayData,
                        )
                    seen =
                        seen or 0x200
                }
                10 -> {
                    system = input.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            String.serializer(),
                            system,
                        )
                    seen =
                        seen or 0x400
                }
                11 -> {
                    storeId = input.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            String.serializer(),
                            storeId,
                        )
                    seen =
                        seen or 0x800
                }
                // Index 12 is the last element, and its bit 0x1000 is the highest one the
                // constructor checks.
                12 -> {
                    eventId = input.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            String.serializer(),
                            eventId,
                        )
                    seen =
                        seen or 0x1000
                }
                else -> throw UnknownFieldException(
                    index,
                )
            }
        }
        // Called only after decodeElementIndex returned -1, so the whole object has been consumed.
        input.endStructure(descriptor)
        // The constructor throws if bits 0x1, 0x4 or 0x8 are missing from seen, and replaces each
        // absent optional value with its default.
        return PlaceOrderPaymentInfo(
            seen,
            rzOrderId,
            rzAppKey,
            paymentId,
            paymentGateway,
            rzSubscriptionId,
            rzPlanId,
            callbackTime,
            pollingDetails,
            phonepeData,
            xpayData,
            system,
            storeId,
            eventId,
        )
    }

    /**
     * Output keeps descriptor index order regardless of the order the input had.
     */
    public override fun serialize(
        encoder: Encoder,
        `value`: PlaceOrderPaymentInfo,
    ) {
        val output = encoder.beginStructure(descriptor)
        // Indices 0, 2 and 3 are always written with no default check, because they have no
        // default.
        output.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            `value` = `value`.rzOrderId,
        )
        // Optional elements are written only when they differ from their default or the format wants defaults
        if (output.shouldEncodeElementDefault(descriptor, 1) || `value`.rzAppKey != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                `value`.rzAppKey,
            )
        }
        output.encodeStringElement(
            descriptor = descriptor,
            index = 2,
            `value` = `value`.paymentId,
        )
        output.encodeStringElement(
            descriptor = descriptor,
            index = 3,
            `value` = `value`.paymentGateway,
        )
        // Same null-or-default test as index 1. When the encoder wants defaults, a null is passed
        // on to it as is.
        if (output.shouldEncodeElementDefault(descriptor, 4) || `value`.rzSubscriptionId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                `value`.rzSubscriptionId,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || `value`.rzPlanId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                `value`.rzPlanId,
            )
        }
        // Compared against 300 instead of null. Example: with Json's default settings,
        // callbackTime 300 is omitted, while 120 is written as "callback_time":120.
        if (output.shouldEncodeElementDefault(descriptor, 6) || `value`.callbackTime != 300) {
            output.encodeIntElement(
                descriptor,
                6,
                `value`.callbackTime,
            )
        }
        // A nested value is written through the same serializer that deserialize uses for index 7.
        if (output.shouldEncodeElementDefault(descriptor, 7) || `value`.pollingDetails != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                PollingDetailsSerializer,
                `value`.pollingDetails,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || `value`.phonepeData != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                PhonePePaymentData.serializer(),
                `value`.phonepeData,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || `value`.xpayData != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                XpayPaymentData.serializer(),
                `value`.xpayData,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || `value`.system != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                String.serializer(),
                `value`.system,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || `value`.storeId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                11,
                String.serializer(),
                `value`.storeId,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || `value`.eventId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                12,
                String.serializer(),
                `value`.eventId,
            )
        }
        // Closes the structure opened above. Omitted optional elements leave no key at all, and
        // the decoding side treats them as absent and applies defaults.
        output.endStructure(descriptor)
    }

    /**
     * Each addElement call fixes the next index, starting at 0, and its name is the key that is
     * read and written. The isOptional flags match the constructor's required mask 0xd.
     */
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.fennevia.features.payment.data.PlaceOrderPaymentInfo",
                app.payment.PlaceOrderPaymentInfoSerializer,
                13,
            )
        // Index 0, required, as are indices 2 and 3.
        serialDesc.addElement(
            name = "rz_order_id",
            isOptional = false,
        )
        serialDesc.addElement(
            name = "rz_app_key",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "payment_id",
            isOptional = false,
        )
        serialDesc.addElement(
            name = "payment_gateway",
            isOptional = false,
        )
        serialDesc.addElement(
            name = "rz_subscription_id",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "rz_plan_id",
            isOptional = true,
        )
        // Index 6, optional because the constructor supplies 300.
        serialDesc.addElement(
            name = "callback_time",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "polling_details",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "phone_pe_data",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "xpay_data",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "system",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "store_id",
            isOptional = true,
        )
        serialDesc.addElement(
            name = "event_id",
            isOptional = true,
        )
        // Assigned last, so the descriptor holds all thirteen elements.
        descriptor = serialDesc
    }
}
