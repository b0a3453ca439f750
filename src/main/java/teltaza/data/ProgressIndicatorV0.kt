/*
 * Describes a progress indicator's visibility, position, duration in seconds, duration policy,
 * inset and segment data as a serializable value. The properties carry defaults (visible true,
 * duration 0, the rest null). The bitmask constructor applies the same defaults to any element
 * whose bit is unset, so decoded and hand-built instances agree. Two properties have snake_case
 * serial names, and equals, hashCode and toString cover all six properties in order.
 */
package teltaza.data

import app.components2.Inset as InsetsComponent
import teltaza.data.ProgressSegmentsV0 as ProgressIndicatorSegment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In the bitmask constructor the bits follow declaration order: 1 visible, 2 position, 4
 * durationSeconds, 8 durationPolicy, 0x10 inset and 0x20 segments. For example, seen1 = 5 keeps
 * visible and durationSeconds from input and defaults the other four.
 */
@Serializable
class ProgressIndicatorV0(val visible: Boolean = true, val position: String? = null, @SerialName("duration_seconds") val durationSeconds: Int = 0, @SerialName("duration_policy") val durationPolicy: String? = null, val inset: InsetsComponent? = null, val segments: ProgressIndicatorSegment? = null) {

    // Deserialization constructor: every element is optional, unset bits take the defaults
    constructor(seen1: Int, visible: Boolean, position: String?, durationSeconds: Int, durationPolicy: String?, inset: InsetsComponent?, segments: ProgressIndicatorSegment?) : this(
        if ((seen1 and 1) == 0) true else visible,
        if ((seen1 and 2) == 0) null else position,
        if ((seen1 and 4) == 0) 0 else durationSeconds,
        if ((seen1 and 8) == 0) null else durationPolicy,
        if ((seen1 and 0x10) == 0) null else inset,
        if ((seen1 and 0x20) == 0) null else segments
    )

    companion object {}
    override fun equals(another: Any?): Boolean {
        if (this === another) {
            return true
        }
        if (another !is ProgressIndicatorV0) {
            return false
        }
        if (this.visible != another.visible) {
            return false
        }
        if (this.position != another.position) {
            return false
        }
        if (this.durationSeconds != another.durationSeconds) {
            return false
        }
        if (this.durationPolicy != another.durationPolicy) {
            return false
        }
        // Reaching this point means the four scalar fields matched. inset and segments are then
        // compared with their own equals.
        return if (this.inset != another.inset) {
            false
        } else {
            this.segments == another.segments
        }
    }

    /**
     * Boolean.hashCode seeds with 1231 or 1237. durationSeconds is added directly, and nullable
     * members add 0 when null.
     */
    override fun hashCode(): Int {
        var hash = this.visible.hashCode()
        hash = hash * 31 + (this.position?.hashCode() ?: 0)
        hash = hash * 31 + this.durationSeconds
        hash = hash * 31 + (this.durationPolicy?.hashCode() ?: 0)
        hash = hash * 31 + (this.inset?.hashCode() ?: 0)
        return hash * 31 + (this.segments?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProgressIndicatorV0(visible=" + this.visible + ", position=" + this.position + ", durationSeconds=" + this.durationSeconds + ", durationPolicy=" + this.durationPolicy + ", inset=" + this.inset + ", segments=" + this.segments + ")"
    }
}
