/*
 * Reads the device advertising ID and saves it under the "gaid" preference key. It skips the save
 * when limited ad tracking is on or the ID is null or blank.
 */
package app.lifecycle2

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.fennevia.MainApplication

class AdvertisingIdFetcher(val application: MainApplication) {

    suspend fun fetch() {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(application)
            if (info.isLimitAdTrackingEnabled) return
            val id = info.id?.takeIf { it.isNotBlank() } ?: return
            application.userPreferencesManager.dataStore.edit { it[stringPreferencesKey("gaid")] = id }
        } catch (e: Exception) {
            // Exceptions are only logged here, not rethrown to the caller.
            Log.d("Deeplink", "GAID | fetch failed: ${e.message}")
        }
    }
}
