/*
 * Wraps one mutable list, mControllers, that different groups of methods read as different element
 * types. a through e and findIndex treat it as timed cues sorted by start time b, each with an end
 * time d and a payload a. add, addLenient, get, removeAll, set and build treat it as alternating
 * name and value strings. areAllConstraintsMet and track treat it as cc.d_2 controllers. Because
 * the casts are unchecked, one instance has to stay within one group, or element access throws
 * ClassCastException.
 */
package work.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

// Marks a cue start or end time that is not set.
private const val UNKNOWN_US: Long = -9223372036854775807L

@Suppress("UNCHECKED_CAST")
class ConstraintControllers(
    @JvmField val mControllers: ArrayList<Any?>,
) : k8.a_2 {

    /**
     * Fills the list with the controllers built by createControllers.
     */
    constructor(trackers: dc.j_2) : this(createControllers(trackers))

    /**
     * kind only picks the initial capacity: 3, 4 and 5 get the default and any other value gets
     * 20, and the list starts empty either way.
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> ArrayList<Any?>()
            4 -> ArrayList<Any?>()
            5 -> ArrayList<Any?>()
            else -> ArrayList<Any?>(20)
        }
    )

    /**
     * Returns the next time after timeUs at which the shown cues change. For cues 0–100 and
     * 200–300: 50 gives 100, 150 gives 200, 250 gives 300, and 350 gives Long.MIN_VALUE, meaning
     * no later change.
     */
    override fun a(timeUs: Long): Long = with(mControllers as ArrayList<o9.a_2>) {
        when {
            isEmpty() -> Long.MIN_VALUE
            timeUs < this[0].b -> this[0].b
            else -> {
                for (index in 1..<size) {
                    val nextCue = this[index]
                    if (timeUs < nextCue.b) {
                        val previousCue = this[index - 1]
                        val previousCueEndTimeUs = previousCue.d
                        return if (previousCueEndTimeUs != UNKNOWN_US
                            && previousCueEndTimeUs > timeUs
                            && previousCueEndTimeUs < nextCue.b
                        ) {
                            previousCueEndTimeUs
                        } else {
                            nextCue.b
                        }
                    }
                }
                val lastCue = last()
                val lastCueEndTimeUs = lastCue.d
                return if (lastCueEndTimeUs != UNKNOWN_US && timeUs < lastCueEndTimeUs) {
                    lastCueEndTimeUs
                } else {
                    Long.MIN_VALUE
                }
            }
        }
    }

    /**
     * Only the latest cue starting at or before timeUs is checked. For cues 0–100 and 200–300,
     * time 150 finds index 1, and cue 0 has ended, so the empty zi.d3_2.e is returned.
     */
    override fun b(timeUs: Long): zi.a1_2 = with(mControllers as ArrayList<o9.a_2>) {
        val index = findIndex(timeUs)
        if (index == 0) {
            return zi.d3_2.e
        }
        val cue = get(index - 1)
        val cueEndTimeUs = cue.d
        if (cueEndTimeUs != UNKNOWN_US && timeUs >= cueEndTimeUs) {
            return zi.d3_2.e
        }
        return cue.a
    }

    override fun c(
        timedCue: o9.a_2,
        currentTimeUs: Long,
    ): Boolean = with(mControllers as ArrayList<o9.a_2>) {
        val cueStartTimeUs: Long = timedCue.b
        yi.r_2.g(cueStartTimeUs != UNKNOWN_US)
        // The new cue counts as current only if it has started and not yet ended at currentTimeUs.
        var currentCueAdded = cueStartTimeUs <= currentTimeUs
        val cueEndTimeUs: Long = timedCue.d
        if (currentCueAdded) {
            currentCueAdded = cueEndTimeUs == UNKNOWN_US || currentTimeUs < cueEndTimeUs
        }
        // Scans from the end and inserts after the last cue whose start is not later, so the list
        // stays ascending and equal starts keep their arrival order.
        for (index in size - 1 downTo 0) {
            if (cueStartTimeUs >= this[index].b) {
                add(index + 1, timedCue)
                return currentCueAdded
            } else {
                // A later-starting cue that has already begun replaces the new one. For starts [0,
                // 50], a new start of 10 and current time 60, the result is false.
                if (this[index].b <= currentTimeUs) {
                    currentCueAdded = false
                }
            }
        }
        add(0, timedCue)
        return currentCueAdded
    }

    override fun clear() {
        mControllers.clear()
    }

    /**
     * Returns the latest change time at or before timeUs, or UNKNOWN_US before the first cue. For
     * cues 0–100 and 200–300: 50 gives 0, 150 gives 100, 200 gives 200, and 350 gives 300.
     */
    override fun d(timeUs: Long): Long = with(mControllers as ArrayList<o9.a_2>) {
        if (isEmpty() || timeUs < this[0].b) {
            return UNKNOWN_US
        }
        var index = 1
        while (index < size) {
            val nextCueStartTimeUs: Long = this[index].b
            when {
                timeUs == nextCueStartTimeUs ->
                    return nextCueStartTimeUs
                timeUs < nextCueStartTimeUs -> {
                    val previousCue = this[index - 1]
                    val previousCueEndTimeUs: Long = previousCue.d
                    return if (previousCueEndTimeUs == UNKNOWN_US
                        || previousCueEndTimeUs > timeUs
                    ) {
                        previousCue.b
                    } else {
                        previousCueEndTimeUs
                    }
                }
            }
            index += 1
        }
        val lastCue = last()
        val lastCueEndTimeUs: Long = lastCue.d
        return if (lastCueEndTimeUs == UNKNOWN_US
            || timeUs < lastCueEndTimeUs
        ) {
            lastCue.b
        } else {
            lastCueEndTimeUs
        }
    }

    /**
     * Drops cues that can no longer show at timeUs. For cues 0–100 and 200–300, time 250 removes
     * only the first cue, while 350 removes both. Times before the first start remove nothing.
     */
    override fun e(timeUs: Long) {
        val index = findIndex(timeUs)
            .takeIf { it != 0 } ?: return
        val previousCue = mControllers[index - 1] as o9.a_2
        val previousCueEndTimeUs: Long = previousCue.d
        // Either all cues from the start up to index are removed, or all cues from the start
        // up to (index - 1), keeping the previous cue while it is still showing.
        val cuesToRemoveEndIndex: Int =
            if (previousCueEndTimeUs == UNKNOWN_US || previousCueEndTimeUs >= timeUs) {
                index - 1
            } else {
                index
            }
        mControllers.subList(0, cuesToRemoveEndIndex).clear()
    }

    /**
     * Runs name and value through gb0.k_2.E and F before appending; addLenient appends without
     * those two calls.
     */
    fun add(name: String, value: String) {
        gb0.k_2.E(name)
        gb0.k_2.F(value, name)
        gb0.k_2.r(this, name, value)
    }

    // Splits "name:value"; a leading ':' belongs to the value when nothing precedes it.
    fun addLenient(line: String) {
        // The search starts at index 1, so a leading ':' is never taken as the separator. For
        // example, ":a:b" splits into name ":a" and value "b".
        val index = line.indexOf(':', 1)
        if (index != -1) {
            addLenient(line.substring(0, index), line.substring(index + 1))
            return
        }
        if (line[0] == ':') {
            addLenient("", line.substring(1))
            return
        }
        addLenient("", line)
    }

    fun addLenient(name: String, value: String) {
        gb0.k_2.r(this, name, value)
    }

    fun areAllConstraintsMet(workSpec: fc.p_2): Boolean {
        // Constraints count as met only when no controller returns true from c for this spec.
        val constrainedControllers = mControllers.filter { (it as cc.d_2).c(workSpec) }
        if (constrainedControllers.isNotEmpty()) {
            // The logger is looked up and the constraining controllers are joined, but nothing is written.
            wb.w_2.a()
            constrainedControllers.joinToString { (it as cc.d_2).javaClass.simpleName }
        }
        return constrainedControllers.isEmpty()
    }

    /**
     * Every element must be a String, or copying into the String array fails.
     */
    fun build(): ca0.w_2 = ca0.w_2((mControllers as ArrayList<String>).toTypedArray())

    // Names and values alternate in the list; the last matching name wins.
    fun get(name: String): String? {
        // Walks name slots backwards in steps of two. For ["A","1","a","2"], get("A") matches "a"
        // first and returns "2".
        for (i in mControllers.size - 2 downTo 0 step 2) {
            if (name.equals(mControllers[i] as String?, ignoreCase = true)) {
                return mControllers[i + 1] as String?
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < mControllers.size) {
            if (name.equals(mControllers[i] as String?, ignoreCase = true)) {
                mControllers.removeAt(i)
                mControllers.removeAt(i)
                // Offsets the increment below so the same index is checked again after the pair
                // has shifted down.
                i -= 2
            }
            i += 2
        }
    }

    fun set(name: String, value: String) {
        gb0.k_2.E(name)
        gb0.k_2.F(value, name)
        // Removing every pair with this name first leaves exactly one value for it after the
        // append.
        removeAll(name)
        gb0.k_2.r(this, name, value)
    }

    fun track(spec: fc.p_2): a90.i_2 {
        // Only controllers whose b returns true for the spec take part. Each one's a(spec.j)
        // result goes into the array handed to a90.l_2 and a90.t_2.n.
        val controllers = mControllers.filter { (it as cc.d_2).b(spec) }
        val flows = controllers.map { (it as cc.d_2).a(spec.j) }
        return a90.t_2.n(a90.l_2(flows.toList().toTypedArray(), 5))
    }

    /**
     * Linear scan returning the first cue starting strictly after timeUs, or size when none does.
     * A cue starting exactly at timeUs counts as already started.
     */
    fun findIndex(timeUs: Long): Int {
        for (index in mControllers.indices) {
            val cue = mControllers[index] as o9.a_2
            if (timeUs < cue.b) {
                return index
            }
        }
        return mControllers.size
    }
}


/**
 * The order below fixes the list order. The metered controller exists only on API 28 and later, so
 * filterNotNullTo leaves 7 controllers on older releases and 8 otherwise.
 */
private fun createControllers(trackers: dc.j_2): ArrayList<Any?> {
    val batteryChargingController = cc.c_2(trackers.b)
    val batteryNotLowController = cc.c_2(trackers.c, 0.toByte())
    val storageNotLowController = cc.c_2(trackers.e, '\u0000')
    val networkTracker = trackers.d
    val networkConnectedController = cc.c_2(networkTracker, 2)
    val networkUnmeteredController = cc.c_2(networkTracker, 3)
    val networkNotRoamingController = cc.f_2(networkTracker)
    val networkStateController = cc.e_2(networkTracker)
    val networkMeteredController = if (Build.VERSION.SDK_INT >= 28) {
        val context: Context = trackers.a
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        NetworkMeteredController(manager)
    } else {
        null
    }
    val result = listOf<cc.d_2?>(
        batteryChargingController,
        batteryNotLowController,
        storageNotLowController,
        networkConnectedController,
        networkUnmeteredController,
        networkNotRoamingController,
        networkStateController,
        networkMeteredController,
    )
    return result.filterNotNullTo(ArrayList<Any?>())
}
