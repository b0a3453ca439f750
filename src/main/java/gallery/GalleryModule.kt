package gallery

import app.darshan.DarshanPagingRepository
import app.dorretro.DorreTroQueueStore
import app.dorretro.DorreTroStateHolder
import app.flow10.ConfigFetcher
import app.flow10.MandirApiService
import app.flow10.StreakRepository
import app.gesture.NudgeCoordinator
import app.task2.AttributionRepository
import app.task2.GodsRepository
import app.task2.TaskStore
import app.ui6.RemoteConfigLoader
import flow.OnboardingPrefs
import mandir.GodFilterViewModel
import mandir.GodViewModel
import mandir.GodsViewModel
import mandir.MandirViewModel
import mandir.TaskGodViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): mandir: MandirApiService, GodsRepository, darshan paging, streaks, MandirViewModel, GodFilterViewModel.
// Its definitions are the decompiled module body app/compose3/DefaultFactory.kt case 15 (bodies: app/di4/KoinDefinition.kt 2..17).
// The body first includes the module ua0.w0(29), whose body stands nowhere in the tree; what these definitions resolve
// from outside (HttpClient, AppPreferences, DataStore<Preferences>, DorreTroController, CoinsBalanceStore, DeeplinkHandler,
// CoinBalanceSyncer) is registered by MainApplication and the other holders.
object GalleryModule {
    @JvmField
    val module: Module = module {
        single { MandirApiService(get()) }
        single { ConfigFetcher(get()) }
        single { StreakRepository(get(), get()) }
        single { NudgeCoordinator(get(), get()) }
        single { DorreTroQueueStore(get()) }
        single { DorreTroStateHolder(get()) }
        // On logout the pending task completions are dropped (TokenManager runs this hook when it is registered).
        single<suspend () -> Unit>(named("mandirOnLogout")) {
            val queueStore = get<DorreTroQueueStore>()
            suspend { queueStore.clear() }
        }
        single { TaskStore(get()) }
        single { DarshanPagingRepository(get()) }
        // The cache is optional; caching follows the remote config flag, read on each call.
        single { GodsRepository(get(), getOrNull(), { RemoteConfigLoader.config.value.mandirCachingEnabled }) }
        single { AttributionRepository(get(), get()) }
        // The view models and OnboardingPrefs are new on every resolve; OnboardingPrefs takes the app's DataStore<Preferences>.
        factory { OnboardingPrefs(get()) }
        factory { MandirViewModel(get()) }
        factory { GodFilterViewModel(get()) }
        // The named mandir hooks are optional: without them sync is not scheduled, nothing is warmed or preloaded
        // and offline URLs stay as they are. The one String parameter is the god to open first.
        factory { params ->
            GodViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(),
                getOrNull<() -> Unit>(named("mandirScheduleSync")) ?: {},
                getOrNull(),
                getOrNull<(String) -> Unit>(named("mandirWarmRiveCache")) ?: {},
                getOrNull<(String, List<String>) -> Unit>(named("mandirPreloadRiveUrls")) ?: { _, _ -> },
                getOrNull<(String) -> String?>(named("mandirResolveOfflineUrl")) ?: { null },
                params.getOrNull<String>(),
                get<TaskStore>(), get<DorreTroQueueStore>()
            )
        }
        factory { GodsViewModel(get()) }
        // Parameters: the first Boolean (default false) and again the first Boolean (default true), the third value
        // as a Boolean (default false), and the first String (the filter to open).
        factory { params ->
            TaskGodViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                getOrNull<() -> Unit>(named("mandirScheduleSync")) ?: {},
                getOrNull(),
                getOrNull<(String) -> Unit>(named("mandirWarmRiveCache")) ?: {},
                getOrNull<(String, String) -> Unit>(named("mandirPreloadRiveUrls")) ?: { _, _ -> },
                getOrNull<(String) -> String>(named("mandirResolveOfflineUrl")) ?: { it },
                params.getOrNull<Boolean>() ?: false,
                params.getOrNull<Boolean>() ?: true,
                params.values.getOrNull(2) as? Boolean ?: false,
                params.getOrNull<String>()
            )
        }
    }
}
