package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent extra.
 */
data class TempleArchitecture(

    @b_2("title")
    var title: String? = null,

    @b_2("description")
    var description: String? = null) : Serializable
