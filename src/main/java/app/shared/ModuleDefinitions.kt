/*
 * One Function2 whose behaviour is fixed by kind. Some kinds resolve dependencies from a Koin
 * Scope passed as p1 and build clients, trackers, DAOs or view models. Kinds 8 to 10 call a
 * placeholder composable with the Composer passed as p1. Other listed kinds, and any unlisted
 * kind, return Unit and do nothing.
 */
package app.shared

import analytics4.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.BooksTracker
import bhakti.BhaktiApi
import bhakti.BookCollectionsService
import bhakti2.BhaktiApiHolder
import books.BookListViewModel
import com.fennevia.features.music.local.MusicDatabase
import mandir.components.TaskSectionPlaceholder
import mandir.components.TaskTrayPlaceholder
import mandir.components.TaskTrayShimmer
import music.data.MusicRepository
import app.music.player.PlaybackController
import app.flow4.MusicPlaybackTracker
import app.flow5.MusicApiClient
import alarm.ui.PagedViewModel
import alarm.ui.PlaylistDetailViewModel
import alarm.ui.SongPlaybackViewModel
import network.ConfigFactory
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Koin definitions, composable restart calls and no-op callbacks, selected by kind.
class ModuleDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Scope for the building kinds and a Composer for kinds 8 to 10. Otherwise the
     * cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> ConfigFactory.create()
        1 -> {
            val scope = p1 as Scope
            MusicApiClient(
                scope.get<HttpClient>(),
                scope.get<HttpClient>(named("lyricsHttpClient")),
                scope.get<String>(named("appVersionCode"))
            )
        }
        2 -> {
            val scope = p1 as Scope
            MusicPlaybackTracker(scope.get<PlaybackController>(), scope.get<AnalyticsTracker>())
        }
        3 -> (p1 as Scope).get<MusicDatabase>().songDao()
        4 -> (p1 as Scope).get<MusicDatabase>().playlistDao()
        5 -> {
            val scope = p1 as Scope
            // Parameters are taken by position, so the caller must pass the id first and the name
            // second, both as Strings.
            val (id: String, name: String) = p2 as ParametersHolder
            PagedViewModel(scope.get<MusicRepository>(), id, name)
        }
        6 -> {
            val scope = p1 as Scope
            val (id: String, name: String) = p2 as ParametersHolder
            PlaylistDetailViewModel(scope.get<MusicRepository>(), id, name)
        }
        7 -> {
            val scope = p1 as Scope
            // This kind needs a third parameter, a Long offset, after the id and name.
            val (id: String, name: String, offset: Long) = p2 as ParametersHolder
            SongPlaybackViewModel(
                scope.get<MusicRepository>(),
                scope.get<PlaybackController>(),
                scope.get<MusicPlaybackTracker>(),
                id,
                name,
                offset
            )
        }
        8 -> {
            // The composable runs for its effect only; the branch returns Unit.
            TaskSectionPlaceholder(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        9 -> {
            TaskTrayPlaceholder(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        10 -> {
            TaskTrayShimmer(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        // Kinds 11 to 21 return Unit without using their arguments.
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> BhaktiApi((p1 as Scope).get<HttpClient>())
        // Wraps the BhaktiApi taken from the scope, so kind 22's definition must be resolvable.
        23 -> BhaktiApiHolder((p1 as Scope).get<BhaktiApi>())
        24 -> BookCollectionsService((p1 as Scope).get<HttpClient>())
        25 -> BooksTracker((p1 as Scope).get<AnalyticsTracker>())
        26 -> {
            val scope = p1 as Scope
            // Only one String parameter, the id, is read here.
            val (id: String) = p2 as ParametersHolder
            BookListViewModel(scope.get<BookCollectionsService>(), id)
        }
        // Kinds 27 and 28 and every unlisted kind return Unit.
        27 -> Unit
        28 -> Unit
        else -> Unit
    }

    // The first argument is ignored; the second one is the kind.
    constructor(ignored: Int, kind: Int) : this(kind)
}
