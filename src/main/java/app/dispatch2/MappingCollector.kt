/*
 * Applies one fixed rule, chosen by an integer kind at construction, to every value a flow emits,
 * then forwards the result (if any) to the delegate collector. Values arrive untyped, and each
 * branch casts them to the type its rule expects, so a value of the wrong type throws instead of
 * being skipped. Some rules drop values: nulls, negative numbers, loading states, or one boolean
 * polarity. Others project a field out of membership, playback or playlist state, or rebuild
 * download results into song lists.
 */
package app.dispatch2

import app.membership.MembershipState
import app.music.model.MusicPlaylistData
import app.music.model.MusicSong
import app.music.model.SongCategoriesData
import app.music.player.MusicPlaybackState
import app.dispatch6.MusicSongWidget
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.items.ItemMarker
import app.request.CombinedRequest
import app.request.RequestState
import app.actions.SuspendStateAction
import app.handlers.SuspendStateHandler
import app.callbacks.StateCallback
import alarm.ui.SelectedPlaylist

/**
 * Collector that filters or transforms each value according to [kind]
 * before passing it on to [delegate].
 */
internal class MappingCollector(
    delegate: FlowCollector<Any?>,
    kind: Int,
) : FlowCollector<Any?> {
    /**
     * Not validated; any number outside 0 to 28 falls through to the final branch.
     */
    @JvmField val kind = kind
    @JvmField val delegate = delegate

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The delegate never receives null from this kind.
                if (value !== null) delegate.emit(value as Any)
            }
            1 -> {
                // Kinds 1, 9 and 12 share this rule: 0 and above pass, negatives are dropped, and
                // a null value fails the cast.
                if ((value as Int) >= 0) delegate.emit(value as Any)
            }
            2 -> {
                // Kinds 2 to 4 forward everything unchanged, null included.
                delegate.emit(value)
            }
            3 -> {
                delegate.emit(value)
            }
            4 -> {
                delegate.emit(value)
            }
            5 -> {
                // A null membership state emits null rather than being skipped.
                delegate.emit((value as MembershipState?)?.entitled)
            }
            6 -> {
                // Kinds 6 to 8 hide loading states, so only results and errors reach the delegate.
                if (value !is LoadingState) delegate.emit(value)
            }
            7 -> {
                if (value !is LoadingState) delegate.emit(value)
            }
            8 -> {
                if (value !is LoadingState) delegate.emit(value)
            }
            9 -> {
                if ((value as Int) >= 0) delegate.emit(value as Any)
            }
            10 -> {
                // Percentage of (index + 1) out of total, capped at 100; 0 when total is not positive.
                val pair = value as Pair<Int, Int>
                val index = pair.first
                val total = pair.second
                val progress = if (total > 0) {
                    // Division happens in float and the result is truncated. Index 2 of 4 gives
                    // 75. Index 0 of 3 gives 33. Index 4 of 4 gives 125, which is capped to 100.
                    val percent = ((index + 1).toFloat() / total * 100).toInt()
                    if (percent > 100) 100 else percent
                } else 0
                delegate.emit(progress as Any)
            }
            11 -> {
                // Errors and loading states are dropped.
                if (value is ApiStateSuccess<*>) delegate.emit(value as Any)
            }
            12 -> {
                if ((value as Int) >= 0) delegate.emit(value as Any)
            }
            13 -> {
                // Kinds 13, 14 and 16 reduce playback state to its playing flag. Repeated flags
                // are not filtered out here.
                delegate.emit((value as MusicPlaybackState).isPlaying)
            }
            14 -> {
                delegate.emit((value as MusicPlaybackState).isPlaying)
            }
            15 -> {
                val state = value as MusicPlaybackState
                // Keeps the current song alongside the flag, so a song change with the same flag
                // still emits.
                delegate.emit(Pair(state.isPlaying, state.currentSong) as Any)
            }
            16 -> {
                delegate.emit((value as MusicPlaybackState).isPlaying)
            }
            17 -> {
                if (value is ItemMarker) delegate.emit(value as Any)
            }
            18 -> {
                // Kinds 18, 19 and 22 forward only false; true is dropped.
                if (!(value as Boolean)) delegate.emit(value as Any)
            }
            19 -> {
                if (!(value as Boolean)) delegate.emit(value as Any)
            }
            20 -> {
                // The whole pair is forwarded, not just its flag.
                if (!((value as Pair<*, *>).second as Boolean)) delegate.emit(value as Any)
            }
            21 -> {
                // The second element is discarded; a non-Int first element throws.
                delegate.emit((value as Pair<*, *>).first as Int)
            }
            22 -> {
                if (!(value as Boolean)) delegate.emit(value as Any)
            }
            23 -> {
                val state = value as RequestState
                val builder = state.builder
                val footerParams = state.footerParams
                val index = footerParams.index
                val paginationEndReached = footerParams.paginationEndReached
                // The callback, both actions and the footer's index and end flag are all derived
                // from the same incoming state, so each emission gets a fresh request.
                val stateCollector = StateCallback(state, 11)
                val flow = builder.flow as ClickCallback
                // The source flow is wrapped twice, each time with an action bound to the incoming state.
                val actionFlow = ActionFlow(flow, SuspendStateAction(state, null, 17))
                val chainedFlow = ChainedActionFlow(actionFlow, SuspendStateHandler(state, null, 1))
                delegate.emit(CombinedRequest(chainedFlow, index, paginationEndReached, stateCollector) as Any)
            }
            24 -> {
                val pair = value as Pair<*, *>
                // A null second element emits nothing.
                pair.second?.let { delegate.emit(it as Any) }
            }
            25 -> {
                val state = value as DownloadState
                val mapped = when (state) {
                    is ApiStateSuccess<*> -> {
                        // Cards that are not song widgets are dropped, and the page's last-page
                        // flag is carried over to the list.
                        val success = state as ApiStateSuccess<MusicPlaylistData>
                        // Each song takes the deeplink of the widget that wraps it.
                        val songs = success.data.cards
                            .filterIsInstance<MusicSongWidget>()
                            .map { widget ->
                                val song = widget.song
                                val cta = widget.cta
                                // A widget whose cta has a deeplink overrides the song's own
                                // deeplink. Without one, the song keeps its deeplink. Either way,
                                // the share cta is rebuilt with that same link.
                                song.copy(
                                    deeplink = cta?.deeplink ?: song.deeplink,
                                    shareCta = song.shareCta?.withDeeplink(cta?.deeplink ?: song.deeplink)
                                )
                            }
                        ApiStateSuccess<List<MusicSong>>(songs, success.isLastPage)
                    }
                    is BackendError -> state
                    // Errors and loading pass through unchanged. Any other download state reaches
                    // the else branch and throws.
                    LoadingState -> state
                    else -> throw NoWhenBranchMatchedException()
                }
                delegate.emit(mapped)
            }
            26 -> {
                val state = value as DownloadState
                val mapped = when (state) {
                    is ApiStateSuccess<*> -> {
                        // Unwraps a single widget to its song while keeping the last-page flag.
                        val success = state as ApiStateSuccess<MusicSongWidget>
                        ApiStateSuccess<MusicSong>(
                            success.data.song,
                            success.isLastPage
                        )
                    }
                    is BackendError -> state
                    LoadingState -> state
                    else -> throw NoWhenBranchMatchedException()
                }
                delegate.emit(mapped)
            }
            27 -> {
                // A null selection emits null.
                delegate.emit((value as SelectedPlaylist?)?.name)
            }
            28 -> {
                // Anything other than success, or success without category data, emits null
                // instead of being skipped.
                val success = value as? ApiStateSuccess<*>
                delegate.emit(
                    (success?.data as SongCategoriesData?)?.title
                )
            }
            else -> {
                // Opposite of kinds 18, 19 and 22: only true is forwarded.
                if (value as Boolean) delegate.emit(value as Any)
            }
        }
    }
}
