/*
 * Builds one application-bound object per call, picked by the index fixed at construction, in the
 * shape of a scope definition taking a scope and parameters. invoke pulls collaborators from the
 * scope by class, or by a name qualifier, and hands them with the application to constructors or
 * factory methods. The result is typed Any?, so each caller must cast it to the type its index
 * yields.
 */
package app.analytics7

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.provider.Settings
import cache.CacheEntryFunction
import com.fennevia.MainApplication
import datastore.PreferenceStores
import broadcast.KoinScope
import app.experiment.CacheEntryMarker
import functions.FileProducer
import app.installedapps.InstalledAppsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import paths.ContextPathProducer
import platform.ContextFactory
import app.preferences.AppPreferences
import preferences.PathFileProducer
import app.preferences.TokenManager
import qualifiers.named
import sharing.ShareLauncher
import ui.ContextHolder
import app.ui6.ExternalMediaFileSaver
import app.ui6.ShareHelper
import app.webbridge.BridgeFactory

/**
 * Application-bound singleton definitions; [index] selects which one is built.
 */
class ServiceDefinitions(
    private val myApplication: MainApplication,
    private val index: Int,
) : Function2<KoinScope, ParametersHolder, Any?> {

    /**
     * Indexes 0 to 9 each pick their own branch; any other value, negative ones included, falls to
     * the preference-store branch, and only branch 2 reads parameters.
     */
    override fun invoke(scope: KoinScope, parameters: ParametersHolder): Any? =
                    when (index) {
                        0 -> {
                                // These lookups pass a null qualifier, so each resolves the
                                // unqualified binding for its class.
                                val cacheEntryMarker: CacheEntryMarker = scope.get(CacheEntryMarker::class, null)
                                val tokenManager: TokenManager = scope.get(TokenManager::class, null)
                                val tracker: AnalyticsTracker = scope.get(AnalyticsTracker::class, null)
                                val provider = ScopedProvider(scope, 0)
                                // The version code is bound as a String under a name; toIntOrNull
                                // turns "123" into 123, while "1.2" or an empty string become 0.
                                val appVersionCode = scope.get<String>(String::class, named("appVersionCode"))
                                    .toIntOrNull() ?: 0
                                BridgeFactory(
                                    myApplication,
                                    tokenManager,
                                    tracker,
                                    provider,
                                    appVersionCode,
                                    CacheEntryFunction(cacheEntryMarker, 15),
                                )
                            }
                        1 -> { InstalledAppsTracker(
                                    myApplication,
                                    scope.get<CamAnalyticsTracker>(CamAnalyticsTracker::class, null),
                                    scope.get<AppPreferences>(AppPreferences::class, null),
                                )
                            }
                        2 -> { ApplicationServices.create(myApplication, scope, parameters) }
                        3 -> { 
                                // ANDROID_ID is read from secure settings; a null result and any
                                // thrown exception both give the same fallback text, so this
                                // branch never returns null.
                                try {
                                    Settings.Secure.getString(
                                        myApplication.contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    ) ?: "unknown-device"
                                } catch (_: Exception) {
                                    "unknown-device"
                                }
                            }
                        4 -> { ShareHelper(myApplication) }
                        5 -> { ShareLauncher(myApplication) }
                        6 -> { ExternalMediaFileSaver(myApplication) }
                        // Returns the application instance itself rather than constructing
                        // anything.
                        7 -> { myApplication }
                        8 -> { ContextHolder(myApplication) }
                        9 -> { ContextFactory.create(myApplication) }
                        else -> {
                            // Preferences store backed by a file resolved from the application context.
                            val producePath = ContextPathProducer(myApplication, 5)
                            val produceFile = PathFileProducer(producePath, 0)
                            // A new CoroutineScope on the IO dispatcher is made on every call; its
                            // SupervisorJob keeps one failed child from cancelling the others, and
                            // nothing here ever cancels that scope.
                            PreferenceStores.create(
                                null,
                                emptyList(),
                                CoroutineScope(Dispatchers.IO + SupervisorJob()),
                                FileProducer(produceFile, 28),
                            )
                        }
                    }
}
