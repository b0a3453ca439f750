/*
 * Implements AuthSession by mapping its calls onto the mandir gods screen: pager navigation, the
 * offerings sheet, avatar targeting, background song playback and interaction analytics. It keeps
 * no state of its own; it reads and writes the Compose state holders handed to its constructor and
 * the flows of GodViewModel, so the screen and this class share those values. The suspend waiters
 * (refreshToken, loadCredentials, fetchProfile, requestLogin) have no timeout and return only once
 * the watched value is ready. exchangeCode gives up unless sheetReady already holds
 * GodsState.Loaded, so awaiting requestLogin first lets it proceed. handleEvent records analytics,
 * then passes a snapshot of screen state and write-back callbacks to handleInteraction.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.fennevia.common.navigation.DeeplinkHandler
import app.ui6.ActionType
import app.ui6.ApiStateSuccess
import app.ui6.AppRemoteConfig
import app.ui6.BackendError
import darshan.DarshanState
import app.auth2.AuthSession
import deity.DeityDetails
import mandir.AvatarResolution
import mandir.GodViewModel
import gods.GodsState
import app.navigation2.Interaction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import layout.LayoutBounds
import app.music.model.MusicSong
import app.music.player.MusicQueue
import app.music.player.PlaybackController
import app.flow6.MusicRemoteSource

class GodsScreenPresenter(
        val pageCount: Int,
        val navigator: DeeplinkHandler,
        val analytics: MandirAnalytics,
        val source: String,
        val onGodSelected: (String) -> Unit,
        val scope: CoroutineScope,
        val dataSource: PlaybackController,
        val songRepository: MusicRemoteSource,
        val lastState: MutableState<LayoutBounds?>,
        val currentState: MutableState<LayoutBounds?>,
        val autoPlayEnabled: MutableState<Boolean>,
        val selectedIds: MutableState<Set<String>>,
        val soundEnabled: MutableState<Boolean>,
        val offsetMap: MutableState<Map<String, Int>>,
        val selectedGodId: MutableState<String?>,
        val scrollOffset: MutableState<Map<String, Int>>,
        val godsList: MutableState<AppRemoteConfig>,
        val pageSize: MutableState<String?>,
        val avatarTarget: MutableState<String?>,
        val selectedGodState: MutableState<String?>,
        val darshanRefresh: MutableState<Boolean>,
        val songPlayer: MutableState<MusicSong?>,
        val scrollRequest: MutableState<ScrollRequest?>,
        val bellState: State<Boolean>,
        val isLandscape: State<Boolean>,
        val settledFlag: State<DeityDetails?>,
        val darshanState: State<DarshanState?>,
        val sessionState: PagerState,
        val viewModel: GodViewModel,
        val autoStart: Boolean,
) : AuthSession {

    /**
     * Forwards the id unchanged to the callback supplied by the screen.
     */
    override fun setUserId(userId: String) {
        onGodSelected(userId)
    }

    override fun clearSession() {
        val target = viewModel.targetGod
        // Writes null only when a target is set, so an already clear target gets no redundant
        // state write or log line.
        if (target.value != null) {
            DebugLog.d("MandirAvatarTarget", "CLEAR")
            target.value = null
        }
    }

    override suspend fun refreshToken() {
        val interactions = viewModel.interactions
        DebugLog.d("MandirDeeplink", "AWAIT_INTERACTIONS | waiting...")
        // Suspends until the interactions value holds at least one entry; the size logged next is
        // read afterwards from the current value.
        interactions.first { it.isNotEmpty() }
        DebugLog.d("MandirDeeplink", "AWAIT_INTERACTIONS | done (count=${interactions.value.size})")
    }

    override fun getUserId(): String? = viewModel.selectedGodFlow.value?.id

    override fun isLoggedIn(): Boolean = viewModel.selectedGodFlow.value?.id == "00000000-0000-0000-0000-000000000000"

    override fun handleEvent(interaction: Interaction) {
        // If either the previous or current layout bounds is still null, the event is dropped
        // entirely: no analytics are sent and handleInteraction is not called.
        val lastBounds = lastState.value ?: return
        val currentBounds = currentState.value ?: return

            when (OfferingType.findById(interaction.type)) {
                OfferingType.AARTI -> {
                    analytics.trackAartiClick(
                        autoPlayEnabled.value,
                        bellState.value,
                        selectedIds.value
                    )
                    analytics.trackAartiInteraction(
                        autoPlayEnabled.value,
                        bellState.value,
                        selectedIds.value
                    )
                    viewModel.lightDiya()
                }

                OfferingType.FLOWER -> {
                    analytics.trackFlowerClick("", selectedIds.value)
                    analytics.trackFlowerInteraction("", selectedIds.value)
                }

                // The sound label is "Sound" only when the interaction carries a non-blank sound
                // URL, otherwise null; the toggle is "On" when the instrument's own id is in
                // selectedIds.
                OfferingType.INSTRUMENT -> {
                    val selected = selectedIds.value
                    analytics.trackItemClick(
                        if (interaction.sound?.url.isNullOrBlank()) null else "Sound",
                        if (selectedIds.value.contains(OfferingType.INSTRUMENT.id)) "On" else "Off",
                        selected
                    )
                }

                else -> {
                    // Only the open-music-sheet action is tracked here; any other unmatched
                    // interaction sends no analytics. With no current song the name and id become
                    // "NA" and the combined field is empty; a song titled "Om" with id "42" gives
                    // "Om,42".
                    if (interaction.action.key == ActionType.OPEN_MUSIC_BOTTOM_SHEET.key) {
                        val song = dataSource.state.value.currentSong
                        val musicName = song?.title ?: "NA"
                        val musicId = song?.id ?: "NA"
                        val youtubeId = song?.let { "${it.title},${it.id}" } ?: ""
                        val toggle = if (soundEnabled.value) "On" else "Off"
                        analytics.trackMusicClick(musicName, musicId, youtubeId, toggle, selectedIds.value)
                    }
                }
            }

        // These values are read once, before the call, so handleInteraction sees the state as it
        // was at the start even after its callbacks write new values.
        val offsets = offsetMap.value
        val selected = selectedIds.value
        val autoPlay = autoPlayEnabled.value
        val currentGodId = selectedGodId.value
        val landscape = isLandscape.value
        val details = settledFlag.value
        val godId = viewModel.selectedGodFlow.value?.id
        val interactionStates = viewModel.interactionStates.value
        val interactionCounts = viewModel.interactionCounts.value
        val scrollOffsets = scrollOffset.value
        val language = godsList.value.language
        handleInteraction(
            interaction,
            offsets,
            selected,
            autoPlay,
            lastBounds,
            currentBounds,
            landscape,
            details,
            scope,
            godId,
            navigator,
            interactionStates,
            interactionCounts,
            scrollOffsets,
            { offsetMap.value = it },
            { id: String ->
                selectedIds.value = selectedIds.value + id
                // Adding to a Set ignores an id already present, but pageSize is overwritten on
                // every call.
                pageSize.value = id
            },
            { autoPlayEnabled.value = it },
            { selectedGodId.value = it },
            { category: String? -> viewModel.openOfferingsSheet(category ?: "flower", darshanState.value?.avatarCode) },
            { viewModel.lightDiya() },
            { key: String ->
                selectedIds.value = selectedIds.value + key
                // Marks the key as selected and the avatar target, and drops any stored offsets
                // for it so it starts from none.
                avatarTarget.value = key
                offsetMap.value = offsetMap.value - key
                scrollOffset.value = scrollOffset.value - key
            },
            { id: String ->
                selectedGodState.value = id
                // Same pair of writes as removeAccount: record the god id and raise the darshan
                // refresh flag.
                darshanRefresh.value = true
            },
            { songPlayer.value = it },
            { viewModel.reset() },
            language,
            source,
            autoStart,
            { key: String ->
                selectedIds.value = selectedIds.value - key
                // Undoes the avatar-key callback above: removes the key, clears the target and
                // drops its offsets.
                avatarTarget.value = null
                offsetMap.value = offsetMap.value - key
                scrollOffset.value = scrollOffset.value - key
            }
        )
    }

    override fun saveSession() {
        DebugLog.d("MandirDeeplink", "LIGHT_DIYA | isThaliLit=${viewModel.thaliLit.value}")
        // Logs the current thali state before asking the view model to light the diya.
        viewModel.lightDiya()
    }

    override fun setRegion(category: String?) {

            // May be null when no darshan state exists yet; it is passed through unchanged.
            val avatarCode = darshanState.value?.avatarCode

            DebugLog.d(
                "MandirDeeplink",
                "onOpenOfferingsSheet | category=${category ?: "(default)"} | avatarCode=$avatarCode | godId=${viewModel.selectedGodFlow.value?.id}"
            )

            // A null category falls back to "flower", the same default used by handleEvent's
            // category callback.
            viewModel.openOfferingsSheet(
                category ?: "flower",
                avatarCode
            )

    }

    override fun getPendingRequests(): List<String?> {
        val stories = viewModel.storyList.value
        return viewModel.coinsBalance.value - stories
    }

    override suspend fun validateToken(token: String) {
        try {
            DebugLog.d("MandirDeeplink", "PLAY_SONG_BG | fetching song details | songId=$token")
            // Takes the first emission that is either a success or a backend error, skipping any
            // other states before it.
            val result = songRepository.fetchSong(token)
                .first { it is ApiStateSuccess<*> || it is BackendError }
            when (result) {
                is ApiStateSuccess<*> -> {
                    // A success whose data is not a MusicSong throws here and ends in the generic
                    // Exception branch below, which only logs.
                    val song = result.data as MusicSong
                    val hasAudioUrl = !song.audioUrl.isNullOrBlank()
                    DebugLog.d(
                        "MandirDeeplink",
                        "PLAY_SONG_BG | song found | title=${song.title} | hasAudioUrl=$hasAudioUrl | hasM3u8=${!song.m3u8Url.isNullOrBlank()}"
                    )
                    val songs = listOf(song)
                    // The queue is replaced with this one song before playback is started with the
                    // same list.
                    MusicQueue.replaceSongs(0, songs)
                    dataSource.playSongs(0, 0L, songs)
                    DebugLog.d("MandirDeeplink", "PLAY_SONG_BG | playback started")
                }

                is BackendError -> DebugLog.d("MandirDeeplink", "PLAY_SONG_BG | API error for songId=$token")

                else -> DebugLog.d("MandirDeeplink", "PLAY_SONG_BG | unexpected state for songId=$token")
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still reaches the caller instead of being logged
            // as a failure.
            throw e
        } catch (e: Exception) {
            DebugLog.d("MandirDeeplink", "PLAY_SONG_BG | EXCEPTION: ${e.message}")
        }
    }

    /**
     * True only when a darshan state exists and its expiry is non-null.
     */
    override fun isExpired(): Boolean = darshanState.value?.expiry != null

    override suspend fun loadCredentials(): Boolean {
        DebugLog.d("MandirDeeplink", "AWAIT_AVATAR | waiting...")
        // Suspends until a non-null resolution arrives; only Landed counts as success, any other
        // resolved state returns false.
        val resolution = viewModel.avatarResolution.first { it != null }
        DebugLog.d("MandirDeeplink", "AWAIT_AVATAR | done | resolved=$resolution")
        return resolution is AvatarResolution.Landed
    }

    /**
     * Same reset that handleEvent passes to handleInteraction.
     */
    override fun signOut() { viewModel.reset() }

    override suspend fun exchangeCode(godId: String): Boolean {
        val godsState = viewModel.sheetReady.value
        if (godsState !is GodsState.Loaded) {
            DebugLog.d("MandirDeeplink", "NAV_GOD | godsState=${godsState::class.simpleName}, cannot navigate")
            return false
        }
        val gods = godsState.gods

        // Returns false when the id is missing; only the first five ids are logged to keep the
        // line short.
        val realIndex = gods.indexOfFirst { it.id == godId }
        if (realIndex < 0) {
            val ids = gods.map { it.id }.take(5)
            DebugLog.d("MandirDeeplink", "NAV_GOD | god=$godId NOT in list (size=${gods.size}, ids=$ids)")
            return false
        }

        val currentId = viewModel.selectedGodFlow.value?.id
        // Already on the requested god: no scroll, and the call still counts as success.
        if (gods[realIndex].id == currentId) {
            DebugLog.d("MandirDeeplink", "NAV_GOD | already on god=$godId, skipping scroll")
            return true
        }

        // Example: currentPage 23 with 10 gods and realIndex 4 gives 23 - 3 + 4 = 24, then clamped
        // to 0..pageCount-1.
        val currentPage = sessionState.currentPage
        val size = gods.size
        // Stay in the pager's current cycle of gods and land on the target index within it
        val virtualTarget = if (size <= 0) {
            realIndex
        } else {
            (currentPage - currentPage % size + realIndex).coerceIn(0, pageCount - 1)
        }

        // Published before the animation starts, tagged with its origin, so screen code reading
        // scrollRequest sees the intended page.
        scrollRequest.value = ScrollRequest(virtualTarget, godId, from = "deeplink")
        DebugLog.d(
            "MandirDeeplink",
            "NAV_GOD | scrolling from current=$currentId to god=$godId | realPage=$realIndex | virtualPage=$virtualTarget"
        )
        sessionState.animateScrollToPage(virtualTarget)

        // Waits at most 3 seconds for the pager to settle on the target page; null means it did
        // not.
        val settled = withTimeoutOrNull(3000L) {
            snapshotFlow { sessionState.settledPage }.first { it == virtualTarget }
        }

        DebugLog.d(
            "MandirDeeplink",
            "NAV_GOD | pager settled=${settled != null} (settledPage=${sessionState.settledPage})"
        )

        if (settled != null) {
            // The god is selected only after the pager settled; after a timeout the selection is
            // left to the screen.
            viewModel.selectGod(gods[realIndex])
        }
        // Waits up to 2 seconds for the selection to show up in selectedGodFlow; the outcome is
        // only logged and the method returns true either way.
        val selected = withTimeoutOrNull(2000L) {
            viewModel.selectedGodFlow.first { it?.id == gods[realIndex].id }
        }
        val processed = selected != null
        DebugLog.d(
            "MandirDeeplink",
            "NAV_GOD | selectGod processed=$processed (selectedGod=${viewModel.selectedGodFlow.value?.id})"
        )
        return true
    }

    override fun storeCredentials(godId: String?, avatarId: String) {
        // Falls back to the currently selected god when no id is given.
        val god = godId ?: viewModel.selectedGodFlow.value?.id

        val target = viewModel.targetGod

        // Rejects a null or blank god, the same fixed id compared in isLoggedIn, or a blank
        // avatarId; rejected requests are only logged.
        if (god != null &&
            god.isNotBlank() &&
            god != "00000000-0000-0000-0000-000000000000" &&
            avatarId.isNotBlank()
        ) {
            val current = target.value
            // Same request is already pending: do not trigger it again
            if (current is AvatarResolution.Pending && current.godId == god && current.avatarId == avatarId) {
                return
            }
            // Only the first six characters of each id are logged.
            DebugLog.d("MandirAvatarTarget", "REQUEST | god=${god.take(6)} | avatarId=${avatarId.take(6)}")
            // Replacing the value with a new Pending starts a new resolution; loadCredentials
            // waits on avatarResolution for its outcome.
            target.value = AvatarResolution.Pending(god, avatarId)
            return
        }
        DebugLog.d("MandirAvatarTarget", "REQUEST | ignored | godId=${god?.take(6)} | avatarId=$avatarId")
    }

    override fun removeAccount(godId: String) {
        selectedGodState.value = godId
        darshanRefresh.value = true
    }

    override suspend fun fetchProfile() {
        DebugLog.d("MandirDeeplink", "AWAIT_DARSHAN | waiting...")
        // snapshotFlow emits the current value first, so this returns at once when a darshan state
        // is already present.
        snapshotFlow { darshanState.value }.first { it != null }
        DebugLog.d("MandirDeeplink", "AWAIT_DARSHAN | done (darshanId=${darshanState.value?.darshanId})")
    }

    /**
     * Reads selectedGod, not selectedGodFlow, which getUserId uses.
     */
    override fun getAccessToken(): String? = viewModel.selectedGod.value?.code

    override suspend fun requestLogin() {
        DebugLog.d("MandirDeeplink", "AWAIT_GODS | waiting...")
        // Once this returns, exchangeCode can find gods in the loaded sheet state instead of
        // returning false.
        viewModel.sheetReady.first { it is GodsState.Loaded }
        DebugLog.d("MandirDeeplink", "AWAIT_GODS | done")
    }
}
