/*
 * Holds one language's feature sections as parsed by Gson, each read from the JSON key in its
 * SerializedName annotation.
 */
package com.fennevia.v2.abtest

import com.fennevia.model.TutorialsContent

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys stay null; only chadava and monetisationTab are var
 * and can be swapped after parsing.
 */
data class LanguageFeatureConfig(
    @SerializedName("common") val common: CommonFeatureConfig?,
    @SerializedName("chadava") var chadava: ChadavaConfig?,
    @SerializedName("monetisation_tab") var monetisationTab:MonetisationTabConfig?,
    @SerializedName("kundli") val kundli: KundliConfig?,
    @SerializedName("social") val social: SocialConfig?,
    @SerializedName("music") val music: MusicConfig?,
    @SerializedName("feed") val feed: FeedConfig?,
    @SerializedName("mandir") val mandir: MandirConfig?,
    @SerializedName("tutorials") val tutorialContent: TutorialsContent?,
    @SerializedName("ttl_voice") val ttlVoice: String?,
    @SerializedName("referral") val referral:Referral?

)
