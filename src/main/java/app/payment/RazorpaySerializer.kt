/*
 * Converts RazorpayOrder to and from a seven-slot structure whose four middle slots, order_id,
 * app_key, plan_id and txn_type, are required. deserialize records each arriving slot in a local
 * and a bit mask, tests the required bits against 60, and passes the values to the constructor in
 * slot order. serialize writes the required slots unconditionally and the three optional ones only
 * when non-null or when y(descriptor) is true.
 */
package app.payment

object RazorpaySerializer : y90.e0_2<RazorpayOrder> {
    /**
     * Slots 0, 1 and 6 are passed true; slot 4, plan_id, is passed false even though its value is
     * nullable.
     */
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.payment.data.PaymentGatewayDetails.Razorpay", this, 7).apply {
            k("customer_id", true)
            k("is_recurring", true)
            k("order_id", false)
            k("app_key", false)
            k("plan_id", false)
            k("txn_type", false)
            k("subscription_id", true)
        }

    /**
     * Index 1 uses y90.g and its decoded value is later cast to Boolean?; indices 0, 1, 4 and 6
     * are wrapped with na0.g.B.
     */
    override fun childSerializers(): Array<u90.b_2<*>> {
        return arrayOf(
            na0.g.B(y90.s1_2),
            na0.g.B(y90.g),
            y90.s1_2,
            y90.s1_2,
            na0.g.B(y90.s1_2),
            y90.s1_2,
            na0.g.B(y90.s1_2),
        )
    }

    override fun deserialize(decoder: x90.c_2): RazorpayOrder {
        val descriptor = descriptor
        val beginStructure = decoder.b(descriptor)
        var obj: Any? = null
        var obj2: Any? = null
        var string: String? = null
        var string2: String? = null
        var obj3: Any? = null
        var string3: String? = null
        var obj4: Any? = null
        var flag = true
        // Bits 4, 8, 16 and 32 belong to the required slots 2 to 5, and they sum to the 60 tested
        // after the loop.
        var i = 0
        while (flag) {
            val w = beginStructure.w(descriptor)
            when (w) {
                -1 -> flag = false
                0 -> {
                    obj = beginStructure.n(descriptor, 0, y90.s1_2, obj)
                    i = i or 1
                }

                1 -> {
                    obj2 = beginStructure.n(descriptor, 1, y90.g, obj2)
                    i = i or 2
                }

                2 -> {
                    string = beginStructure.h(descriptor, 2)
                    i = i or 4
                }

                3 -> {
                    string2 = beginStructure.h(descriptor, 3)
                    i = i or 8
                }

                4 -> {
                    obj3 = beginStructure.n(descriptor, 4, y90.s1_2, obj3)
                    i = i or 16
                }

                5 -> {
                    string3 = beginStructure.h(descriptor, 5)
                    i = i or 32
                }

                6 -> {
                    obj4 = beginStructure.n(descriptor, 6, y90.s1_2, obj4)
                    i = i or 64
                }

                else -> {
                    throw aa0.u_2(w)
                }
            }
        }
        beginStructure.d(descriptor)
        // order_id, app_key, plan_id and txn_type are required
        if (60 != (i and 60)) {
            // Example: with plan_id absent, i holds 4 + 8 + 32 = 44, and 44 and 60 = 44, not 60,
            // so this call runs; the optional bits 1, 2 and 64 never affect the test.
            y90.d1_2.m(i, 60, descriptor)
        }
        return RazorpayOrder(
            obj as String?,
            obj2 as Boolean?,
            string!!,
            string2!!,
            obj3 as String?,
            string3!!,
            obj4 as String?,
        )
    }

    override fun serialize(encoder: x90.d_2, value: RazorpayOrder) {
        val descriptor = descriptor
        val beginStructure = encoder.b(descriptor)
        if (beginStructure.y(descriptor) || value.customerId != null) {
            beginStructure.z(descriptor, 0, y90.s1_2, value.customerId)
        }
        if (beginStructure.y(descriptor) || value.isRecurring != null) {
            beginStructure.z(descriptor, 1, y90.g, value.isRecurring)
        }
        beginStructure.x(descriptor, 2, value.orderId)
        beginStructure.x(descriptor, 3, value.appKey)
        // plan_id goes to z with no null check, unlike the optional slots, because slot 4 is
        // required.
        beginStructure.z(descriptor, 4, y90.s1_2, value.planId)
        beginStructure.x(descriptor, 5, value.txnType)
        if (beginStructure.y(descriptor) || value.subscriptionId != null) {
            beginStructure.z(descriptor, 6, y90.s1_2, value.subscriptionId)
        }
        beginStructure.d(descriptor)
    }
}
