/*
 * Converts AstroCardStyle to and from its five snake_case keys, with indices 0 to 4 following the
 * descriptor's name order. The nested background, gradient and stroke values go through their own
 * serializer objects from this package. Decoding collects fields in any order into locals plus a
 * presence mask. Encoding emits a field only when it is non-null or struct.y(descriptor) returns
 * true.
 */
package cart

@Suppress("unused")
public object AstroCardStyleSerializer : y90.e0_2<AstroCardStyle> {
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.common.components.cart.AstroCardStyle", this, 5).apply {
            k("card_bg", true)
            k("footer_bg", true)
            k("stroke", true)
            k("title_color", true)
            k("body_color", true)
        }

    /**
     * Entries are in element order 0 to 4 and must stay aligned with the descriptor names and the
     * when branches below.
     */
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(na0.g.B(AstroCardBackgroundSerializer),
            na0.g.B(AstroGradientSerializer),
            na0.g.B(AstroStrokeSerializer),
            na0.g.B(y90.s1_2.a),
            na0.g.B(y90.s1_2.a))

    override fun deserialize(decoder: x90.c_2): AstroCardStyle {
        var cardBg: AstroCardBackground? = null
        var footerBg: AstroGradient? = null
        var stroke: AstroStroke? = null
        var titleColor: String? = null
        var bodyColor: String? = null
        var decodeDone: Boolean = false
        // Bit mask of the fields that were present in the input
        var index: Int = 0
        val struct: x90.a_2 = decoder.b(descriptor)
        while (!decodeDone) {
            /**
             * A repeated key hits the same branch again, its current local is passed in, and
             * OR-ing the bit leaves the mask unchanged.
             */
            val decodeElementIndex: Int = struct.w(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    decodeDone = true
                }
                0 -> {
                    cardBg =
                        struct.n(descriptor, 0, AstroCardBackgroundSerializer, cardBg)
                    index = index or 0x01
                }
                1 -> {
                    footerBg =
                        struct.n(descriptor, 1, AstroGradientSerializer, footerBg)
                    index = index or 0x02
                }
                2 -> {
                    stroke =
                        struct.n(descriptor, 2, AstroStrokeSerializer, stroke)
                    index = index or 0x04
                }
                3 -> {
                    titleColor =
                        struct.n(descriptor, 3, y90.s1_2.a, titleColor)
                    index = index or 0x08
                }
                4 -> {
                    bodyColor =
                        struct.n(descriptor, 4, y90.s1_2.a, bodyColor)
                    index = index or 0x10
                }
                else -> {
                    // Indices outside -1 to 4 abort decoding with an exception naming the index.
                    throw aa0.u_2(decodeElementIndex)
                }
            }
        }
        struct.d(descriptor)
        // Every default is null and each local starts as null, so each branch returns the local
        // either way, and the mask only matters if a non-null default is added. For example, input
        // with stroke and body_color gives mask 0x04 or 0x10 = 0x14, leaving cardBg, footerBg and
        // titleColor null.
        return AstroCardStyle(
            cardBg = if ((index and 0x01) == 0) {
                null
            } else {
                cardBg
            },
            footerBg = if ((index and 0x02) == 0) {
                null
            } else {
                footerBg
            },
            stroke = if ((index and 0x04) == 0) {
                null
            } else {
                stroke
            },
            titleColor = if ((index and 0x08) == 0) {
                null
            } else {
                titleColor
            },
            bodyColor = if ((index and 0x10) == 0) {
                null
            } else {
                bodyColor
            },
        )
    }

    /**
     * With y returning false, AstroCardStyle() writes no fields at all, and a style with only
     * titleColor set writes just index 3.
     */
    override fun serialize(encoder: x90.d_2, value: AstroCardStyle) {
        val struct: x90.b_2 = encoder.b(descriptor)
        if ((struct.y(descriptor)) || (value.cardBg != null)) {
            struct.z(descriptor,
                0,
                AstroCardBackgroundSerializer,
                value.cardBg)
        }
        if ((struct.y(descriptor)) || (value.footerBg != null)) {
            struct.z(descriptor,
                1,
                AstroGradientSerializer,
                value.footerBg)
        }
        if ((struct.y(descriptor)) || (value.stroke != null)) {
            struct.z(descriptor,
                2,
                AstroStrokeSerializer,
                value.stroke)
        }
        if ((struct.y(descriptor)) || (value.titleColor != null)) {
            struct.z(descriptor, 3, y90.s1_2.a, value.titleColor)
        }
        if ((struct.y(descriptor)) || (value.bodyColor != null)) {
            struct.z(descriptor, 4, y90.s1_2.a, value.bodyColor)
        }
        struct.d(descriptor)
    }
}
