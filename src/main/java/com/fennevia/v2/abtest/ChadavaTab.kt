/*
 * Gson-mapped settings for one tab; every field is nullable, so a missing JSON key yields null.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class ChadavaTab(
    @SerializedName("title")
    val title: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("is_enabled")
    val isEnabled: Boolean?,

    @SerializedName("name")
    val name: String?,
)
