package app.state

import kotlin.jvm.internal.Ref
import kotlin.math.max
import numbers.MathUtils

object MaxTimestampCalculator {
    // Raises maxTimestamp to the largest leading timestamp found in the serialized entries.
    fun updateMaxTimestamp(maxTimestamp: Ref.LongRef, list: ArrayList<String>) {
        // An empty list leaves maxTimestamp unchanged.
        list.forEach { entry ->
            val timestampString = entry
                .substring(MathUtils.range(entry.indexOf('[') + 1, entry.indexOf(',')))
            // Each entry's first array element must be numeric, or toLong throws
            // NumberFormatException.
            maxTimestamp.element = max(maxTimestamp.element, timestampString.toLong())
        }
    }
}
