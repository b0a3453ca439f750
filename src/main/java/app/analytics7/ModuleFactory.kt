/*
 * Acts as a Koin definition function whose caseIndex picks what each call yields: the owning
 * ApiClient itself, whatever CamInitializer.createCam builds from the same scope and parameters,
 * or a newly assembled AnalyticsReporter.
 */
package app.analytics7

import android.content.Context
import app.experiment.CacheEntryMarker
import app.language.LanguageManager
import app.membership.CampaignManager
import app.preferences.AppPreferences
import app.preferences.TokenManager
import speedtest.SpeedTestManager
import analytics4.CamAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class ModuleFactory(
    private val owner: ApiClient,
    private val caseIndex: Int
) : (KoinScope, ParametersHolder) -> Any {

    /**
     * The parameters are only forwarded to createCam, and every index other than 0 and 1, negative
     * ones included, reaches the reporter branch.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any {
        return when (caseIndex) {
            0 -> owner
            1 -> CamInitializer.createCam(owner, scope, params)
            else -> {
                // Each dependency is looked up by class with no qualifier, so a scope missing any
                // of these types fails here before a reporter exists.
                val reporter = AnalyticsReporter(
                    context = scope.get(Context::class, null) as Context,
                    analyticsTracker = scope.get(CamAnalyticsTracker::class, null) as CamAnalyticsTracker,
                    appPreferences = scope.get(AppPreferences::class, null) as AppPreferences,
                    languageManager = scope.get(LanguageManager::class, null) as LanguageManager,
                    speedTestManager = scope.get(SpeedTestManager::class, null) as SpeedTestManager,
                    tokenManager = scope.get(TokenManager::class, null) as TokenManager,
                    cacheEntryMarker = scope.get(CacheEntryMarker::class, null) as CacheEntryMarker,
                    campaignManager = scope.get(CampaignManager::class, null) as CampaignManager,
                    myApplicationContext = owner.applicationContext
                )
                // initialize runs before the reporter is returned, so callers never get an
                // uninitialized one, and every call builds a new instance.
                reporter.initialize()
                reporter
            }
        }
    }
}
