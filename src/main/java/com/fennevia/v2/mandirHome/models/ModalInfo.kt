/*
 * Display flags and CTA text, plus the nested Modal text.
 */
package com.fennevia.v2.mandirHome.models

data class ModalInfo(
    val animate_garland: Boolean,
    val cta_new_icon: Boolean,
    val cta_text: String,
    val cta_tick: Boolean,
    val duration: Any,
    val modal: Modal,
    val show_garland: Boolean,
    val shower: Boolean
)
