/*
 * Mixpanel settings: a required token, with automatic event tracking off by default.
 */
package com.a4b.cam.analyticsclients

data class MixpanelConfig(
        val token: String,
        val trackAutomaticEvents: Boolean = false
)
