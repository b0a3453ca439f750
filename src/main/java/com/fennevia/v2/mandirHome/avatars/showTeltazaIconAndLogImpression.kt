/*
 * After suspending 200 ms, makes the view visible and then logs an impression event carrying the
 * selected god's id and the shared view model's current god type.
 */
package com.fennevia.v2.mandirHome.avatars

import android.view.View

import kotlinx.coroutines.delay

import org.json.JSONObject

suspend fun GodAvatarListFragment.showTeltazaIconAndLogImpression(ctaResource: View) {
    delay(200)
    ctaResource.visibility = View.VISIBLE
    try {
        // The same id and god type also go into the Mixpanel JSON payload.
        analyticsInstance.logEvent("mandir_teltaza_impression",
            "user", "impression", "mandir", location = "templeTab",
            attr1 = selectedGodModel?.id ?: "", attr2 = sharedViewModel.currentGodType,
            isMixpanelEvent = true, mixpanel = JSONObject().put("god_id", selectedGodModel?.id ?: "")
                .put("god_type", sharedViewModel.currentGodType))
    } catch (_: Exception) {}
}
