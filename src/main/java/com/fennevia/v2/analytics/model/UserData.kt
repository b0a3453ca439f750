package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each field is written under its JsonField key, so renaming a property leaves the emitted key
 * unchanged; only stateData is required.
 */
data class UserData(
        @JsonField("device_segment")
        var devideSegment:Int?,
        @JsonField("clevertap_id")
        var clevertapId:String?,
        @JsonField("mixpanel_distinct_id")
        var mixpanelDistinctId:String?,
        @JsonField("user_id")
        var userId:String?,
        @JsonField("segment")
        var segment:String?,
        @JsonField("state")
        val stateData:StateData
)
