/*
 * Gson-mapped entry of the items list held by NavagrahModel; one class carries every field, and
 * each may be null.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson
 * leaves fields missing from the JSON at null rather than failing; callers must null-check every
 * field, including the lists.
 */
data class NavagrahItem (

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("bg_image")
    var bg_image: Image? = null,

    @SerializedName("hero_title")
    var hero_title: NavagrahTitle? = null,

    @SerializedName("hero_description")
    var hero_description: NavagrahDescription? = null,

    @SerializedName("date")
    var date: Date? = null,

    @SerializedName("bullet_items")
    var bullet_items: List<String>? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("deeplink")
    var deeplink: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("items")
    var items: List<Items>? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("icon")
    var icon : Image? = null

)
