/*
 * Groups a description with yes, no and set-alarm option objects read from JSON; any option
 * missing from the payload stays null.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PrayerCta(

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("no")
    var no: No? = null,

    @SerializedName("set_alarm")
    var setAlarm: SetAlarm? = null,

    @SerializedName("yes")
    var yes: Yes? = null

) : Serializable
