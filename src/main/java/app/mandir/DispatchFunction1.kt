/*
 * Implements a single function type whose behaviour is chosen per instance by caseIndex, so one
 * class serves many small callbacks. invoke casts its untyped argument to the type the selected
 * case expects and returns that case's result. Some cases return Unit after only a cast, others
 * build strings, register Koin definitions or forward to a call on the argument. Each index must
 * be paired with its matching argument type, because a mismatch throws ClassCastException at run
 * time. Any index not matched, including negatives and values above 28, falls to the else branch.
 */
package app.mandir

import app.alarm.AlarmDao
import app.alarm.AlarmQueryDao
import app.alarm.AlarmRepository
import androidx.navigation.compose.ComposeNavigator
import app.mandir2.PhotoDarshanComponent
import app.flow5.MusicApiClient
import musicconfig.defaultMusicConfig
import app.flow6.AlarmSoundRepository
import app.flow6.MusicRemoteSource
import app.flow6.OfflineMusicRepository
import musicdi.MusicModuleDefinitions
import alarm.ui.AlarmViewModel
import alarm.ui.FavouritesViewModel
import alarm.ui.PagedViewModel
import alarm.ui.PlaylistDetailViewModel
import alarm.ui.PlaylistSelectionViewModel
import alarm.ui.PlaylistViewModel
import alarm.ui.SongPlaybackViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.flow4.MusicPlaybackTracker
import sharedmodules.SharedModuleDeclarations
import storiescache.StoriesCache
import app.stories.network.StoriesApi
import storiesui.StoryViewState

// Several lambda bodies share this class; caseIndex selects the one that runs.
class DispatchFunction1(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The result of the cast is discarded; its only effect is to reject a non-Boolean
                // argument with ClassCastException, and case 1 does the same.
                o as Boolean
                Unit
            }

            1 -> {
                o as Boolean
                Unit
            }

            2 -> {
                (o as bb0.a_2).l()
            }

            3 -> {
                (o as bb0.a_2).l()
            }

            4 -> {
                (o as bb0.a_2).l()
            }

            // Formats a map entry as key=value after passing the key through the text helper; a
            // key that is not a String makes the cast throw, and a null value is rendered as the
            // text null by the string template.
            5 -> {
                "${kotlin.text.z_2.H(6, (o as Map.Entry<*, *>).key as String)}=${(o as Map.Entry<*, *>).value}"
            }

            6 -> {
                // PhotoDarshanComponent screens yield name(id), so a name Home with id 3 gives
                // Home(3); other screens give their simple class name, and anonymous classes,
                // whose simpleName is null, give an empty string.
                val screen = o as ua0.g0_2
                (screen as? PhotoDarshanComponent)
                    ?.let { "${it.name}(${it.id})" }
                    ?: screen::class.simpleName
                    ?: ""
            }

            7 -> {
                // The stories API and cache are singletons shared by every injection, while
                // StoryViewState is a factory, so each resolution builds a new instance.
                val koinModule = o as Module
                koinModule.singleOf(::StoriesApi)
                koinModule.singleOf(::StoriesCache)
                koinModule.factoryOf(::StoryViewState)
                Unit
            }

            8 -> {
                o as r90.j_2
                Unit
            }

            9 -> {
                ha.a_2(androidx.lifecycle.z0_2.c(o as i7.c_2))
            }

            10 -> {
                (o as ga.k_2).f
            }

            11 -> {
                val destination = ((o as i1.r_2<*>).c() as ga.k_2).b as ComposeNavigator.Destination
                ga.z_2.e
                // The hierarchy is walked, but no destination supplies a transition.
                for (parent in ga.x_2.b(destination)) {
                    parent as ga.z_2
                }
                null
            }

            12 -> {
                (o as bb0.a_2).r()
            }

            13 -> {
                val koinModule = o as Module
                defaultMusicConfig
                // Pulls in the definitions from SharedModuleDeclarations(18) alongside this
                // module's own.
                koinModule.includes(module(moduleDeclaration = SharedModuleDeclarations(18)))
                // The named qualifier keeps this client apart from other bindings of the same
                // type, so injection sites must ask for lyricsHttpClient by name.
                koinModule.single<g50.c_2>(named("lyricsHttpClient"), definition = MusicModuleDefinitions(0))
                koinModule.single<MusicApiClient>(definition = MusicModuleDefinitions(1))
                koinModule.singleOf(::MusicRemoteSource)
                koinModule.singleOf(::MusicPlaybackTracker)
                koinModule.single<AlarmDao>(definition = MusicModuleDefinitions(3))
                koinModule.singleOf(::AlarmQueryDao)
                koinModule.singleOf(::OfflineMusicRepository)
                // View models here are factories and give each consumer a fresh instance, while
                // the sources, DAOs and repositories are singletons that all consumers share.
                koinModule.factoryOf(::SongPlaybackViewModel)
                koinModule.singleOf(::AlarmRepository)
                koinModule.singleOf(::AlarmSoundRepository)
                koinModule.factoryOf(::FavouritesViewModel)
                koinModule.factoryOf(::PlaylistViewModel)
                koinModule.factoryOf(::PlaylistDetailViewModel)
                koinModule.factoryOf(::PlaylistSelectionViewModel)
                koinModule.factoryOf(::PagedViewModel)
                koinModule.factoryOf(::AlarmViewModel)
                Unit
            }

            14 -> {
                // Both halves are built with identical arguments (300, 6, null, then 2), so
                // changing one without the other makes them diverge.
                o as i1.r_2<*>
                i1.i_2.c(
                    i1.o0_2.e(j1.e_2.l(300, 6, null), 2),
                    i1.o0_2.g(j1.e_2.l(300, 6, null), 2),
                )
            }

            15 -> {
                (o as bb0.a_2).o()
            }

            16 -> {
                (o as bb0.a_2).p()
            }

            17 -> {
                (o as bb0.a_2).l()
            }

            18 -> {
                (o as bb0.a_2).n()
            }

            // Cases 19 to 24 run identical code, so a change meant for only one index must be
            // given its own branch.
            19 -> {
                (o as bb0.a_2).g()
            }

            20 -> {
                (o as bb0.a_2).g()
            }

            21 -> {
                (o as bb0.a_2).g()
            }

            22 -> {
                (o as bb0.a_2).g()
            }

            23 -> {
                (o as bb0.a_2).g()
            }

            24 -> {
                (o as bb0.a_2).g()
            }

            25 -> {
                (o as bb0.a_2).o()
            }

            26 -> {
                (o as bb0.a_2).s()
            }

            27 -> {
                (o as bb0.a_2).s()
            }

            28 -> {
                (o as bb0.a_2).o()
            }

            else -> {
                (o as bb0.a_2).j()
            }
        }
    }
}
