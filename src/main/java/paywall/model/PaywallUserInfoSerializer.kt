/*
 * Converts PaywallUserInfo to and from two nullable strings, phone and email, through a descriptor
 * whose key order fixes the indices that both directions share. Reading loops over incoming
 * indices, stores each value in a local and sets the matching bit, while writing emits the fields
 * in the same index order.
 */
package paywall.model

internal object PaywallUserInfoSerializer : y90.e0_2<PaywallUserInfo> {
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.paywall.model.PaywallUserInfo", this, 2).apply {
    // Key order matters here, because phone is index 0 and email is index 1 in every method below.
    k("phone", true)
    k("email", true)
}

    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
    na0.g.B(y90.s1_2),
    na0.g.B(y90.s1_2)
)

    override fun deserialize(decoder: x90.c_2): PaywallUserInfo {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        var running = true
        var phone: String? = null
    var email: String? = null

    var bitMask = 0

    while (running) {
        // The loop ends only on -1, and any index other than 0 or 1 throws.
        when (val index = composite.w(descriptor)) {
            -1 -> {
                running = false
            }
            0 -> {
                phone = composite.n(descriptor, 0, y90.s1_2, phone)

                bitMask = bitMask or (1 shl 0)
            }
            1 -> {
                email = composite.n(descriptor, 1, y90.s1_2, email)

                bitMask = bitMask or (1 shl 1)
            }
            else -> throw aa0.u_2(index)
        }
    }

    composite.d(descriptor)
    // the bit mask marks which fields were read; the rest take their defaults
    return PaywallUserInfo(bitMask,phone,email)
    }

    override fun serialize(encoder: x90.d_2, value: PaywallUserInfo) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        // A null field is skipped unless the check on the composite returns true.
        if (composite.y(descriptor) || value.phone != null) {
    composite.z(descriptor, 0, y90.s1_2, value.phone)
}

if (composite.y(descriptor) || value.email != null) {
    composite.z(descriptor, 1, y90.s1_2, value.email)
}

        composite.d(descriptor)
    }
}
