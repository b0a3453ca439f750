/*
 * Holds one temple's details as Gson reads them from JSON, matched by the snake_case keys in
 * @SerializedName; templeId has no annotation, so it is read under its own property name. Every
 * constructor parameter has a default, so Kotlin also generates a no-arg constructor. Any key
 * missing from the JSON therefore keeps its empty string, empty list or freshly built nested
 * object.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class MandirInfo(
    var templeId: String = "",
    @SerializedName("gallery_urls")
    var galleryUrls: MutableList<String> = arrayListOf(),
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("features")
    var features: MutableList<Feature> = arrayListOf(),
    @SerializedName("long_description")
    var longDescription: String? = null,
    @SerializedName("significance")
    var significance: Significance? = Significance(),
    @SerializedName("static_content")
    var staticContent: StaticContent? = StaticContent(),
    @SerializedName("verified_text")
    var verifiedText: String? = null,
    @SerializedName("deeplink")
    var deeplink: String? = null,
    @SerializedName("temple_history")
    var templeHistory: TempleHistory? = TempleHistory(),
    @SerializedName("temple_architecture")
    var templeArchitecture: TempleArchitecture? = TempleArchitecture()
) : Serializable {
    /**
     * Prints all fifteen properties in declaration order, and each nested object prints through
     * its own toString.
     */
    override fun toString(): String {
        // The three literals are joined with +, and each continuation starts with a space so the
        // fields stay separated by ", ".
        return "MandirInfo(templeId=$templeId, galleryUrls=$galleryUrls, title=$title, subTitle=$subTitle, city=$city, state=$state, country=$country, features=$features, longDescription=$longDescription," +
                " significance=$significance, staticContent=$staticContent, verifiedText=$verifiedText, deeplink=$deeplink," +
                " templeHistory=$templeHistory, templeArchitecture=$templeArchitecture)"
    }
}
