package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a payload missing yes, no or set_alarm still parses.
 */
data class PrayerCta(

    @JsonField("description")
    var description: String? = null,

    @JsonField("no")
    var no: No? = null,

    @JsonField("set_alarm")
    var setAlarm: SetAlarm? = null,

    @JsonField("yes")
    var yes: Yes? = null

) : Serializable
