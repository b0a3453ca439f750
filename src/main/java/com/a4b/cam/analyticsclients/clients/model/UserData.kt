/*
 * Groups user and device identifiers for several analytics services with the nested StateData; the
 * first five fields are var, so they can be reassigned after construction.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("device_segment")
    var deviceSegment: Int?,
    @SerializedName("clevertap_id")
    var clevertapId: String?,
    @SerializedName("mixpanel_distinct_id")
    var mixpanelDistinctId: String?,
    @SerializedName("user_id")
    var userId : String?,
    @SerializedName("segment")
    var segment: String?,
    @SerializedName("state")
    val stateData: StateData,
    @SerializedName("appsflyer_id")
    val appsflyerId: String?,
    @SerializedName("firebase_instance_id")
    val firebaseInstanceId: String?
)
