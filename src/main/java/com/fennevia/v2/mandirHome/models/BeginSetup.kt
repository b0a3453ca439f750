/*
 * Settings for the setup step: garland and shower flags, call-to-action text and icon flags, a
 * duration and a modal.
 */
package com.fennevia.v2.mandirHome.models

data class BeginSetup(
    val animate_garland: Boolean,
    val cta_new_icon: Boolean,
    val cta_text: String,
    val cta_tick: Boolean,
    val duration: Int,
    val modal: Any,
    val show_garland: Boolean,
    val shower: Boolean
)
