package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Fields are val, unlike the var models; instances stay unchanged after parsing.
 */
data class Verified(

        @b_2("icon")
        val icon: String? = null,

        @b_2("text")
        val text: String? = null) : Serializable
