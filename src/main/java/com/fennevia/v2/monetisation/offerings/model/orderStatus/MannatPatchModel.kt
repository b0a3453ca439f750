/*
 * Holds one nullable status string, mapped by Gson to the JSON key status.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MannatPatchModel (
    @SerializedName("status")
    val status: String?
): Serializable
