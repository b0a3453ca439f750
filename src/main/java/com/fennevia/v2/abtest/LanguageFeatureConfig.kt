package com.fennevia.v2.abtest

import com.fennevia.model.TutorialsContent

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every section is nullable, so a payload missing a key still parses; callers must null-check each
 * section. Only chadava and monetisationTab are var, so those two can be replaced after parsing.
 */
data class LanguageFeatureConfig(
    @JsonField("common") val common: CommonFeatureConfig?,
    @JsonField("chadava") var chadava: ChadavaConfig?,
    @JsonField("monetisation_tab") var monetisationTab:MonetisationTabConfig?,
    @JsonField("kundli") val kundli: KundliConfig?,
    @JsonField("social") val social: SocialConfig?,
    @JsonField("music") val music: MusicConfig?,
    @JsonField("feed") val feed: FeedConfig?,
    @JsonField("mandir") val mandir: MandirConfig?,
    @JsonField("tutorials") val tutorialContent: TutorialsContent?,
    @JsonField("ttl_voice") val ttlVoice: String?,
    @JsonField("referral") val referral:Referral?

)
