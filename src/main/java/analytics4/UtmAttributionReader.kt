/*
 * Builds a UtmAttribution from the seven values stored in app preferences, turning each missing
 * value into an empty string.
 */
package analytics4

import app.preferences.AppPreferences

class UtmAttributionReader(
    private val userPreferencesManager: AppPreferences
) {
    /**
     * Suspends while the preferences are read one after another, and never returns null fields.
     */
    suspend fun readUtmAttribution(): UtmAttribution {
        return UtmAttribution(
            utmSource = userPreferencesManager.getUtmSource().orEmpty(),
            utmMedium = userPreferencesManager.getUtmMedium().orEmpty(),
            utmCampaign = userPreferencesManager.getUtmCampaign().orEmpty(),
            utmContent = userPreferencesManager.getUtmContent().orEmpty(),
            utmTerm = userPreferencesManager.getUtmTerm().orEmpty(),
            fbclid = userPreferencesManager.getUtmFbclid().orEmpty(),
            gclid = userPreferencesManager.getUtmGclid().orEmpty()
        )
    }
}
