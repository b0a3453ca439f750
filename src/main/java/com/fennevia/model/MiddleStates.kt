/*
 * Groups a list of LottieStage entries, a garland attachment and a duration defaulting to 4, all
 * nullable.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MiddleStates(
    @SerializedName("offering_states")
    var offeringStates: List<LottieStage>? = null,

    @SerializedName("garland")
    var garland: Attachment? = null,

    @SerializedName("duration")
    var duration: Int? = 4

) : Serializable
