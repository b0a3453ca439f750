/*
 * Converts PlaceOrderResponse to and from a seven-slot structure, handing each nested payment and
 * screen object to its own serializer. deserialize fills one local per slot and a bit mask in
 * whatever order w yields slots, then tests that bits 1 and 2 are both set before building the
 * response; slots never seen stay null. serialize writes order_id and booking_id unconditionally
 * and each nullable slot only when it holds a value or y(descriptor) is true. Indices 0 to 6 tie
 * the k calls, the childSerializers entries and both method bodies together.
 */
package app.payment

object PlaceOrderResponseSerializer : y90.e0_2<PlaceOrderResponse> {
    /**
     * Only order_id and booking_id are passed false, matching the two PlaceOrderResponse
     * properties without defaults; the other five default to null.
     */
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.payment.data.PlaceOrderResponse", this, 7).apply {
            k("order_id", false)
            k("booking_id", false)
            k("payment_info", true)
            k("processing_screen", true)
            k("success_screen", true)
            k("failed_screen", true)
            k("live_slot_status_bottomsheet", true)
        }

    /**
     * Entries follow slot order; the five optional slots are the ones wrapped by na0.g.B, and slot
     * 1, the Long booking id, uses y90.r0.
     */
    override fun childSerializers(): Array<u90.b_2<*>> {
        return arrayOf(
            y90.s1_2,
            y90.r0,
            na0.g.B(PlaceOrderPaymentInfoSerializer),
            na0.g.B(PlaceOrderProcessingScreenSerializer),
            na0.g.B(PlaceOrderSuccessScreenSerializer),
            na0.g.B(PlaceOrderFailedScreenSerializer),
            na0.g.B(z90.q_2),
        )
    }

    override fun deserialize(decoder: x90.c_2): PlaceOrderResponse {
        val descriptor = descriptor
        val beginStructure = decoder.b(descriptor)
        var string: String? = null
        var i: Long = 0
        // Bits 1 through 64 mark slots 0 through 6; only the low two bits are tested after the
        // loop, the rest just record which optional slots arrived.
        var mask = 0
        var flag = true
        var obj: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        var obj5: Any? = null
        while (flag) {
            val w = beginStructure.w(descriptor)
            when (w) {
                -1 -> flag = false
                0 -> {
                    string = beginStructure.h(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    i = beginStructure.u(descriptor, 1)
                    mask = mask or 2
                }

                2 -> {
                    obj = beginStructure.n(descriptor, 2, PlaceOrderPaymentInfoSerializer, obj)
                    mask = mask or 4
                }

                3 -> {
                    obj2 = beginStructure.n(descriptor, 3, PlaceOrderProcessingScreenSerializer, obj2)
                    mask = mask or 8
                }

                4 -> {
                    obj3 = beginStructure.n(descriptor, 4, PlaceOrderSuccessScreenSerializer, obj3)
                    mask = mask or 16
                }

                5 -> {
                    obj4 = beginStructure.n(descriptor, 5, PlaceOrderFailedScreenSerializer, obj4)
                    mask = mask or 32
                }

                6 -> {
                    obj5 = beginStructure.n(descriptor, 6, z90.q_2, obj5)
                    mask = mask or 64
                }

                else -> {
                    throw aa0.u_2(w)
                }
            }
        }
        beginStructure.d(descriptor)
        // order_id and booking_id are required
        if (3 != (mask and 3)) {
            // Example: a body with only order_id and failed_screen gives mask 1 or 32 = 33, and 33
            // and 3 = 1, not 3, so this call runs.
            y90.d1_2.m(mask, 3, descriptor)
        }
        return PlaceOrderResponse(
            string!!,
            i,
            obj as PlaceOrderPaymentInfo?,
            obj2 as PlaceOrderProcessingScreen?,
            obj3 as PlaceOrderSuccessScreen?,
            obj4 as PlaceOrderFailedScreen?,
            obj5 as z90.o_2?,
        )
    }

    override fun serialize(encoder: x90.d_2, value: PlaceOrderResponse) {
        val descriptor = descriptor
        val beginStructure = encoder.b(descriptor)
        beginStructure.x(descriptor, 0, value.orderId)
        beginStructure.p(descriptor, 1, value.bookingId)
        // Each optional slot is skipped when null unless y(descriptor) is true, so a null screen
        // is normally not passed to z.
        if (beginStructure.y(descriptor) || value.paymentInfo != null) {
            beginStructure.z(descriptor, 2, PlaceOrderPaymentInfoSerializer, value.paymentInfo)
        }
        if (beginStructure.y(descriptor) || value.processingScreen != null) {
            beginStructure.z(descriptor, 3, PlaceOrderProcessingScreenSerializer, value.processingScreen)
        }
        if (beginStructure.y(descriptor) || value.successScreen != null) {
            beginStructure.z(descriptor, 4, PlaceOrderSuccessScreenSerializer, value.successScreen)
        }
        if (beginStructure.y(descriptor) || value.failedScreen != null) {
            beginStructure.z(descriptor, 5, PlaceOrderFailedScreenSerializer, value.failedScreen)
        }
        if (beginStructure.y(descriptor) || value.liveSlotStatusBottomsheet != null) {
            beginStructure.z(descriptor, 6, z90.q_2, value.liveSlotStatusBottomsheet)
        }
        beginStructure.d(descriptor)
    }
}
