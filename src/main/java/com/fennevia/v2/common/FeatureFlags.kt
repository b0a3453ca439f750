package com.fennevia.v2.common

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mutable at runtime, so readers see whatever value was last assigned.
 */
object FeatureFlags {
    var IS_KUNDLI_ENABLED = true
    var IS_TELTAZA_ENABLED = true

    /** Whether the astro re-consultation featured card shows; ExperimentRepository sets it. */
    val astroReconsultationFeaturedCard = MutableStateFlow(false)
}
