/*
 * Reads and writes AstroGradient as one optional colors element at index 0, whose serializer comes
 * from slot 0 of AstroGradient.lazySerializers. Decoding sets bit 0x01 when colors arrives and
 * otherwise uses an empty list. Encoding skips a list equal to the empty list unless
 * struct.y(descriptor) returns true.
 */
package cart

@Suppress("unused")
public object AstroGradientSerializer : y90.e0_2<cart.AstroGradient> {
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.common.components.cart.AstroGradient", this,
            1).apply {
            k("colors", true)
        }

    override fun childSerializers(): Array<u90.b_2<*>> {
        // The !! throws if slot 0 is null, so that slot has to hold a serializer.
        val serializers = cart.AstroGradient.lazySerializers
        return arrayOf(serializers[0]!!.value as u90.b_2<*>)
    }

    override fun deserialize(decoder: x90.c_2): cart.AstroGradient {
        val serializers = cart.AstroGradient.lazySerializers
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
                    colors =
                        struct.p(descriptor, 0, serializers[0]!!.value as u90.a_2<*>,
                            colors) as List<String>?
                    index = index or 0x01
                }
                else -> {
                    // Indices other than -1 and 0 abort decoding with an exception naming the
                    // index.
                    throw aa0.u_2(decodeElementIndex)
                }
            }
        }
        struct.d(descriptor)
        return AstroGradient(
            colors = if ((index and 0x01) == 0) {
                kotlin.collections.emptyList()
            } else {
                colors!!
            },
        )
    }

    override fun serialize(encoder: x90.d_2, value: cart.AstroGradient) {
        val serializers = cart.AstroGradient.lazySerializers
        val struct: x90.b_2 = encoder.b(descriptor)
        // The comparison is by content, so listOf() and emptyList() both count as the default and
        // are left out.
        if ((struct.y(descriptor)) || (value.colors != kotlin.collections.emptyList<String>())) {
            struct.E(descriptor,
                0,
                serializers[0]!!.value as u90.j_2<List<String>>,
                value.colors)
        }
        struct.d(descriptor)
    }
}
