package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Duration falls back to 4 when not supplied; offeringStates stays null, not empty, if absent.
 */
data class MiddleStates(
    @b_2("offering_states")
    var offeringStates: List<LottieStage>? = null,

    @b_2("garland")
    var garland: Attachment? = null,

    @b_2("duration")
    var duration: Int? = 4

) : Serializable
