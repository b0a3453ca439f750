/*
 * Holds a start and end time as strings, both empty by default, with equality and hashing over the
 * pair. MuhuratTimingSerializer handles its serialized form.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable(with = MuhuratTimingSerializer::class)
class MuhuratTiming(
    val startTime: String = "",
    val endTime: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MuhuratTiming) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        // startTime is hashed first and then combined with endTime by a factor of 31, so swapping
        // the two values usually changes the hash.
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "MuhuratTiming(startTime=$startTime, endTime=$endTime)"
    }

    companion object
}
