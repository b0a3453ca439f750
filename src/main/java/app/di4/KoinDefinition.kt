/*
 * Holds many small factories behind one two-argument function, and definitionId picks which one
 * runs. Most branches are Koin definitions that take a Scope and a ParametersHolder, resolve their
 * dependencies from the scope, and return a new repository, store, view model, database or DAO.
 * Branch 1 computes a retry delay from an attempt number. Branch 28 and the else branch decode a
 * JsonElement into a top-bar or quick-actions item. Branches rely on each other only through the
 * scope: for example, GodsRepository needs a MandirApiService, and that service is built from a
 * c_2 instance. Each branch casts its arguments without checking, so a wrong argument type throws
 * ClassCastException.
 */
package app.di4

import android.content.Context
import androidx.room.Room
import androidx.room.j0_2
import androidx.datastore.core.DataStore as ApiClient
import app.flow8.CoinsBalanceStore
import cache.CardsCache
import cache.DarshanCardsDao
import cache.GodsCacheRepository
import cache.MandirDatabaseFactory
import cache.RoomCardStore
import app.coins.CoinBalanceSyncer
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.features.mandir.local.MandirDatabase
import context.ContextHolder
import app.coroutine.state.StateMachineLambda
import app.darshan.DarshanPagingRepository
import app.tasks2.DefaultScheduleSync
import functions.FallbackFunction
import g50.c_2
import io.ktor.utils.io.h0_2
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.lifecycle2.ValueInvoker
import mandir.GodFilterViewModel
import mandir.GodViewModel
import mandir.GodsViewModel
import mandir.TaskGodViewModel
import mediacache.MediaCachePreloader
import app.lanvomex.model.MonthTopBarPayload
import app.lanvomex.model.QuickActions
import app.lanvomex.model.QuickActionsPayload
import app.lanvomex.model.TopBarItem
import app.gesture.NudgeCoordinator
import app.di4.n0_2
import app.di4.u0_2
import app.di4.v0_2
import flow.OnboardingPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.flow10.ConfigFetcher
import app.flow10.MandirApiService
import app.flow10.StreakRepository
import app.flow10.SyncFetcher
import app.task2.AttributionRepository
import app.task2.GodsRepository
import app.task2.TaskStore
import suspending.FallbackSuspendFunction
import app.mandir.sync2.MandirSyncScheduler
import app.dorretro.DorreTroController
import app.dorretro.DorreTroQueueStore
import app.dorretro.DorreTroStateHolder
import app.resources.d_2

/**
 * A Function2 whose behaviour is fixed at construction by definitionId. Arguments and result are
 * typed Any? so that one class can serve every branch; callers must know which argument types and
 * result type belong to the id they created.
 */
