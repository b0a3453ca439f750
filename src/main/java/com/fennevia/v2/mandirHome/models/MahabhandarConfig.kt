/*
 * Settings read by Gson: a nullable enabled flag and an ordered list of integer tab ids.
 */
package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName

data class MahabhandarConfig(
    @SerializedName("is_enabled") val isEnabled: Boolean?,
    @SerializedName("tabSequence") val tabSequence: List<Int>?
)
