/*
 * Reads and writes AlarmEditItem as an eight-element structure. deserialize loops over element
 * indexes, storing each value and setting its bit in flags, then hands flags and the values to
 * AlarmEditItem's bitmask constructor, which rejects any record missing a field. serialize writes
 * all eight elements in index order with no default check. The descriptor names, childSerializers,
 * the when branches and the write calls all share one index order.
 */
package app.music.model

import y90.s1_2

object AlarmEditItemSerializer : y90.e0_2<AlarmEditItem> {

    /**
     * Eight elements are registered in index order 0 to 7. Changing the order or count here
     * requires the same change in every branch below and in the bitmask.
     */
    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.music.network.model.AlarmEditItem", this, 8)
            .apply {
                k("alarmDays", false)
                k("alarmId", false)
                k("alarmTime", false)
                k("createdAt", false)
                k("godId", false)
                k("isAlarmVibrationOn", false)
                k("songId", false)
                k("status", false)
            }

    /**
     * Order must match the descriptor, and index 0 reuses the lazily built list serializer from
     * AlarmEditItem.
     */
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        AlarmEditItem.lazySerializers[0]!!.value, // List<String>
        s1_2.a,            // alarmId
        s1_2.a,            // alarmTime
        s1_2.a,            // createdAt
        s1_2.a,            // godId
        y90.m0_2.a,                         // isAlarmVibrationOn
        s1_2.a,            // songId
        y90.m0_2.a                         // status
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: x90.c_2): AlarmEditItem {
        val desc = descriptor
        val input = decoder.b(desc)
        // Bit n is set when element n is read, so reading all eight gives 0xFF.
        var flags = 0
        var alarmDays: List<String>? = null
        var alarmId: String? = null
        var alarmTime: String? = null
        var createdAt: String? = null
        var godId: String? = null
        var isAlarmVibrationOn = 0
        var songId: String? = null
        var status = 0

        loop@ while (true) {
            when (val index = input.w(desc)) {
                -1 -> break@loop
                // The previously read list is passed back in as the last argument.
                0 -> { alarmDays = input.p(desc, 0, AlarmEditItem.lazySerializers[0]!!.value as u90.a_2<List<String>>, alarmDays); flags = flags or 0x01 }
                1 -> { alarmId = input.h(desc, 1); flags = flags or 0x02 }
                2 -> { alarmTime = input.h(desc, 2); flags = flags or 0x04 }
                3 -> { createdAt = input.h(desc, 3); flags = flags or 0x08 }
                4 -> { godId = input.h(desc, 4); flags = flags or 0x10 }
                5 -> { isAlarmVibrationOn = input.t(desc, 5); flags = flags or 0x20 }
                6 -> { songId = input.h(desc, 6); flags = flags or 0x40 }
                7 -> { status = input.t(desc, 7); flags = flags or 0x80 }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(desc)
        // If status is absent, flags is 0x7F rather than 255, and the constructor throws instead
        // of building the item.
        return AlarmEditItem(
            flags,
            alarmDays,
            alarmId,
            alarmTime,
            createdAt,
            godId,
            isAlarmVibrationOn,
            songId,
            status
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: x90.d_2, value: AlarmEditItem) {
        val desc = descriptor
        val output = encoder.b(desc)
        output.E(desc, 0, AlarmEditItem.lazySerializers[0]!!.value as u90.j_2<List<String>>, value.alarmDays)
        output.x(desc, 1, value.alarmId)
        output.x(desc, 2, value.alarmTime)
        output.x(desc, 3, value.createdAt)
        output.x(desc, 4, value.godId)
        output.B(5, value.isAlarmVibrationOn, desc)
        output.x(desc, 6, value.songId)
        output.B(7, value.status, desc)
        output.d(desc)
    }
}
