package com.fennevia.v2.mandirHome.mandirinfo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both icon and text are optional and default to null, so callers must handle either one being
 * absent.
 */
data class Location(
    @b_2("icon")
    val icon: String? = null,
    @b_2("text")
    val text: String? = null,
): Serializable
