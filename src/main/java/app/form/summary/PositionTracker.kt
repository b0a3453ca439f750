package app.form.summary

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Watched-interval bookkeeping for one media item of [app.analytics8.VideoPlayer].
 */
class PositionTracker {
    /** Watched intervals in ms, start..end; a seek while playing closes the open one. */
    val segments = ArrayList<LongRange>()
    val progress = MutableStateFlow(0.0f)
    /** Where the last seek jumped to; the open interval starts there (or at 0 before any seek). */
    var seekTarget: Long? = null
    var lastPosition = 0L

    fun addSegment(position: Long) {
        val start = seekTarget ?: 0L
        // An interval that did not move forward adds nothing.
        if (position > start) segments.add(start..position)
    }
}
