/*
 * Gathers install-attribution values kept in app preferences, plus install and update times from
 * the package manager, into one MandirExperimentRequest and hands it to the config fetcher.
 * buildUserAttribution does all the reading and normalizing. sendAttribution calls it on every
 * send, so each request reflects the current preference values. Missing text fields become empty
 * strings and missing JSON fields become null, with the companion helper turning stored JSON text
 * into elements.
 */
package app.task2

import android.content.Context
import app.flow10.ConfigFetcher
import app.preferences.AppPreferences
import org.koin.mp.KoinPlatform
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import mandir.network.response.MandirExperimentRequest

class AttributionRepository(
    private val mandirExperimentApi: ConfigFetcher,
    private val userPreferencesManager: AppPreferences,
) {
    companion object {
        /**
         * Parses [value] as a JSON element, falling back to a JSON string
         * primitive when it is not valid JSON. Returns null for an empty string.
         */
        fun parseDateOrNull(value: String): JsonElement? {
            // Null preferences arrive here as "" through orEmpty in buildUserAttribution, so both
            // absent and empty stored values map to a null request field.
            if (value.isEmpty()) return null
            return runCatching { Json.parseToJsonElement(value) }
                .getOrElse { JsonPrimitive(value) }
        }
    }

    suspend fun buildUserAttribution(): MandirExperimentRequest {
        val utmSource = userPreferencesManager.getInstallUtmSource()
        val utmCampaign = userPreferencesManager.getInstallUtmCampaign()
        val utmMedium = userPreferencesManager.getInstallUtmMedium()
        val utmContent = userPreferencesManager.getInstallUtmContent()
        val utmTerm = userPreferencesManager.getInstallUtmTerm()
        val deeplinkPayload = userPreferencesManager.getAppsflyerDeeplinkPayloadJson().orEmpty()
        val appsflyerJson = userPreferencesManager.getInstallAppsflyerConversionDataJson().orEmpty()
        val facebookJson = userPreferencesManager.getInstallFacebookConversionDataJson().orEmpty()
        val landingUrl = userPreferencesManager.getInstallLandingDeeplinkUrl()

        val source = utmSource.orEmpty()
        val campaign = utmCampaign.orEmpty()
        val medium = utmMedium.orEmpty()
        val content = utmContent.orEmpty()
        val term = utmTerm.orEmpty()
        // Unlike source, a null or empty stored value becomes "organic" here, so installUtmSource
        // can be "" while installSource reads "organic".
        val utmSrc = if (!utmSource.isNullOrEmpty()) utmSource else "organic"

        // Use Koin-resolved Context to get package info when installed
        val installDate =
            runCatching {
                val koin = KoinPlatform.getKoin()
                val context: Context = koin.get<Context>()
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            }.getOrDefault(0L) / 1000L
        val updateDate =
            runCatching {
                val koin = KoinPlatform.getKoin()
                val context: Context = koin.get<Context>()
                context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            }.getOrDefault(0L) / 1000L

        // Uses the same parse-or-string fallback as parseDateOrNull, but an empty payload maps to
        // the string "organic" instead of null.
        val deeplink =
            if (deeplinkPayload.isEmpty()) {
                JsonPrimitive("organic")
            } else {
                // Try to parse deeplinkPayload as JSON, falling back to a string primitive
                runCatching { Json.parseToJsonElement(deeplinkPayload) }
                    .getOrElse { JsonPrimitive(deeplinkPayload) }
            }

        return MandirExperimentRequest(
            installUtmSource = source,
            installUtmCampaign = campaign,
            installUtmMedium = medium,
            installUtmContent = content,
            installUtmTerm = term,
            installSource = utmSrc,
            firstInstallDate = installDate,
            lastInstallDate = updateDate,
            installDeeplink = deeplink,
            appsflyerConversionData = parseDateOrNull(appsflyerJson),
            facebookConversionData = parseDateOrNull(facebookJson),
            deeplink = landingUrl,
        )
    }

    /**
     * Builds a fresh request on every call and returns whatever fetchConfig returns.
     */
    suspend fun sendAttribution() = mandirExperimentApi.fetchConfig(buildUserAttribution())
}
