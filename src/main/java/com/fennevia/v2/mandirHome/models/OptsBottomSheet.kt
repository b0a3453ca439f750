/*
 * Mutable Serializable record that Gson fills from the header, active and items keys, with a
 * default for every field.
 */
package com.fennevia.v2.mandirHome.models

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class OptsBottomSheet(
    @SerializedName("header")
    var header: String? = null,

    @SerializedName("active")
    var active: Boolean? = null,

    @SerializedName("items")
    var items: ArrayList<MandirShareItem> = arrayListOf()
):Serializable
