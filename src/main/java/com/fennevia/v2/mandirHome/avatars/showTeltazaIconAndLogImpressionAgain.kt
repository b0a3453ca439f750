package com.fennevia.v2.mandirHome.avatars

import android.view.View

import kotlinx.coroutines.delay

import org.json.JSONObject

suspend fun GodAvatarListFragment.showTeltazaIconAndLogImpressionAgain(ctaResource: View) {
    // Identical to showTeltazaIconAndLogImpression, including the 200 ms wait and swallowed
    // analytics errors; each call logs another impression.
    delay(200)
    ctaResource.visibility = View.VISIBLE
    try {
        analyticsInstance.logEvent("mandir_teltaza_impression",
            "user", "impression", "mandir", location = "templeTab",
            attr1 = selectedGodModel?.id ?: "", attr2 = sharedViewModel.currentGodType,
            isMixpanelEvent = true, mixpanel = JSONObject().put("god_id", selectedGodModel?.id ?: "")
                .put("god_type", sharedViewModel.currentGodType))
    } catch (_: Exception) {}
}
