package com.fennevia.v2.mandirHome.models

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields have defaults, so an empty payload yields a null header and active and an empty item
 * list.
 */
data class OptsBottomSheet(
    @JsonField("header")
    var header: String? = null,

    @JsonField("active")
    var active: Boolean? = null,

    @JsonField("items")
    var items: ArrayList<MandirShareItem> = arrayListOf()
):Serializable
