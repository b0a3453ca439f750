package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class MandirInfo(
    var templeId: String = "",
    @JsonField("gallery_urls")
    var galleryUrls: MutableList<String> = arrayListOf(),
    @JsonField("title")
    var title: String? = null,
    @JsonField("sub_title")
    var subTitle: String? = null,
    @JsonField("city")
    var city: String? = null,
    @JsonField("state")
    var state: String? = null,
    @JsonField("country")
    var country: String? = null,
    @JsonField("features")
    var features: MutableList<Feature> = arrayListOf(),
    @JsonField("long_description")
    var longDescription: String? = null,
    @JsonField("significance")
    var significance: Significance? = Significance(),
    @JsonField("static_content")
    var staticContent: StaticContent? = StaticContent(),
    @JsonField("verified_text")
    var verifiedText: String? = null,
    @JsonField("deeplink")
    var deeplink: String? = null,
    @JsonField("temple_history")
    var templeHistory: TempleHistory? = TempleHistory(),
    @JsonField("temple_architecture")
    var templeArchitecture: TempleArchitecture? = TempleArchitecture()
) : Serializable {
    /**
     * This lists every constructor property in declaration order, so a field added to the
     * constructor must also be added here.
     */
    override fun toString(): String {
        return "MandirInfo(templeId=$templeId, galleryUrls=$galleryUrls, title=$title, subTitle=$subTitle, city=$city, state=$state, country=$country, features=$features, longDescription=$longDescription," +
                " significance=$significance, staticContent=$staticContent, verifiedText=$verifiedText, deeplink=$deeplink," +
                " templeHistory=$templeHistory, templeArchitecture=$templeArchitecture)"
    }
}
