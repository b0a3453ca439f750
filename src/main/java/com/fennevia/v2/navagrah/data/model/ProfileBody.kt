/*
 * Gson-mapped request body holding a name, a gender code, a date split into day, month and year,
 * an hour and minute, location and occupation details, and a tz string.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with a default, so an instance can be built empty and filled in
 * later; name and the numeric date and time fields start non-null, the rest start null.
 */
data class ProfileBody(

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("gender_code")
    var gender_code: Int? = 0,

    @SerializedName("date")
    var date: Int? = 0,

    @SerializedName("month")
    var month: Int? = 0,

    @SerializedName("year")
    var year: Int? = 0,

    @SerializedName("hour")
    var hour: Int? = 0,

    @SerializedName("minute")
    var minute: Int? = 0,

    @SerializedName("loc_name")
    var loc_name: String? = null,

    @SerializedName("loc_id")
    var loc_id: String? = null,

    @SerializedName("loc_latitude")
    var loc_latitude: Float? = null,

    @SerializedName("loc_longitude")
    var loc_longitude: Float? = null,

    @SerializedName("occ_id")
    var occ_id: String? = null,

    @SerializedName("occ_name")
    var occ_name: String? = null,

    @SerializedName("occ_code")
    var occ_code: String? = null,

    @SerializedName("tz")
    var tz: String? = null,
)
