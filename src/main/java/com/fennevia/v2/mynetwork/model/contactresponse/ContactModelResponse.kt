/*
 * Top-level wrapper for the contact response, holding its "data" object.
 */
package com.fennevia.v2.mynetwork.model.contactresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ContactModelResponse(

        @SerializedName("data")
	var data: Data? = null
):Serializable
