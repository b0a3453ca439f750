/*
 * Gson-mapped enable flag; a missing is_enabled key leaves isEnabled null.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class KundliConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean?,
)
