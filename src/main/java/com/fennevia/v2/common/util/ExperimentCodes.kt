/*
 * Holds the string code for the astro_feed experiment as a compile-time constant.
 */
package com.fennevia.v2.common.util

class ExperimentCodes {
    companion object {
        const val ASTRO_FEED = "astro_feed"
    }
}
