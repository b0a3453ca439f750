package com.fennevia.v2.mynetwork.model.contactresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are optional, so DateOfJoin() is valid and serves as Properties' default.
 */
data class DateOfJoin(

        @b_2("text")
        var text: String? = null,
        @b_2("icon_url")
        var iconUrl: String? = null

):Serializable
