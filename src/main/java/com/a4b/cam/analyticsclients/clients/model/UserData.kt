package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * The id and segment fields are var and may be reassigned after construction; stateData is
 * required and nests under "state".
 */
data class UserData(
    @Alias("device_segment")
    var deviceSegment: Int?,
    @Alias("clevertap_id")
    var clevertapId: String?,
    @Alias("mixpanel_distinct_id")
    var mixpanelDistinctId: String?,
    @Alias("user_id")
    var userId : String?,
    @Alias("segment")
    var segment: String?,
    @Alias("state")
    val stateData: StateData,
    @Alias("appsflyer_id")
    val appsflyerId: String?,
    @Alias("firebase_instance_id")
    val firebaseInstanceId: String?
)