class KoinDefinition(@JvmField val definitionId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The n0_2 argument is not read; this constructor always selects branch 1, the backoff delay.
     */
    constructor(config: n0_2) : this(1)

    /**
     * Routes on definitionId. Ids 0 to 28 have their own branches, and every other value,
     * including negative ones, falls to the quick-actions parser at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (definitionId) {
            0 -> {
                // Branch 0 only casts its two arguments and returns Unit, so its only effect is a
                // ClassCastException when either argument has the wrong type.
                p1 as v0_2
                p2 as d_2
                Unit
            }

            1 -> {
                p1 as u0_2
                val attempt = p2 as Int
                // Exponential backoff: 1 s * 2^(attempt-1), capped at 60 s, plus up to 1 s of random jitter.
                val delay = min((2.0.pow(attempt - 1) * 1000L).toLong(), 60000L)
                // nextLong(1000) returns 0 to 999, so the result lies between delay and delay +
                // 999 ms. For attempt 3 that is 4000 to 4999.
                Random.nextLong(1000L) + delay
            }

            2 -> {
                val scope = p1 as Scope
                // In this and the similar branches below, the parameters are cast only to check
                // their type; nothing is read from them.
                p2 as ParametersHolder
                // ApiClient is the DataStore type under an import alias. Like every plain get
                // here, it is resolved without a qualifier, and Koin throws if no definition
                // matches.
                val apiClient = scope.get<ApiClient>(ApiClient::class, null)
                OnboardingPrefs(apiClient)
            }

            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val appPreferences = scope.get<AppPreferences>(AppPreferences::class, null)
                DorreTroQueueStore(appPreferences)
            }

            4 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val dorreTroController = scope.get<DorreTroController>(DorreTroController::class, null)
                DorreTroStateHolder(dorreTroController)
            }

            5 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val dorreTroQueueStore = scope.get<DorreTroQueueStore>(DorreTroQueueStore::class, null)
                // The queue store from the scope is passed to h0_2 together with the fixed
                // arguments null and 4.
                h0_2(dorreTroQueueStore, null, 4)
            }

            6 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val mandirApiService = scope.get<MandirApiService>(MandirApiService::class, null)
                // getOrNull means GodsRepository is still built, with a null cache, when no
                // CardsCache is registered.
                val cardsCache = scope.getOrNull<CardsCache>(CardsCache::class, null)
                // A new DefaultScheduleSync is created on each call instead of being resolved from
                // the scope.
                val defaultScheduleSync = DefaultScheduleSync(28)
                GodsRepository(mandirApiService, cardsCache, defaultScheduleSync)
            }

            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val mandirApiService = scope.get<MandirApiService>(MandirApiService::class, null)
                DarshanPagingRepository(mandirApiService)
            }

            8 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val streakRepository = scope.get<StreakRepository>(StreakRepository::class, null)
                TaskStore(streakRepository)
            }

            9 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The c_2 instance resolved from the scope is the service's only constructor
                // input. Branches 16, 17 and 23 resolve it the same way.
                val httpClient = scope.get<c_2>(c_2::class, null)
                MandirApiService(httpClient)
            }

            10 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val configFetcher = scope.get<ConfigFetcher>(ConfigFetcher::class, null)
                val appPreferences = scope.get<AppPreferences>(AppPreferences::class, null)
                AttributionRepository(configFetcher, appPreferences)
            }

            11 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val onboardingPrefs = scope.get<OnboardingPrefs>(OnboardingPrefs::class, null)
                val mandirApiService = scope.get<MandirApiService>(MandirApiService::class, null)
                // Both dependencies are required. OnboardingPrefs is itself built from the aliased
                // DataStore in branch 2, so a missing DataStore also makes this branch fail.
                NudgeCoordinator(onboardingPrefs, mandirApiService)
            }

            12 -> {
                val scope = p1 as Scope
                // Unlike most branches, this one keeps the parameters, because the view model
                // takes an optional String from them.
                val params = p2 as ParametersHolder
                val godsRepository = scope.get<GodsRepository>(GodsRepository::class, null)
                val darshanPagingRepository = scope.get<DarshanPagingRepository>(DarshanPagingRepository::class, null)
                val mandirApiService = scope.get<MandirApiService>(MandirApiService::class, null)
                val nudgeCoordinator = scope.get<NudgeCoordinator>(NudgeCoordinator::class, null)
                val coinsBalanceStore = scope.get<CoinsBalanceStore>(CoinsBalanceStore::class, null)
                val appPreferences = scope.get<AppPreferences>(AppPreferences::class, null)
                val deeplinkHandler = scope.get<DeeplinkHandler>(DeeplinkHandler::class, null)
                val coinBalanceSyncer = scope.get<CoinBalanceSyncer>(CoinBalanceSyncer::class, null)
                // Optional named lambdas fall back to defaults when not registered.
                val scheduleSync = scope.getOrNull<Function0<Unit>>(Function0::class, named("mandirScheduleSync"))
                    ?: DefaultScheduleSync(27)
                // The cache repository is optional, and GodViewModel receives null when none is
                // registered.
                val godsCacheRepository = scope.getOrNull<GodsCacheRepository>(GodsCacheRepository::class, null)
                val warmRiveCache = scope.getOrNull<Function1<String, Unit>>(Function1::class, named("mandirWarmRiveCache"))
                    ?: FallbackFunction(18)
                // The preload callback falls back to a FallbackSuspendFunction built with the
                // fixed arguments 2, 5 and null.
                val preloadRiveUrls = scope.getOrNull<Function2<String, List<String>, Unit>>(Function2::class, named("mandirPreloadRiveUrls"))
                    ?: FallbackSuspendFunction(2, 5, null)
                val resolveOfflineUrl = scope.getOrNull<Function1<String, String?>>(Function1::class, named("mandirResolveOfflineUrl"))
                    ?: FallbackFunction(19)
                // Takes the first String found among the injection parameters, or null when none
                // was passed.
                val param = params.getOrNull<String>(String::class)
                GodViewModel(
                    godsRepository,
                    darshanPagingRepository,
                    mandirApiService,
                    nudgeCoordinator,
                    coinsBalanceStore,
                    appPreferences,
                    deeplinkHandler,
                    coinBalanceSyncer,
                    scheduleSync,
                    godsCacheRepository,
                    warmRiveCache,
                    preloadRiveUrls,
                    resolveOfflineUrl,
                    param
                )
            }

            13 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val godsRepository = scope.get<GodsRepository>(GodsRepository::class, null)
                // GodsViewModel and GodFilterViewModel, in the next branch, are built from the
                // same single GodsRepository dependency.
                GodsViewModel(godsRepository)
            }

            14 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val godsRepository = scope.get<GodsRepository>(GodsRepository::class, null)
                GodFilterViewModel(godsRepository)
            }

            15 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Compared with branch 12, this view model also receives TaskStore,
                // OnboardingPrefs and DorreTroQueueStore. Its fallbacks use different fixed
                // numbers: 26, 16, 6 and 17.
                val godsRepository = scope.get<GodsRepository>(GodsRepository::class, null)
                val darshanPagingRepository = scope.get<DarshanPagingRepository>(DarshanPagingRepository::class, null)
                val taskStore = scope.get<TaskStore>(TaskStore::class, null)
                val mandirApiService = scope.get<MandirApiService>(MandirApiService::class, null)
                val nudgeCoordinator = scope.get<NudgeCoordinator>(NudgeCoordinator::class, null)
                val coinsBalanceStore = scope.get<CoinsBalanceStore>(CoinsBalanceStore::class, null)
                val appPreferences = scope.get<AppPreferences>(AppPreferences::class, null)
                val deeplinkHandler = scope.get<DeeplinkHandler>(DeeplinkHandler::class, null)
                val onboardingPrefs = scope.get<OnboardingPrefs>(OnboardingPrefs::class, null)
                val dorreTroQueueStore = scope.get<DorreTroQueueStore>(DorreTroQueueStore::class, null)
                val coinBalanceSyncer = scope.get<CoinBalanceSyncer>(CoinBalanceSyncer::class, null)
                val scheduleSync = scope.getOrNull<Function0<Unit>>(Function0::class, named("mandirScheduleSync"))
                    ?: DefaultScheduleSync(26)
                val godsCacheRepository = scope.getOrNull<GodsCacheRepository>(GodsCacheRepository::class, null)
                val warmRiveCache = scope.getOrNull<Function1<String, Unit>>(Function1::class, named("mandirWarmRiveCache"))
                    ?: FallbackFunction(16)
                val preloadRiveUrls = scope.getOrNull<Function2<String, List<String>, Unit>>(Function2::class, named("mandirPreloadRiveUrls"))
                    ?: FallbackSuspendFunction(2, 6, null)
                val resolveOfflineUrl = scope.getOrNull<Function1<String, String?>>(Function1::class, named("mandirResolveOfflineUrl"))
                    ?: FallbackFunction(17)
                // When no Boolean parameter was passed, this value defaults to false and the next
                // one defaults to true.
                val param2 = params.getOrNull<Boolean>(Boolean::class) ?: false
                val param3 = params.getOrNull<Boolean>(Boolean::class) ?: true
                // Reads index 2 of the raw parameter list by position. A list with fewer than
                // three values, or a value at index 2 that is not a Boolean, gives false.
                val param4 = params.values.getOrNull(2) as? Boolean ?: false
                // As in branch 12, this is the first String parameter, or null.
                val param = params.getOrNull<String>(String::class)
                TaskGodViewModel(
                    godsRepository,
                    darshanPagingRepository,
                    taskStore,
                    mandirApiService,
                    nudgeCoordinator,
                    coinsBalanceStore,
                    appPreferences,
                    deeplinkHandler,
                    onboardingPrefs,
                    dorreTroQueueStore,
                    coinBalanceSyncer,
                    scheduleSync,
                    godsCacheRepository,
                    warmRiveCache,
                    preloadRiveUrls,
                    resolveOfflineUrl,
                    param2,
                    param3,
                    param4,
                    param
                )
            }

            16 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val httpClient = scope.get<c_2>(c_2::class, null)
                val appPreferences = scope.get<AppPreferences>(AppPreferences::class, null)
                // TaskStore in branch 8 resolves this repository, so TaskStore indirectly needs
                // both c_2 and AppPreferences.
                StreakRepository(httpClient, appPreferences)
            }

            17 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val httpClient = scope.get<c_2>(c_2::class, null)
                ConfigFetcher(httpClient)
            }

            18 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val context = scope.get<Context>(Context::class, null)
                // Branch 26 builds ContextHolder from the same Context and differs only in the
                // second argument: 2 there, 3 here.
                ContextHolder(context, 3)
            }

            19 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val context = scope.get<Context>(Context::class, null)
                // Room cache database; drops all tables when no migration path exists.
                Room.databaseBuilder<MandirDatabase>(context, "mandir_cache.db", MandirDatabaseFactory)
                    .setDriver(j0_2(2))
                    .fallbackToDestructiveMigration(true)
                    .build()
            }

            20 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Returns the DAO from the database, not a wrapper, so the DAO's lifetime follows
                // the MandirDatabase the scope provides.
                scope.get<MandirDatabase>(MandirDatabase::class, null).godDao()
            }

            21 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                scope.get<MandirDatabase>(MandirDatabase::class, null).getDarshanCardDao()
            }

            22 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val roomCardStore = scope.get<RoomCardStore>(RoomCardStore::class, null)
                val darshanCardsDao = scope.get<DarshanCardsDao>(DarshanCardsDao::class, null)
                val json = scope.get<Json>(Json::class, null)
                // All three dependencies are required. Branch 21 supplies the DarshanCardsDao when
                // that definition is registered under this type.
                GodsCacheRepository(roomCardStore, darshanCardsDao, json)
            }

            23 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val httpClient = scope.get<c_2>(c_2::class, null)
                SyncFetcher(httpClient)
            }

            24 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val context = scope.get<Context>(Context::class, null)
                val tokenManager = scope.get<TokenManager>(TokenManager::class, null)
                val mandirSyncScheduler = MandirSyncScheduler(context, tokenManager)
                // Starts the scheduler's work in its own coroutine scope right after creation.
                mandirSyncScheduler.coroutineScope.launch(block = StateMachineLambda(mandirSyncScheduler, null, 27))
                // launch returns without waiting for the started coroutine, so callers receive the
                // scheduler while that work may still be running.
                mandirSyncScheduler
            }

            25 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val mandirSyncScheduler = scope.get<MandirSyncScheduler>(MandirSyncScheduler::class, null)
                // Wraps the scheduler resolved from the scope, together with the fixed number 21,
                // in a ValueInvoker.
                ValueInvoker(mandirSyncScheduler, 21)
            }

            26 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val context = scope.get<Context>(Context::class, null)
                ContextHolder(context, 2)
            }

            27 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val context = scope.get<Context>(Context::class, null)
                // Only the Context comes from the scope; the other two constructor arguments are
                // fixed at null and 0.
                MediaCachePreloader(context, null, 0)
            }

            28 -> {
                // This branch receives the Json instance and the element directly instead of a
                // Koin scope. decodeFromJsonElement throws if the element does not fit the payload
                // serializer, and nothing here catches that exception.
                val json = p1 as Json
                val element = p2 as JsonElement
                val payload = json.decodeFromJsonElement(MonthTopBarPayload.serializer(), element)
                // A payload without a non-blank title is dropped.
                val title = payload.title?.value
                // Worked cases: a null title, "" or "  " gives a null result, while a title such
                // as "Home" gives a TopBarItem that wraps the decoded payload unchanged.
                val validPayload = if (title.isNullOrBlank()) null else payload
                if (validPayload != null) TopBarItem(validPayload) else null
            }

            else -> {
                val json = p1 as Json
                val element = p2 as JsonElement
                val payload = json.decodeFromJsonElement(QuickActionsPayload.serializer(), element)
                // Keep only items with a non-blank title; an empty result yields null.
                val items = payload.items.filter { item -> !item.title?.value.isNullOrBlank() }
                // A new payload is built from the filtered list and keeps the decoded hasMore
                // flag. Example: titles "A", " " and null keep one item. If all three are blank,
                // the result is null even when hasMore is true.
                val filteredPayload = QuickActionsPayload(items, payload.hasMore).takeUnless { items.isEmpty() }
                if (filteredPayload != null) QuickActions(filteredPayload) else null
            }
        }
    }
}
