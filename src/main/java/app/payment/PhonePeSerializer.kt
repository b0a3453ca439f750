/*
 * Converts PhonePe to and from a three-slot structure. deserialize walks slot indices in whatever
 * order w yields them, keeping each value in a local and setting one bit per slot in a mask, then
 * tests the two required bits before building the object. serialize writes both required strings
 * unconditionally and the intent URL only when needed. The slot order fixed in descriptor is the
 * index contract shared by childSerializers, deserialize and serialize.
 */
package app.payment

object PhonePeSerializer : y90.e0_2<PhonePe> {
    /**
     * Slots 0 to 2 follow the k calls in order; only intent_url is passed true, matching the one
     * PhonePe property with a default.
     */
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.payment.data.PaymentGatewayDetails.PhonePe", this, 3).apply {
            k("pg_order_id", false)
            k("token", false)
            k("intent_url", true)
        }

    override fun childSerializers(): Array<u90.b_2<*>> {
        return arrayOf(y90.s1_2, y90.s1_2, na0.g.B(y90.s1_2))
    }

    override fun deserialize(decoder: x90.c_2): PhonePe {
        val descriptor = descriptor
        val beginStructure = decoder.b(descriptor)
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var flag = true
        // Bits 1, 2 and 4 record pg_order_id, token and intent_url; with only token present, i
        // ends at 2, and 2 and 3 gives 2, not 3, so the call after the loop runs.
        var i = 0
        while (flag) {
            val w = beginStructure.w(descriptor)
            when (w) {
                -1 -> flag = false
                0 -> {
                    string = beginStructure.h(descriptor, 0)
                    i = i or 1
                }

                1 -> {
                    string2 = beginStructure.h(descriptor, 1)
                    i = i or 2
                }

                2 -> {
                    string3 = beginStructure.n(descriptor, 2, y90.s1_2, string3) as String?
                    i = i or 4
                }

                else -> {
                    throw aa0.u_2(w)
                }
            }
        }
        beginStructure.d(descriptor)
        // pg_order_id and token are required
        if (3 != (i and 3)) {
            y90.d1_2.m(i, 3, descriptor)
        }
        return PhonePe(
            string!!,
            string2!!,
            string3,
        )
    }

    override fun serialize(encoder: x90.d_2, value: PhonePe) {
        val descriptor = descriptor
        val beginStructure = encoder.b(descriptor)
        beginStructure.x(descriptor, 0, value.orderId)
        beginStructure.x(descriptor, 1, value.token)
        // A null intent URL is not passed to z unless y(descriptor) is true.
        if (beginStructure.y(descriptor) || value.intentUrl != null) {
            beginStructure.z(descriptor, 2, y90.s1_2, value.intentUrl)
        }
        beginStructure.d(descriptor)
    }
}
