/*
 * Fetches one page of a music playlist over HTTP and emits the outcome to a flow collector. It
 * also rebuilds a reels view model around a chosen reel. fetch emits LoadingState first, then one
 * success or error state unless the call is cancelled. applyReels changes the timeline and pages
 * while holding the view model's mutex. After releasing the lock, it refreshes the derived state
 * and dismisses the error.
 */
package app.flow5

import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.sync2.ReelsViewModel
import app.lists.withoutReel
import app.music.model.MusicPlaylistData
import app.reels.Reel
import app.reels.ReelCollectionTransition as ReelPageState
import app.util.HashCombiner
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

abstract class PlaylistFetcher(
    private val api: MusicApiClient,
    private val playlistId: String?,
    private val audioType: String?,
    private val playlistName: String?,
    private val pageNo: Int,
) {
    suspend fun fetch(collector: FlowCollector<DownloadState>) {
        collector.emit(LoadingState)
        // These are set before the request so that toApiError still gets them if the failure
        // happens before any response exists; in that case they stay null and empty.
        var statusCode: Int? = null
        var requestUrl = ""
        val state = try {
            val response = api.httpClient.get("gw3/smbff/external/v1/music/playlist/$playlistId") {
                parameter("page_no", pageNo)
                parameter("audio_type", audioType)
                // A null or blank playlist name is left out of the query, while page_no and
                // audio_type are always passed to parameter.
                if (!playlistName.isNullOrBlank()) {
                    parameter("playlist_name", playlistName)
                }
            }
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            // Any 2xx status is treated as success, and the body's data and meta are rewrapped in
            // a new ApiStateSuccess.
            if (response.status.value in 200..299) {
                val data = response.body<ApiStateSuccess<MusicPlaylistData>>()
                ApiStateSuccess<MusicPlaylistData>(data.data, data.meta)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            HashCombiner.log("API call cancelled: ", e.message, "NetworkUtil", "tag", "message")
            // Rethrown so that cancellation propagates instead of being turned into an error
            // state.
            throw e
        } catch (e: Exception) {
            // The surrounding coroutine may have been cancelled while the engine was still running
            if (!currentCoroutineContext().isActive) {
                HashCombiner.log("API call cancelled (engine-level): ", e.message, "NetworkUtil", "tag", "message")
                // Throws CancellationException here, so a failure caused by cancellation is not
                // reported as an API error.
                currentCoroutineContext().ensureActive()
            }
            toApiError(e, statusCode, requestUrl)
        }
        collector.emit(state)
    }

    suspend fun applyReels(
        viewModel: ReelsViewModel,
        reel: Reel,
        list: List<Reel>,
        state: ReelPageState,
        limit: Int,
    ) {
        val single = listOf(reel)
        val reels = viewModel.reelsFrom(withoutReel(list, reel) + single)
        // Defaults to limit and is replaced by the anchor's page index when the anchor is found in
        // pages.
        var lastKept = limit
        viewModel.mutex.withLock {
            val loadJob = viewModel.loadJob
            val timeline = viewModel.timeline
            // Any running load is cancelled before the timeline entries are cleared and refilled
            // with the new reels and state.
            loadJob?.cancel()
            timeline.entries.clear()
            timeline.applyPage(reels, state)
            val anchorId = viewModel.anchorId
            if (anchorId != null) {
                val index = viewModel.pages.indexOfId(anchorId).takeIf { it >= 0 }
                if (index != null) {
                    lastKept = index
                }
            }
            // Drop every page after the one that should stay last
            val items = viewModel.pages.items as ArrayList<*>
            // Example: with 10 items and lastKept 3, indices 9 down to 4 are removed, leaving 4
            // items; if lastKept is at or past the last index, nothing is removed.
            while (items.lastIndex > lastKept) {
                items.removeAt(items.lastIndex)
            }
            viewModel.publishState()
        }
        // Runs after the lock is released and rebuilds the state from the trimmed pages; the error
        // is dismissed afterwards.
        viewModel.updateState { viewModel.buildState() }
        viewModel.dismissError()
    }
}
