/*
 * Encodes and decodes AstroTagPayload under four snake_case keys, with indices 0 to 3 matching the
 * descriptor's name order. The bg_color element goes through AstroGradientSerializer, so a tag
 * background carries a colors list, while the other three fields are strings. Decoding loops until
 * index -1 and records each field seen in a bit mask. Encoding leaves out null fields unless
 * struct.y(descriptor) returns true.
 */
package cart

@Suppress("unused")
public object AstroTagPayloadSerializer : y90.e0_2<AstroTagPayload> {
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.common.components.cart.AstroTagPayload",
            this, 4).apply {
            k("text", true)
            k("icon_url", true)
            k("bg_color", true)
            k("text_color", true)
        }

    /**
     * The element order here must match both the descriptor and the index branches, since a swap
     * would pair a key with the wrong serializer.
     */
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(na0.g.B(y90.s1_2.a),
            na0.g.B(y90.s1_2.a),
            na0.g.B(AstroGradientSerializer),
            na0.g.B(y90.s1_2.a))

    override fun deserialize(decoder: x90.c_2): AstroTagPayload {
        var text: String? = null
        var iconUrl: String? = null
        var bgColor: AstroGradient? = null
        var textColor: String? = null
        var decodeDone: Boolean = false
        // Bit mask of the fields that were present in the input
        var index: Int = 0
        val struct: x90.a_2 = decoder.b(descriptor)
        while (!decodeDone) {
            val decodeElementIndex: Int = struct.w(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    decodeDone = true
                }
                0 -> {
                    text = struct.n(descriptor, 0, y90.s1_2.a, text)
                    index = index or 0x01
                }
                1 -> {
                    iconUrl =
                        struct.n(descriptor, 1, y90.s1_2.a, iconUrl)
                    index = index or 0x02
                }
                2 -> {
                    bgColor =
                        struct.n(descriptor, 2, AstroGradientSerializer, bgColor)
                    index = index or 0x04
                }
                3 -> {
                    textColor =
                        struct.n(descriptor, 3, y90.s1_2.a, textColor)
                    index = index or 0x08
                }
                else -> {
                    // Unknown indices end decoding with an exception carrying the index, before
                    // struct.d runs.
                    throw aa0.u_2(decodeElementIndex)
                }
            }
        }
        struct.d(descriptor)
        // For example, input with text and bg_color gives mask 0x01 or 0x04 = 0x05, so iconUrl and
        // textColor come back null while bgColor holds the decoded gradient.
        return AstroTagPayload(
            text = if ((index and 0x01) == 0) {
                null
            } else {
                text
            },
            iconUrl = if ((index and 0x02) == 0) {
                null
            } else {
                iconUrl
            },
            bgColor = if ((index and 0x04) == 0) {
                null
            } else {
                bgColor
            },
            textColor = if ((index and 0x08) == 0) {
                null
            } else {
                textColor
            },
        )
    }

    override fun serialize(encoder: x90.d_2, value: AstroTagPayload) {
        val struct: x90.b_2 = encoder.b(descriptor)
        if ((struct.y(descriptor)) || (value.text != null)) {
            struct.z(descriptor, 0, y90.s1_2.a, value.text)
        }
        if ((struct.y(descriptor)) || (value.iconUrl != null)) {
            struct.z(descriptor, 1, y90.s1_2.a, value.iconUrl)
        }
        // A null bgColor is skipped, but a gradient with an empty colors list is still passed on
        // here, and its own serializer then decides whether colors is emitted.
        if ((struct.y(descriptor)) || (value.bgColor != null)) {
            struct.z(descriptor,
                2,
                AstroGradientSerializer,
                value.bgColor)
        }
        if ((struct.y(descriptor)) || (value.textColor != null)) {
            struct.z(descriptor, 3, y90.s1_2.a, value.textColor)
        }
        struct.d(descriptor)
    }
}
