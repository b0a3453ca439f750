/*
 * Maps MandirTaskStreakResponse to five optional fields: two integer counts, a streak section, a
 * streak task section and a list of day items. deserialize collects the fields in input order,
 * tracks each with a bit and builds the response through its mask-taking constructor. serialize
 * writes the fields in index order. The item list serializer comes from cachedSerializers at index
 * 4 and is shared by all three methods.
 */
package mandir.network.response

object MandirTaskStreakResponseSerializer : y90.e0_2<MandirTaskStreakResponse> {
    override val descriptor: w90.g

    init {
        val generatedDescriptor = y90.f1_2("com.fennevia.features.mandir.network.response.MandirTaskStreakResponse",this,5)
        generatedDescriptor.k("total_days",true)
        generatedDescriptor.k("streak_count",true)
        generatedDescriptor.k("streak",true)
        generatedDescriptor.k("streak_task",true)
        generatedDescriptor.k("items",true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<u90.b_2<*>> {
        val cached = MandirTaskStreakResponse.cachedSerializers
        val intSerializer = y90.m0_2.a
        // The order matches the descriptor indexes total_days, streak_count, streak, streak_task,
        // items. Only the two section entries go through na0.g.B.
        return arrayOf(intSerializer,intSerializer,na0.g.B(MandirStreakSectionSerializer),na0.g.B(MandirStreakTaskSectionSerializer),cached[4].value as u90.b_2<*>)
    }

    override fun deserialize(decoder: x90.c_2): MandirTaskStreakResponse {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.b(descriptor)
        val cached = MandirTaskStreakResponse.cachedSerializers
        var seen = 0
        // The counts start at 0, so a missing total_days or streak_count stays 0 here with its bit
        // unset.
        var totalDays = 0
        var streakCount = 0
        var streak = null as MandirStreakSection?
        var streakTask = null as MandirStreakTaskSection?
        var items = null as List<MandirStreakDayItem?>?
        var loop = true
        while(loop) {
            when(val index = compositeDecoder.w(descriptor)) {
                -1 -> loop = false
                0 -> {
                    totalDays = compositeDecoder.t(descriptor,0)
                    seen = seen or 0x1
                }
                1 -> {
                    streakCount = compositeDecoder.t(descriptor,1)
                    seen = seen or 0x2
                }
                2 -> {
                    streak = compositeDecoder.n(descriptor,index,MandirStreakSectionSerializer,streak)
                    seen = seen or 0x4
                }
                3 -> {
                    streakTask = compositeDecoder.n(descriptor,index,MandirStreakTaskSectionSerializer,streakTask)
                    seen = seen or 0x8
                }
                4 -> {
                    items = compositeDecoder.p(descriptor,index,cached[4].value as u90.a_2<List<MandirStreakDayItem>>,items)
                    seen = seen or 0x10
                }
                else -> throw aa0.u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        // With only streak_count and items present, seen is 0x12, and the constructor receives it
        // before the values.
        return MandirTaskStreakResponse(seen,totalDays,streakCount,streak,streakTask,items)
    }

    override fun serialize(encoder: x90.d_2,value: MandirTaskStreakResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.b(descriptor)
        val cached = MandirTaskStreakResponse.cachedSerializers
        // A count of 0 is left out unless the first encoder check holds. This means an absent
        // count and an explicit 0 encode the same way.
        if(compositeEncoder.y(descriptor) || value.totalDays != 0) {
            compositeEncoder.B(0,value.totalDays,descriptor)
        }
        if(compositeEncoder.y(descriptor) || value.streakCount != 0) {
            compositeEncoder.B(1,value.streakCount,descriptor)
        }
        if(compositeEncoder.y(descriptor) || value.streak != null) {
            compositeEncoder.z(descriptor,2,MandirStreakSectionSerializer,value.streak)
        }
        if(compositeEncoder.y(descriptor) || value.streakTask != null) {
            compositeEncoder.z(descriptor,3,MandirStreakTaskSectionSerializer,value.streakTask)
        }
        // items is compared with an empty list, so an empty list is skipped under the same rule,
        // while a null list passes the check.
        if(compositeEncoder.y(descriptor) || value.items != emptyList<MandirStreakDayItem>()) {
            compositeEncoder.E(descriptor,4,cached[4].value as u90.j_2<List<MandirStreakDayItem?>>,value.items)
        }
        compositeEncoder.d(descriptor)
    }
}
