/*
 * Reads and writes TrustMarkerGridDividerV0 as three fields: color, width and height, at indices 0
 * to 2. deserialize collects the values the decoder reports and builds a bit mask of the fields
 * that were present. It passes both to the TrustMarkerGridDividerV0 constructor. Width is read
 * through t into a plain Int, while color and height are read through n into nullable locals.
 * serialize writes color and height when they are non-null, writes width when it differs from 1,
 * and writes any of them whenever y returns true.
 */
package paywall.model

object TrustMarkerGridDividerV0Serializer : y90.e0_2<TrustMarkerGridDividerV0> {
    /**
     * Names are added in index order; the indices 0, 1 and 2 used in both methods, and the
     * childSerializers order, depend on it.
     */
    override val descriptor: w90.g = y90.f1_2("com.fennevia.features.paywall.model.TrustMarkerGridDividerV0", this, 3).also { descriptor ->
        descriptor.k("color", true)
        descriptor.k("width", true)
        descriptor.k("height", true)
    }

    /**
     * Only the width entry is not wrapped by na0.g.B, and width is the only field held as a
     * non-null Int.
     */
    override fun childSerializers(): Array<u90.b_2<*>> {
        return arrayOf(
            na0.g.B(y90.s1_2.a),
            y90.m0_2.a,
            na0.g.B(y90.m0_2.a)
        )
    }

    override fun deserialize(decoder: x90.c_2): TrustMarkerGridDividerV0 {
        val pluginGeneratedSerialDescriptor = descriptor
        val compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor)
        var continueParsanam = true
        // bit set of the fields read from the input
        var mask = 0
        var colorValue: String? = null
        // Starts at 0 so it has a value even when width is absent; bit 2 of the mask then stays
        // clear.
        var widthValue = 0
        var heightValue: Int? = null
        while (continueParsanam) {
            // the next field index, or -1 once the structure is done
            when (val fieldIndex = compositeDecoder.w(pluginGeneratedSerialDescriptor)) {
                -1 -> continueParsanam = false
                0 -> {
                    colorValue = compositeDecoder.n(
                        pluginGeneratedSerialDescriptor,
                        0,
                        y90.s1_2.a,
                        colorValue
                    ) as String?
                    mask = mask or 1
                }

                1 -> {
                    // Width goes through t rather than n, and no earlier value is passed in, so a
                    // repeated key simply overwrites it.
                    widthValue = compositeDecoder.t(pluginGeneratedSerialDescriptor, 1)
                    mask = mask or 2
                }

                2 -> {
                    heightValue = compositeDecoder.n(
                        pluginGeneratedSerialDescriptor,
                        2,
                        y90.m0_2.a,
                        heightValue
                    ) as Int?
                    mask = mask or 4
                }

                else -> throw aa0.u_2(fieldIndex)
            }
        }
        compositeDecoder.d(pluginGeneratedSerialDescriptor)
        // The bits are 1 for color, 2 for width and 4 for height; input with width and height but
        // no color gives a mask of 2 or 4 = 6.
        return TrustMarkerGridDividerV0(mask, colorValue, widthValue, heightValue)
    }

    override fun serialize(encoder: x90.d_2, value: TrustMarkerGridDividerV0) {
        val pluginGeneratedSerialDescriptor = descriptor
        val compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor)
        if (compositeEncoder.y(pluginGeneratedSerialDescriptor) || !(value.color == null)) {
            compositeEncoder.z(
                pluginGeneratedSerialDescriptor,
                0,
                y90.s1_2.a,
                value.color
            )
        }
        // Width is compared with 1, not with null: a divider whose width is 1 leaves the field out
        // unless y returns true, while a width of 0 or 2 is written through B.
        if (compositeEncoder.y(pluginGeneratedSerialDescriptor) || !(value.width == 1)) {
            compositeEncoder.B(1, value.width, pluginGeneratedSerialDescriptor)
        }
        // Height is nullable like color, so it is skipped only when it is null and y returns
        // false.
        if (compositeEncoder.y(pluginGeneratedSerialDescriptor) || !(value.height == null)) {
            compositeEncoder.z(
                pluginGeneratedSerialDescriptor,
                2,
                y90.m0_2.a,
                value.height
            )
        }
        compositeEncoder.d(pluginGeneratedSerialDescriptor)
    }
}
