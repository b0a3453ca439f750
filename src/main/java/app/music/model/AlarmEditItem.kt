/*
 * Holds an alarm edit record with eight fields. The bitmask constructor checks that every field
 * was seen before it unwraps the nullable arguments. The companion's lazy array supplies the list
 * serializer that AlarmEditItemSerializer fetches by field index.
 */
package app.music.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class AlarmEditItem(
    val alarmDays: List<String>,
    val alarmId: String,
    val alarmTime: String,
    val createdAt: String,
    val godId: String,
    val isAlarmVibrationOn: Int=0,
    val songId: String,
    val status: Int
){
    // Decoding constructor: every field is required, so all eight bits of seen must be set
    constructor(
        seen: Int,
        alarmDays: List<String>?,
        alarmId: String?,
        alarmTime: String?,
        createdAt: String?,
        godId: String?,
        isAlarmVibrationOn: Int,
        songId: String?,
        status: Int
    ) : this(
        kotlin.run {
            // Example: if createdAt never arrived, bit 0x08 is clear and seen is 0xF7. This branch
            // then raises the missing-field exception before any !! runs.
            if (255 != (seen and 0xff)) {
                throwMissingFieldException(seen, 255, Companion.serializer().descriptor)
                throw NullPointerException()
            }
            alarmDays!!
        },
        alarmId!!,
        alarmTime!!,
        createdAt!!,
        godId!!,
        isAlarmVibrationOn,
        songId!!,
        status
    )

    companion object {
        // Indexed by field position, and only index 0, the List<String>, holds a serializer.
        // PUBLICATION lets concurrent callers race to build it while keeping one published value.
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
