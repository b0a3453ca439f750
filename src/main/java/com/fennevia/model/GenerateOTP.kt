package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only mobileNumber is val; countryCode and resendType stay mutable and nullable, with no
 * defaults.
 */
data class GenerateOTP(
    @JsonField("country_code")
    var countryCode:String?,

    @JsonField("mobile_number")
    val mobileNumber:String?,

    @JsonField("resend_type")
    var resendType: Int?
)
