/*
 * Gson-mapped daily block: a title plus a map from string keys to ZodiacData lists.
 */
package com.fennevia.v2.home.rashifalcard.model

import com.google.gson.annotations.SerializedName

data class Today(
    @SerializedName("title") var title: String? = null,
    @SerializedName("data") var data: Map<String, ArrayList<ZodiacData>> = HashMap()
)
