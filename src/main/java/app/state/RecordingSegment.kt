/*
 * Groups one segment's serialized frames and events and works out lazily how far its latest entry
 * lies past baseTimestamp.
 */
package app.state

import deferred.Lazy2
import deferred.LazyFactory
import kotlin.jvm.internal.Ref

class RecordingSegment(
    val frames: ArrayList<String>,
    val events: ArrayList<String>,
    val segmentId: Int,
    val segmentIndex: Int,
    val baseTimestamp: Long
) {
    val maxTimestamp: Lazy2<Long> = LazyFactory.create {
        val maxTimestamp = Ref.LongRef()
        MaxTimestampCalculator.updateMaxTimestamp(maxTimestamp, frames)
        MaxTimestampCalculator.updateMaxTimestamp(maxTimestamp, events)
        // LongRef starts at 0, so empty lists give -baseTimestamp, and a latest entry at 5000 with
        // base 4000 gives 1000.
        maxTimestamp.element - baseTimestamp
    }
}
