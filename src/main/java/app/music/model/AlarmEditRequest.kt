/*
 * Holds an alarm edit payload made of a list of alarm items and a user id. The serializer calls
 * the secondary constructor, and the companion array supplies the list serializer for the alarms.
 */
package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class AlarmEditRequest(
    val alarms: List<AlarmEditItem>,
    val userId: String
) {
    // Deserialization constructor: both fields are required, so both bits must be set in seen1
    constructor(userId: String?, seen1: Int, alarms: List<AlarmEditItem>?) : this(
        alarms.also {
            // Example: seen1 = 1 (only alarms read) gives 1 and 3 = 1, which is not 3, so the call
            // throws before either cast runs.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, serializer().descriptor)
            }
        } as List<AlarmEditItem>,
        userId as String
    )

    /**
     * Slot 0 builds the alarm list serializer lazily on first use. Slot 1 is null because userId
     * uses a built-in String serializer.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<*>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AlarmEditItem.serializer()) }, null)
    }
}
