package app.lifecycle2

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.fennevia.MainApplication
import datastore.PreferencesEditor
import hashing.HashCombiner
import wallpaper.AttributionTask

class AdvertisingIdFetcher(val application: MainApplication) {

    /**
     * Stores nothing when ad tracking is limited or the id is null or blank.
     */
    suspend fun fetch() {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(application)
            if (info.isLimitAdTrackingEnabled) return
            val id = info.id?.takeIf { it.isNotBlank() } ?: return
            PreferencesEditor.edit(application.userPreferencesManager.dataStore, AttributionTask(id, null, 13))
        } catch (e: Exception) {
            // Any failure is only logged, so fetch never throws an ordinary Exception to the
            // caller.
            HashCombiner.formatLogLine("GAID | fetch failed: ", e.message, "Deeplink", "tag", "message")
        }
    }
}
