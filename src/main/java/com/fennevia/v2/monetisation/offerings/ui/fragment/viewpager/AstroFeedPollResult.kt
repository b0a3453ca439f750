/*
 * Opens the astro bottom sheet, reading its metadata from shared-preference JSON after recreation
 * or from the in-memory details response otherwise.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import com.google.gson.Gson
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData

internal suspend fun AstroFeedFragment.handlePollResult(isRecreated: Boolean?) {
  // Only true takes the cached path; null and false use the details response, whose fields may be
  // null.
  if (isRecreated == true) {
    // Missing keys default to "{}", giving empty objects instead of null; any exception, including
    // one from opening the sheet, is swallowed.
    try {
      val meta =
        Gson().fromJson(
          prefsInstance.sharedPreferences.getString("astro_info_card_meta_data", "{}"),
          AstroCallInfoCardMetadata::class.java,
        )
      val callMeta =
        Gson().fromJson(
          prefsInstance.sharedPreferences.getString("astro_call_meta_data", "{}"),
          CallMetaData::class.java,
        )
      openAstroBottomSheet(meta, callMeta)
    } catch (_: Exception) {}
  } else {
    openAstroBottomSheet(
      astrologersDetailsResponse?.astroCallInfoCardMetadata,
      astrologersDetailsResponse?.callMetaData,
    )
  }
}
