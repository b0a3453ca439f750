package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a key absent from the payload leaves it null rather than failing
 * parsing.
 */
data class ChadavaTab(
    @b_2("title")
    val title: String?,

    @b_2("icon")
    val icon: String?,

    @b_2("is_enabled")
    val isEnabled: Boolean?,

    @b_2("name")
    val name: String?,
)
