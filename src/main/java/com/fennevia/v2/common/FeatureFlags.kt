package com.fennevia.v2.common

/**
 * Mutable at runtime, so readers see whatever value was last assigned.
 */
object FeatureFlags {
    var IS_KUNDLI_ENABLED = true
    var IS_TELTAZA_ENABLED = true
}
