package com.fennevia.v2.common.util

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Firebase Performance traces of a fragment's load phases (BaseFragment: "init", "view_load",
 * "data_load", "view_render").
 */
object CustomTraceUtil {

    // Firebase rejects trace names and attribute values longer than 100 characters.
    private const val MAX_LENGTH = 100

    /**
     * A trace named after the page and phase, e.g. "home:feed-tab_data_load" (the screen name when
     * there is no page label), tagged with the internet tier and device performance class. Null
     * when the fragment has no screen name yet or performance collection is off.
     */
    fun getTraceByPhase(
        screen: String,
        viewpagerFragment: String,
        phase: String,
        internetTier: String,
        performanceClass: String?
    ): Trace? {
        val page = viewpagerFragment.ifEmpty { screen }
        if (page.isBlank()) return null
        val performance = FirebasePerformance.getInstance()
        if (!performance.isPerformanceCollectionEnabled) return null
        val name = "${page}_$phase".trim().trimStart('_').take(MAX_LENGTH)
        return performance.newTrace(name).apply {
            putAttribute("screen", screen.take(MAX_LENGTH))
            putAttribute("internet_tier", internetTier.take(MAX_LENGTH))
            if (!performanceClass.isNullOrEmpty()) putAttribute("performance_class", performanceClass.take(MAX_LENGTH))
        }
    }
}
