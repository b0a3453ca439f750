package puja.payload

/**
 * Hand-written serializer for the five star counts, element indices 0 to 4 in the order one to
 * five.
 */
object RatingsBreakdownSerializer : y90.e0_2<RatingsBreakdown> {
    override val descriptor: w90.g = y90.f1_2(
        "com.fennevia.features.puja.model.l2.RatingsBreakdown",
        this,
        5
    ).apply {
        // Each element is marked optional, so input may omit any count and the constructor default
        // applies.
        k("one", true)
        k("two", true)
        k("three", true)
        k("four", true)
        k("five", true)
    }

    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        y90.m0_2.a,
        y90.m0_2.a,
        y90.m0_2.a,
        y90.m0_2.a,
        y90.m0_2.a
    )

    override fun serialize(encoder: x90.d_2, value: RatingsBreakdown) {
        val serialDesc = descriptor
        val localOutput: x90.b_2 = encoder.b(serialDesc)
        // A zero count is skipped unless the output asks for defaults to be encoded, so {one: 0,
        // two: 3} writes only "two".
        if (localOutput.y(serialDesc) || value.one != 0) {
            localOutput.B(0, value.one, serialDesc)
        }
        if (localOutput.y(serialDesc) || value.two != 0) {
            localOutput.B(1, value.two, serialDesc)
        }
        if (localOutput.y(serialDesc) || value.three != 0) {
            localOutput.B(2, value.three, serialDesc)
        }
        if (localOutput.y(serialDesc) || value.four != 0) {
            localOutput.B(3, value.four, serialDesc)
        }
        if (localOutput.y(serialDesc) || value.five != 0) {
            localOutput.B(4, value.five, serialDesc)
        }
        localOutput.d(serialDesc)
    }

    override fun deserialize(decoder: x90.c_2): RatingsBreakdown {
        val input: x90.a_2 = decoder.b(descriptor)
        // Loop ends only through the -1 break or the throw for an unknown index.
        val loop = true
        var bitMask0 = 0
        var local0: Int = 0
        var local1: Int = 0
        var local2: Int = 0
        var local3: Int = 0
        var local4: Int = 0
        while (loop) {
            val index = input.w(descriptor)
            when (index) {
                // -1: every element has been read
                -1 -> break
                0 -> {
                    local0 = input.t(descriptor, 0)
                    // Each bit records which element was present, e.g. reading only "two" and
                    // "five" gives 0x2 or 0x10 = 0x12; the constructor uses it to fill defaults
                    // for the rest.
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.t(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = input.t(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = input.t(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = input.t(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(descriptor)
        // Argument order must match the descriptor indices; the mask goes first.
        return RatingsBreakdown(bitMask0, local0, local1, local2, local3, local4)
    }
}
