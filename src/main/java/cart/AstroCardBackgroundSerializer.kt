/*
 * Reads and writes AstroCardBackground field by field, using element indices 0 to 2 that follow
 * the order of the names given to the descriptor. Decoding loops over incoming indices, stores
 * each value in a local and sets one mask bit per field. It then builds the object, giving absent
 * fields the constructor defaults. Encoding passes on only the fields that differ from those
 * defaults, unless struct.y(descriptor) returns true.
 */
package cart

@Suppress("unused")
public object AstroCardBackgroundSerializer : y90.e0_2<AstroCardBackground> {
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.common.components.cart.AstroCardBackground",
            this, 3).apply {
            k("image_url", true)
            k("image_fit", true)
            k("colors", true)
        }

    override fun childSerializers(): Array<u90.b_2<*>> {
        val serializers = AstroCardBackground.serializers
        // Element 2 uses the lazily created list serializer from the companion array, and the !!
        // throws if that slot is ever null.
        return arrayOf(na0.g.B(y90.s1_2.a),
            y90.s1_2.a,
            serializers[2]!!.value as u90.b_2<*>)
    }

    override fun deserialize(decoder: x90.c_2): AstroCardBackground {
        val serializers = AstroCardBackground.serializers
        var imageUrl: String? = null
        var imageFit: String? = null
        var colors: List<String>? = null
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
                    imageUrl =
                        struct.n(descriptor, 0, y90.s1_2.a, imageUrl)
                    index = index or 0x01
                }
                1 -> {
                    imageFit = struct.h(descriptor, 1)
                    index = index or 0x02
                }
                2 -> {
                    colors =
                        struct.p(descriptor, 2, serializers[2]!!.value as u90.a_2<*>,
                            colors) as List<String>?
                    index = index or 0x04
                }
                else -> {
                    // Any index other than -1, 0, 1 or 2 stops decoding with an exception carrying
                    // that index.
                    throw aa0.u_2(decodeElementIndex)
                }
            }
        }
        struct.d(descriptor)
        // The defaults here repeat the constructor's (null, "cover" and an empty list), so a
        // changed default must be changed in both places. For input holding only image_fit the
        // mask is 0x02, which gives a null imageUrl, the decoded image fit and empty colors.
        return AstroCardBackground(
            imageUrl = if ((index and 0x01) == 0) {
                null
            } else {
                imageUrl
            },
            imageFit = if ((index and 0x02) == 0) {
                "cover"
            } else {
                imageFit!!
            },
            colors = if ((index and 0x04) == 0) {
                kotlin.collections.emptyList()
            } else {
                colors!!
            },
        )
    }

    override fun serialize(encoder: x90.d_2, value: AstroCardBackground) {
        val serializers = AstroCardBackground.serializers
        val struct: x90.b_2 = encoder.b(descriptor)
        if ((struct.y(descriptor)) || (value.imageUrl != null)) {
            struct.z(descriptor, 0, y90.s1_2.a, value.imageUrl)
        }
        if ((struct.y(descriptor)) || (value.imageFit != "cover")) {
            struct.x(descriptor, 1, value.imageFit)
        }
        // The list is compared by content, so listOf("red") is written, while any empty list is
        // skipped when y returns false.
        if ((struct.y(descriptor)) || (value.colors != kotlin.collections.emptyList<String>())) {
            struct.E(descriptor,
                2,
                serializers[2]!!.value as u90.j_2<List<String>>,
                value.colors)
        }
        struct.d(descriptor)
    }
}
