/*
 * Builds one callback object whose behaviour depends only on the integer kind given at
 * construction. Kinds 0, 1 and 3 to 8 re-run a composable with the Composer passed as the first
 * argument. Kind 2 returns its first argument. Every other kind treats the first argument as a
 * Koin Scope and builds one object, pulling its dependencies from that scope by type. Kinds 27 and
 * above also read constructor values from a ParametersHolder. Because these factories call get for
 * other types, those types must already be declared in the same Koin graph before any of them
 * runs.
 */
package app.lorsanix.detail

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.alarm.AlarmDao
import app.alarm.AlarmDatabaseFactory
import alarm.AlarmScheduler
import alarm.AutoStartHelper
import alarm.BatteryOptHelper
import alarm.ExactAlarmHelper
import alarm.AlarmMigrator
import alarm.FullScreenIntentHelper
import alarm.NotificationPermHelper
import alarm.PermissionChecker
import alarm.RingtoneSaver
import app.api.wrappers.ApiHolderB
import app.api.wrappers.ApiHolderC
import app.api.wrappers.ApiHolderD
import app.audio.FestivalViewModel
import app.audio.HomeViewModel
import app.audio.StoriesViewModel
import app.continuation.LanvomexFestivalApi
import app.continuation.LanvomexMonthApi
import app.continuation.LanvomexStoriesApi
import app.localities.di.LocationViewModel
import app.flow11.M3u8Resolver
import app.music.player.MusicDispatchers
import app.music.player.PlaybackController
import app.preferences.AppPreferences
import app.story.chrome.StoriesPreferenceStore
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Recomposition callbacks and Koin definitions, selected by [kind].
class KoinDefinitions(
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so both constructors give the same behaviour for the same
     * kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        // Any kind outside 0..28 falls to the else branch. For example, kind 29 or -1 builds a
        // FestivalViewModel.
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // The incoming Int is only cast, not used. The changed flags passed on are always
                // computed from the constant 1, whatever value arrives here.
                second as Int
                LanvomexScreens.MonthSkeleton(composer, updateChangedFlags(1))
                // The composable returns nothing, so Unit is returned to satisfy the Any? result
                // type.
                Unit
            }

            1 -> {
                val composer = first as Composer
                second as Int
                LanvomexMonthComponents.MonthLoadingScreen(composer, updateChangedFlags(1))
                Unit
            }

            2 -> {
                val count = first as Int
                // The Pair cast only checks the type; it throws if second is null or is not a
                // Pair, and its contents are ignored.
                second as Pair<*, *>
                count
            }

            3 -> {
                val composer = first as Composer
                second as Int
                TitleSection(composer, updateChangedFlags(1))
                Unit
            }

            4 -> {
                val composer = first as Composer
                second as Int
                InfoSection(composer, updateChangedFlags(1))
                Unit
            }

            5 -> {
                val composer = first as Composer
                second as Int
                CheckIcon(composer, updateChangedFlags(1))
                Unit
            }

            6 -> {
                val composer = first as Composer
                second as Int
                HeaderSection(composer, updateChangedFlags(1))
                Unit
            }

            7 -> {
                val composer = first as Composer
                second as Int
                DetailRow(composer, updateChangedFlags(1))
                Unit
            }

            8 -> {
                val composer = first as Composer
                second as Int
                DetailSection(composer, updateChangedFlags(1))
                Unit
            }

            9 -> {
                val scope = first as Scope
                // androidContext() works only if an Android context was supplied when Koin
                // started; otherwise resolution fails here.
                AutoStartHelper(scope.androidContext())
            }

            10 -> {
                val scope = first as Scope
                // The five helpers are the same types that kinds 16, 17, 18, 19 and 9 construct,
                // so those must resolve from this scope first.
                PermissionChecker(
                    scope.get<NotificationPermHelper>(),
                    scope.get<ExactAlarmHelper>(),
                    scope.get<BatteryOptHelper>(),
                    scope.get<FullScreenIntentHelper>(),
                    scope.get<AutoStartHelper>()
                )
            }

            11 -> {
                val scope = first as Scope
                // This asks for a bound Context by type, not for androidContext(). It therefore
                // receives whatever Context definition the graph holds.
                PlaybackController(
                    scope.get<Context>(),
                    scope.get<M3u8Resolver>()
                )
            }

            12 -> {
                val scope = first as Scope
                val facebookLoginCallback = AlarmMigrator(
                    scope.androidContext(),
                    scope.get<AlarmDao>(),
                    scope.get<AlarmScheduler>()
                )

                // initialize runs asynchronously on a shared coroutine scope. The migrator is
                // returned before that work finishes, so callers cannot assume it has completed.
                MusicDispatchers.scope.launch {
                    facebookLoginCallback.initialize()
                }

                facebookLoginCallback
            }

            13 -> {
                val scope = first as Scope
                // Kind 13 creates the database through its factory; the AlarmDao that kind 12
                // requests is a separate type lookup.
                AlarmDatabaseFactory.create(scope.get<Context>())
            }

            14 -> {
                val scope = first as Scope
                AlarmScheduler(scope.androidContext())
            }

            15 -> {
                val scope = first as Scope
                RingtoneSaver(scope.androidContext())
            }

            16 -> {
                val scope = first as Scope
                NotificationPermHelper(scope.androidContext())
            }

            17 -> {
                val scope = first as Scope
                ExactAlarmHelper(scope.androidContext())
            }

            18 -> {
                val scope = first as Scope
                BatteryOptHelper(scope.androidContext())
            }

            19 -> {
                val scope = first as Scope
                FullScreenIntentHelper(scope.androidContext())
            }

            20 -> {
                val scope = first as Scope
                // Kinds 20, 24 and 25 each build their API from the same resolved dependency type.
                LanvomexMonthApi(scope.get<g50.c_2>())
            }

            21 -> {
                val scope = first as Scope
                // Wraps the month API that kind 20 builds.
                ApiHolderB(scope.get<LanvomexMonthApi>())
            }

            22 -> {
                val scope = first as Scope
                // Combines the holder from kind 21 and the store from kind 23 with location and
                // preference objects resolved by type.
                HomeViewModel(
                    scope.get<ApiHolderB>(),
                    scope.get<z90.d_2>(),
                    scope.get<StoriesPreferenceStore>(),
                    scope.get<LocationViewModel>(),
                    scope.get<AppPreferences>()
                )
            }

            23 -> {
                val scope = first as Scope
                StoriesPreferenceStore(scope.get<AppPreferences>())
            }

            24 -> {
                val scope = first as Scope
                LanvomexFestivalApi(scope.get<g50.c_2>())
            }

            25 -> {
                val scope = first as Scope
                LanvomexStoriesApi(scope.get<g50.c_2>())
            }

            26 -> {
                val scope = first as Scope
                ApiHolderC(scope.get<LanvomexStoriesApi>())
            }

            27 -> {
                val scope = first as Scope
                // Positional destructuring: the caller must pass id, title and index in that order
                // and with those types. A missing or mistyped value fails when the view model is
                // resolved.
                val (id: String, title: String, index: Int) = second as ParametersHolder
                StoriesViewModel(
                    id,
                    title,
                    index,
                    scope.get<ApiHolderC>(),
                    scope.get<AppPreferences>(),
                    scope.get<z90.d_2>()
                )
            }

            28 -> {
                val scope = first as Scope
                // Wraps the festival API that kind 24 builds.
                ApiHolderD(scope.get<LanvomexFestivalApi>())
            }

            else -> {
                val scope = first as Scope
                // Only the first parameter is read, and it must be a String id.
                val (id: String) = second as ParametersHolder
                FestivalViewModel(
                    id,
                    scope.get<ApiHolderD>(),
                    scope.get<z90.d_2>()
                )
            }
        }
    }
}
