/*
 * Converts ToastMessage to and from a two-element structure with the serial names message and
 * image_url. deserialize sets bit 0x01 or 0x02 for each element it reads and passes the mask to
 * ToastMessage's bitmask constructor, which leaves unseen fields null. serialize omits a null
 * field unless output.y(desc) is true.
 */
package app.music.model

import y90.s1_2

/**
 * Serializer for [ToastMessage]; both fields are optional and may be null.
 */
object ToastMessageSerializer : y90.e0_2<ToastMessage> {
    override val descriptor = y90.f1_2(
        "com.fennevia.features.music.network.model.ToastMessage",
        this,
        2
    ).apply {
        k("message", true)
        k("image_url", true)
    }

    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        na0.g.B(s1_2.a),
        na0.g.B(s1_2.a)
    )

    override fun deserialize(decoder: x90.c_2): ToastMessage {
        val desc = descriptor
        val input = decoder.b(desc)
        var flags = 0
        var message: String? = null
        var imageUrl: String? = null
        loop@ while (true) {
            when (val index = input.w(desc)) {
                -1 -> break@loop
                0 -> {
                    // The current message is passed back in as the last argument, and if element 0
                    // is read twice, the later result is kept.
                    message = input.n(desc, 0, s1_2.a, message)
                    flags = flags or 0x01
                }
                1 -> {
                    imageUrl = input.n(desc, 1, s1_2.a, imageUrl)
                    flags = flags or 0x02
                }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(desc)
        return ToastMessage(
            flags,
            message,
            imageUrl
        )
    }

    override fun serialize(encoder: x90.d_2, value: ToastMessage) {
        val desc = descriptor
        val output = encoder.b(desc)
        // Example: a toast with a null message, when y(desc) is false, writes only image_url.
        if (output.y(desc) || value.message != null) {
            output.z(desc, 0, s1_2.a, value.message)
        }
        if (output.y(desc) || value.imageUrl != null) {
            output.z(desc, 1, s1_2.a, value.imageUrl)
        }
        output.d(desc)
    }
}
