package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing JSON key leaves it null; primaryId defaults to -1, and
 * profiles carries no SerializedName name, so it maps by its own name.
 */
data class NavagrahProfileModel(
    val primaryId: Int? = -1,
    @SerializedName("tab_header")
    val tab_header: TopHeaderData? = null,

    @SerializedName("header")
    val header: Heading? = null,

    @SerializedName("dob_checkbox_text")
    val dobCheckBoxText: Heading? = null,

    @SerializedName("dob_note_text")
    val dobNoteText: Heading? = null,

    @SerializedName("profile_confirmation")
    val profileConfirmation: ProfileConfirmation? = null,

    @SerializedName("new_profile_text")
    val newProfileText: Heading? = null,

    @SerializedName("footer")
    val footer: FooterModel? = null,

    val profiles: List<Profile>? = null


    ) {

    /**
     * NAVAGRAH_PROFILE_TABLE holds the table name as a compile-time constant, so it can be used in
     * annotations.
     */
    companion object {
        const val NAVAGRAH_PROFILE_TABLE = "navagrah_profile"
    }
}
