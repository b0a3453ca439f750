/*
 * Compile-time constants for the ASTRO and CONTROL variant codes.
 */
package com.fennevia.v2.common.util

class ExperimentVariantCodes {
    companion object {
        const val ASTRO = "ASTRO"
        const val CONTROL = "CONTROL"
    }
}
