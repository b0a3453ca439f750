/*
 * Builds one object per call, in the form of a Koin definition function, and uses the kind fixed
 * at construction to choose what to build. Each branch constructs a new instance and takes its
 * constructor arguments from the Scope with get, so every requested type must be resolvable there
 * or the call fails. Several branches use types that other branches build, so those definitions
 * must be reachable from the same scope. The ParametersHolder is never read.
 */
package app.di3

import app.api.ReferralApi
import app.api.ReferralClientHolder
import app.api.ReferralClientProvider
import app.api.ReferralClientWrapper
import app.api.ReferralDependencies
import app.api2.RingtoneApi
import app.coroutines4.SharingViewModel
import app.coroutines5.StartupTimer
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.dispatch4.ReferralCache
import app.dispatch4.SettingsServiceHolder
import app.experiment.ExperimentCoordinator
import app.flow12.SuggestionsRepository
import app.flow2.SectionViewModel
import androidx.datastore.core.DataStore as ApiClient
import app.network3.ApiClientHolder
import app.nudge.viewmodel.NudgeViewModel
import app.pages.PagedPageRepository
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.profile.AccountViewModel
import app.profile.ProfileViewModel
import app.profile.ReferralViewModel
import app.profile.SettingsViewModel
import app.ringtone.RingtoneHolder
import app.startup.StartupViewModel
import app.task2.AttributionRepository
import analytics4.AnalyticsTracker
import attribution.AttributionViewModel
import generic.screen.GenericScreenApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.emit.UserProfileStore
import sharing.ShareLauncher
import sharing2.SharingApiHolder
import app.ui6.CtaClickHandler
import app.ui6.ShareHelper
import kotlinx.serialization.json.Json as d_2

class ServiceFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {

        /**
         * Any kind outside 0 through 19, negatives included, falls to the else branch and yields a
         * RingtoneHolder.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
            0 -> SectionViewModel(
                repository = scope.get<SuggestionsRepository>(),
            )
            1 -> SharingApiHolder(
                clientHolder = scope.get<ApiClientHolder>(),
            )
            // Needs the SharingApiHolder type that kind 1 builds, along with the share launcher
            // and preferences.
            2 -> SharingViewModel(
                holder = scope.get<SharingApiHolder>(),
                shareLauncher = scope.get<ShareLauncher>(),
                preferences = scope.get<AppPreferences>(),
            )
            3 -> AttributionViewModel(
                attributionRepository = scope.get<AttributionRepository>(),
            )
            4 -> PagedPageRepository(
                genericScreenApi = scope.get<GenericScreenApi>(),
            )
            5 -> NudgeViewModel(
                pagedPageRepository = scope.get<PagedPageRepository>(),
            )
            // Kinds 6 and 7 take nothing from the scope, so they never fail on a missing
            // dependency.
            6 -> CtaClickHandler()
            7 -> StartupTimer()
            // Asks for the StartupTimer type that kind 7 builds.
            8 -> StartupViewModel(
                startupTimer = scope.get<StartupTimer>(),
                experimentCoordinator = scope.get<ExperimentCoordinator>(),
            )
            9 -> ReferralClientWrapper(
                client = scope.get<HttpClient>(),
            )
            10 -> ReferralDependencies(
                client = scope.get<HttpClient>(),
                tokenManager = scope.get<TokenManager>(),
            )
            // apiClient is fetched without a type argument, so get infers it from the constructor
            // parameter's declared type, and the scope must hold a definition of exactly that
            // type.
            11 -> UserProfileStore(
                apiClient = scope.get(),
                json = scope.get<d_2>(),
            )
            // Combines the wrapper type from kind 9 and the store type from kind 11 with tokens
            // and preferences.
            12 -> ProfileRepository(
                clientWrapper = scope.get<ReferralClientWrapper>(),
                userProfileStore = scope.get<UserProfileStore>(),
                tokenManager = scope.get<TokenManager>(),
                preferences = scope.get<AppPreferences>(),
            )
            13 -> MenuServiceHolder(
                clientHolder = scope.get<ReferralClientHolder>(),
            )
            14 -> SettingsServiceHolder(
                clientProvider = scope.get<ReferralClientProvider>(),
            )
            15 -> ReferralApi(
                client = scope.get<HttpClient>(),
            )
            // Forms a chain: the HttpClient feeds ReferralApi in kind 15, this cache wraps that
            // API, and ReferralViewModel in kind 19 reads the cache.
            16 -> ReferralCache(
                referralApi = scope.get<ReferralApi>(),
            )
            // Has the widest set of inputs, six in all, including the repository type from kind 12
            // and the dependency bundle from kind 10, and each one is resolved before
            // construction.
            17 -> ProfileViewModel(
                profileRepository = scope.get<ProfileRepository>(),
                tokenManager = scope.get<TokenManager>(),
                shareHelper = scope.get<ShareHelper>(),
                deps = scope.get<ReferralDependencies>(),
                analyticsTracker = scope.get<AnalyticsTracker>(),
                appPreferences = scope.get<AppPreferences>(),
            )
            18 -> SettingsViewModel(
                serviceHolder = scope.get<SettingsServiceHolder>(),
            )
            19 -> ReferralViewModel(
                cache = scope.get<ReferralCache>(),
            )
            else -> RingtoneHolder(
                ringtoneApi = scope.get<RingtoneApi>(),
            )
        }
    }
