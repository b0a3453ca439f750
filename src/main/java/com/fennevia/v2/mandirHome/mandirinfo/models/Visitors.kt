package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Fields are val; both stay null when the key is absent.
 */
data class Visitors(

        @b_2("icon")
        val icon: String? = null,

        @b_2("text")
        val text: String? = null) : Serializable
