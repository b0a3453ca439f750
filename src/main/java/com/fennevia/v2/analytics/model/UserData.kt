package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is written under its SerializedName key, so renaming a property leaves the emitted key
 * unchanged; only stateData is required.
 */
data class UserData(
        @SerializedName("device_segment")
        var devideSegment:Int?,
        @SerializedName("clevertap_id")
        var clevertapId:String?,
        @SerializedName("mixpanel_distinct_id")
        var mixpanelDistinctId:String?,
        @SerializedName("user_id")
        var userId:String?,
        @SerializedName("segment")
        var segment:String?,
        @SerializedName("state")
        val stateData:StateData
)
