/*
 * Maps MandirTaskPill to a structure of five optional fields whose names match the class's serial
 * names. deserialize loops over the field indexes from the decoder, fills one local per index and
 * sets that field's bit. It then passes the mask to the class's secondary constructor, so absent
 * fields fall back to null. serialize writes fields 0 to 4 in order and skips each null one unless
 * the first check on the encoder holds.
 */
package mandir.network.response

object MandirTaskPillSerializer : y90.e0_2<MandirTaskPill> {
    override val descriptor: w90.g

    init {
        val generatedDescriptor = y90.f1_2("com.fennevia.features.mandir.network.response.MandirTaskPill",this,5)
        generatedDescriptor.k("background",true)
        generatedDescriptor.k("background_complete",true)
        generatedDescriptor.k("welcome_task",true)
        generatedDescriptor.k("pill_radius_dp",true)
        generatedDescriptor.k("seek_bar_color",true)
        descriptor = generatedDescriptor
    }

    /**
     * Both gradient slots share MandirStreakGradientSerializer. The order of the five entries must
     * follow descriptor indexes 0 to 4.
     */
    override fun childSerializers(): Array<u90.b_2<*>> {
        val inst = MandirStreakGradientSerializer
        return arrayOf(na0.g.B(inst),na0.g.B(inst),na0.g.B(MandirPillWelcomeTaskSerializer),na0.g.B(y90.m0_2.a),na0.g.B(y90.s1_2.a))
    }

    override fun deserialize(decoder: x90.c_2): MandirTaskPill {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.b(descriptor)
        // Bits follow declaration order: 0x1 background, 0x2 backgroundComplete, 0x4 welcomeTask,
        // 0x8 pillRadiusDp and 0x10 seekBarColor. An input with only pill_radius_dp and
        // seek_bar_color yields 0x18.
        var seen = 0
        var background = null as MandirStreakGradient?
        var backgroundComplete = null as MandirStreakGradient?
        var welcomeTask = null as MandirPillWelcomeTask?
        var pillRadiusDp = null as Int?
        var seekBarColor = null as String?
        var loop = true
        while (loop) {
            // Index -1 ends the loop and any index above 4 throws, so this branch list must grow
            // whenever the descriptor does.
            when (val index = compositeDecoder.w(descriptor)) {
                -1 -> loop = false
                0 -> {
                    background = compositeDecoder.n(descriptor,index,MandirStreakGradientSerializer,background)
                    seen = seen or 0x1
                }
                1 -> {
                    backgroundComplete = compositeDecoder.n(descriptor,index,MandirStreakGradientSerializer,backgroundComplete)
                    seen = seen or 0x2
                }
                2 -> {
                    welcomeTask = compositeDecoder.n(descriptor,index,MandirPillWelcomeTaskSerializer,welcomeTask)
                    seen = seen or 0x4
                }
                3 -> {
                    pillRadiusDp = compositeDecoder.n(descriptor,index,y90.m0_2.a,pillRadiusDp)
                    seen = seen or 0x8
                }
                4 -> {
                    seekBarColor = compositeDecoder.n(descriptor,index,y90.s1_2.a,seekBarColor)
                    seen = seen or 0x10
                }
                else -> throw aa0.u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        // The mask goes first here, unlike in the primary constructor, and that is what selects
        // the decoding overload.
        return MandirTaskPill(seen,background,backgroundComplete,welcomeTask,pillRadiusDp,seekBarColor)
    }

    override fun serialize(encoder: x90.d_2,value: MandirTaskPill) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.b(descriptor)
        val companion = MandirTaskPill.Companion
        if(compositeEncoder.y(descriptor) || value.background != null) {
            compositeEncoder.z(descriptor,0,MandirStreakGradientSerializer,value.background)
        }
        if(compositeEncoder.y(descriptor) || value.backgroundComplete != null) {
            compositeEncoder.z(descriptor,1,MandirStreakGradientSerializer,value.backgroundComplete)
        }
        if(compositeEncoder.y(descriptor) || value.welcomeTask != null) {
            compositeEncoder.z(descriptor,2,MandirPillWelcomeTaskSerializer,value.welcomeTask)
        }
        if(compositeEncoder.y(descriptor) || value.pillRadiusDp != null) {
            compositeEncoder.z(descriptor,3,y90.m0_2.a,value.pillRadiusDp)
        }
        if(compositeEncoder.y(descriptor) || value.seekBarColor != null) {
            compositeEncoder.z(descriptor,4,y90.s1_2.a,value.seekBarColor)
        }
        compositeEncoder.d(descriptor)
    }
}
