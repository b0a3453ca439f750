/*
 * Converts MandirStreakGradient to and from a structure with two optional fields, gradient_type
 * and colors, using a descriptor built once when the object initialises. Decoding reads the fields
 * in whatever order the input gives them and records each one it sees as a bit. It then hands that
 * mask to the class constructor. Encoding writes the fields in index order.
 */
package mandir.network.response

object MandirStreakGradientSerializer : y90.e0_2<MandirStreakGradient> {
    override val descriptor: w90.g

    init {
        val generatedDescriptor = y90.f1_2("com.fennevia.features.mandir.network.response.MandirStreakGradient",this,2)
        generatedDescriptor.k("gradient_type",true)
        generatedDescriptor.k("colors",true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<u90.b_2<*>> {
        val cached = MandirStreakGradient.childSerializers
        // Slot 0 wraps the string serializer for gradientType. Slot 1 reuses the list serializer
        // held lazily at index 1 of the class's childSerializers, the same one deserialize and
        // serialize use.
        return arrayOf(na0.g.B(y90.s1_2.a),cached[1].value as u90.b_2<*>)
    }

    override fun deserialize(decoder: x90.c_2): MandirStreakGradient {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.b(descriptor)
        val cached = MandirStreakGradient.childSerializers
        var gradientType = null as String?
        var seen = 0
        var colors = null as List<Color?>?
        var loop = true
        while (loop) {
            when (val index = compositeDecoder.w(descriptor)) {
                -1 -> loop = false
                0 -> {
                    gradientType = compositeDecoder.n(descriptor,0,y90.s1_2.a,gradientType)
                    seen = seen or 0x1
                }
                1 -> {
                    colors = compositeDecoder.p(descriptor,1,cached[1].value as u90.a_2<List<Color?>>,colors)
                    seen = seen or 0x2
                }
                else -> throw aa0.u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        return MandirStreakGradient(gradientType,seen,colors)
    }

    override fun serialize(encoder: x90.d_2,value: MandirStreakGradient) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.b(descriptor)
        val cached = MandirStreakGradient.childSerializers
        if(compositeEncoder.y(descriptor) || value.gradientType != null) {
            compositeEncoder.z(descriptor,0,y90.s1_2.a,value.gradientType)
        }
        // colors is skipped only when it equals an empty list, and a null list passes this check.
        if(compositeEncoder.y(descriptor) || value.colors != emptyList<Color>()) {
            compositeEncoder.E(descriptor,1,cached[1].value as u90.j_2<List<Color?>>,value.colors)
        }
        compositeEncoder.d(descriptor)
    }
}
