/*
 * Holds country code, mobile number and integer resend type under snake_case keys, all nullable.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class GenerateOTP(
    @SerializedName("country_code")
    var countryCode:String?,

    @SerializedName("mobile_number")
    val mobileNumber:String?,

    @SerializedName("resend_type")
    var resendType: Int?
)
