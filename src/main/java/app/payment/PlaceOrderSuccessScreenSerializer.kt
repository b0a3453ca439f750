/*
 * Converts PlaceOrderSuccessScreen to and from a twelve-slot structure in which every slot is
 * optional. deserialize gathers whichever slots arrive into locals and, with no required-field
 * test, substitutes a fixed literal for each missing string; serialize mirrors this by skipping
 * any property that still equals that same literal. The literals in both methods must stay
 * identical: if they diverge, a value left out on write comes back as a different value on read.
 * deeplink is the only nullable slot and has no fallback text.
 */
package app.payment

object PlaceOrderSuccessScreenSerializer : y90.e0_2<PlaceOrderSuccessScreen> {
    /**
     * All twelve k calls pass true, so no slot is required; their order fixes the indices 0 to 11
     * used below.
     */
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.payment.data.PlaceOrderSuccessScreen", this, 12).apply {
            k("title", true)
            k("subtitle", true)
            k("item_name", true)
            k("store_name", true)
            k("location", true)
            k("amount", true)
            k("booking_id_label", true)
            k("booking_id_display", true)
            k("cta_text", true)
            k("deeplink", true)
            k("bg_color", true)
            k("title_color", true)
        }

    /**
     * Only index 9, deeplink, is wrapped by na0.g.B; the other eleven entries share y90.s1_2 in
     * the same slot order.
     */
    override fun childSerializers(): Array<u90.b_2<*>> {
        val stringSerializer = y90.s1_2
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            na0.g.B(stringSerializer),
            stringSerializer,
            stringSerializer,
        )
    }

    override fun deserialize(decoder: x90.c_2): PlaceOrderSuccessScreen {
        val descriptor = descriptor
        val beginStructure = decoder.b(descriptor)
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var string6: String? = null
        var string7: String? = null
        var string8: String? = null
        var string9: String? = null
        // deeplink is held as Any? because it is read through n with y90.s1_2 and cast back to
        // String? when the object is built.
        var obj: Any? = null
        var string10: String? = null
        var string11: String? = null
        var flag = true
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
                    string3 = beginStructure.h(descriptor, 2)
                    i = i or 4
                }

                3 -> {
                    string4 = beginStructure.h(descriptor, 3)
                    i = i or 8
                }

                4 -> {
                    string5 = beginStructure.h(descriptor, 4)
                    i = i or 16
                }

                5 -> {
                    string6 = beginStructure.h(descriptor, 5)
                    i = i or 32
                }

                6 -> {
                    string7 = beginStructure.h(descriptor, 6)
                    i = i or 64
                }

                7 -> {
                    string8 = beginStructure.h(descriptor, 7)
                    i = i or 128
                }

                8 -> {
                    string9 = beginStructure.h(descriptor, 8)
                    i = i or 256
                }

                9 -> {
                    // Slot 9 has no elvis fallback below, so whatever n returns here, null
                    // included, reaches the constructor unchanged.
                    obj = beginStructure.n(descriptor, 9, y90.s1_2, obj)
                    i = i or 512
                }

                10 -> {
                    string10 = beginStructure.h(descriptor, 10)
                    i = i or 1024
                }

                11 -> {
                    string11 = beginStructure.h(descriptor, 11)
                    i = i or 2048
                }

                else -> {
                    throw aa0.u_2(w)
                }
            }
        }
        beginStructure.d(descriptor)
        // Missing slots keep their null locals and take the literal on the right; for example a
        // payload with only amount "500" yields title "Booking Confirmed!", bookingIdLabel
        // "Booking ID" and bgColor "#DEF4E9". Argument order matches slot order.
        return PlaceOrderSuccessScreen(
            string ?: "Booking Confirmed!",
            string2 ?: "Your Puja Booking is confirmed,\nyou will be redirected to Bookings Page",
            string3 ?: "",
            string4 ?: "",
            string5 ?: "",
            string6 ?: "",
            string7 ?: "Booking ID",
            string8 ?: "",
            string9 ?: "View Details",
            obj as String?,
            string10 ?: "#DEF4E9",
            string11 ?: "#087955",
        )
    }

    override fun serialize(encoder: x90.d_2, value: PlaceOrderSuccessScreen) {
        val descriptor = descriptor
        val beginStructure = encoder.b(descriptor)
        // A title equal to its default is not written unless y(descriptor) is true, and the
        // fallback in deserialize restores it on read; every slot below follows the same pairing.
        if (beginStructure.y(descriptor) || value.title != "Booking Confirmed!") {
            beginStructure.x(descriptor, 0, value.title)
        }
        if (beginStructure.y(descriptor) || value.subtitle != "Your Puja Booking is confirmed,\nyou will be redirected to Bookings Page") {
            beginStructure.x(descriptor, 1, value.subtitle)
        }
        if (beginStructure.y(descriptor) || value.itemName != "") {
            beginStructure.x(descriptor, 2, value.itemName)
        }
        if (beginStructure.y(descriptor) || value.storeName != "") {
            beginStructure.x(descriptor, 3, value.storeName)
        }
        if (beginStructure.y(descriptor) || value.location != "") {
            beginStructure.x(descriptor, 4, value.location)
        }
        if (beginStructure.y(descriptor) || value.amount != "") {
            beginStructure.x(descriptor, 5, value.amount)
        }
        if (beginStructure.y(descriptor) || value.bookingIdLabel != "Booking ID") {
            beginStructure.x(descriptor, 6, value.bookingIdLabel)
        }
        if (beginStructure.y(descriptor) || value.bookingIdDisplay != "") {
            beginStructure.x(descriptor, 7, value.bookingIdDisplay)
        }
        if (beginStructure.y(descriptor) || value.ctaText != "View Details") {
            beginStructure.x(descriptor, 8, value.ctaText)
        }
        // deeplink is tested against null rather than a string literal and is written through z
        // with y90.s1_2 instead of x.
        if (beginStructure.y(descriptor) || value.deeplink != null) {
            beginStructure.z(descriptor, 9, y90.s1_2, value.deeplink)
        }
        if (beginStructure.y(descriptor) || value.bgColor != "#DEF4E9") {
            beginStructure.x(descriptor, 10, value.bgColor)
        }
        if (beginStructure.y(descriptor) || value.titleColor != "#087955") {
            beginStructure.x(descriptor, 11, value.titleColor)
        }
        beginStructure.d(descriptor)
    }
}
