package com.fennevia.diyaAndGarland.model

import com.fennevia.v2.mandirHome.models.Modal

/**
 * One garland state (begin setup, modal info, off or on), with the keys of the mandir config's
 * garland states (BeginSetup, ModalInfo). The flags are required; the rest may be null, and
 * duration is kept untyped as ModalInfo keeps it.
 */
data class GarlandStateModel(
    val animate_garland: Boolean,
    val cta_new_icon: Boolean,
    val cta_text: String?,
    val cta_tick: Boolean,
    val duration: Any?,
    val modal: Modal?,
    val show_garland: Boolean,
    val shower: Boolean
)
