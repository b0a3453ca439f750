package com.fennevia.rewards.fragments

/** Event names of the time sheet's cancel and save taps, by the flow that opened it (plain words from their names). */
object CleverTapConstants {
    object EditProfile {
        const val EDIT_PROFILE_TOB_CBACK = "editProfile_tob_cback"
        const val EDIT_PROFILE_TOB_SAVE = "editProfile_tob_save"
    }

    object AstroTabCleverTapConstants {
        const val ASTROTAB_KUNDLI_TOB_CBACK = "astrotab_kundli_tob_cback"
        const val ASTROTAB_KUNDLI_TOB_SAVE = "astrotab_kundli_tob_save"
    }

    object KundliDetails {
        const val KUNDLI_DETAILS_TOB_CBACK = "kundli_details_tob_cback"
        const val KUNDLI_DETAILS_TOB_SAVE = "kundli_details_tob_save"
    }
}
