/*
 * Unwraps the response: MandirInfo is read from the JSON "data" key and is null when that key is
 * absent.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class MandirInfoResponseModel(
    @SerializedName("data")
    val mandirInfo: MandirInfo? = null,
) : Serializable
