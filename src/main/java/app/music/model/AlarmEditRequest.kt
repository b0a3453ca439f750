package app.music.model

import dispatch.UtilsCall
import kotlinx.serialization.Serializable
import serialization.internal.throwMissingFieldException

@Serializable
data class AlarmEditRequest(
    val alarms: List<AlarmEditRequestItem>,
    val userId: String
) {
    // Deserialization constructor: both fields are required, so both bits must be set in seen1
    constructor(userId: String?, seen1: Int, alarms: List<AlarmEditRequestItem>?) : this(
        alarms.also {
            // 3 covers bits 1 and 2, alarms and userId; any missing bit throws.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, AlarmEditRequestSerializer.descriptor)
            }
        } as List<AlarmEditRequestItem>,
        userId as String
    )

    companion object {
        @JvmField
        val serializers: Array<Lazy<*>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, UtilsCall(17)), null)
    }
}
