/*
 * Implements AuthSession by mapping its methods onto mandir screen actions: selecting gods,
 * requesting avatars, lighting the thali, opening offerings, playing a song and scrolling the god
 * pager. It keeps no state of its own; it reads and writes Compose state holders and the
 * TaskGodViewModel passed in by the caller. Several suspend methods wait on a flow or snapshotFlow
 * until a condition holds (interactions non-empty, gods loaded, avatar resolved, darshan present,
 * avatarTargetState true), so a caller can order its steps by awaiting them first. handleEvent
 * logs analytics by offering type and then passes a snapshot of the shared state plus write-back
 * lambdas to handleInteractionClick.
 */
package mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.fennevia.common.navigation.DeeplinkHandler as AppNavigator
import app.ui6.ActionType
import common.ApiError
import common.ApiSuccess
import common.ScreenConfig
import darshan.Darshan
import godviewmodel.AvatarRequested
import godviewmodel.AvatarResolved
import godviewmodel.GodsLoaded
import mandir.TaskGodViewModel
import gods.GodConfig
import app.navigation2.Interaction
import interactionconfig.InteractionConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.music.player.PlaybackController
import player.PlaylistUtils
import app.flow6.MusicRemoteSource
import app.auth2.AuthSession

/**
 * Every constructor value is a collaborator or a state holder owned by the caller, so each write
 * made here is seen by anyone else reading the same holder. pageCount is the total number of pager
 * pages and bounds the target page in exchangeCode.
 */
class DeeplinkHandler(
    val pageCount: Int,
    val hasSelectedGod: AppNavigator,
    val analytics: MandirAnalytics,
    val handleInteraction: String,
    val onSelect: (String) -> Unit,
    val currentGodId: CoroutineScope,
    val awaitInteractions: PlaybackController,
    val songRepository: MusicRemoteSource,
    val logDiyaLit: MutableState<InteractionConfig?>,
    val currentGodState: MutableState<InteractionConfig?>,
    val combinedGods: MutableState<Boolean>,
    val interactionsState: MutableState<Set<String>>,
    val awaitAvatar: MutableState<Boolean>,
    val mapState: MutableState<Map<String, Boolean>>,
    val startNavigation: MutableState<String>,
    val bucketsState: MutableState<Map<String, Int>>,
    val awaitDarshan: MutableState<ScreenConfig>,
    val listState: MutableState<String?>,
    val tasksState: MutableState<Set<String>>,
    val avatarState: MutableState<String?>,
    val godsState: MutableState<Boolean>,
    val pageState: MutableState<Boolean>,
    val titleState: MutableState<String>,
    val avatarLoadedState: MutableState<Boolean>,
    val avatarTargetState: MutableState<Boolean>,
    val pagerController: MutableState<GodScrollRequest?>,
    val scrollRequest: State<Boolean>,
    val hasAvatarUrl: State<Boolean>,
    val boolState: State<GodConfig?>,
    val requestAvatar: State<Darshan?>,
    val awaitGods: PagerState,
    val emitEvent: TaskGodViewModel,
    val awaitTasks: Boolean
) : AuthSession {

    override fun setUserId(godId: String) {
        onSelect(godId)
    }

    override fun clearSession() {
        // Clearing avatarTarget means a later storeCredentials call with the same god and avatar
        // ids is no longer treated as a repeat and writes a new request.
        emitEvent.avatarTarget.value = null
    }

    override suspend fun refreshToken() {
        logDebug(TAG, "AWAIT_INTERACTIONS | waiting...")
        // Suspends with no timeout until interactions yields a non-empty value, so the wait ends
        // only on that emission or on cancellation of the caller.
        emitEvent.interactions.first { it.isNotEmpty() }
        logDebug(TAG, "AWAIT_INTERACTIONS | done (count=${emitEvent.interactions.value.size})")
    }

    override fun getUserId(): String? {
        return emitEvent.selectedGod.value?.id
    }

    override fun isLoggedIn(): Boolean {
        // Returns true only when the selected god's id equals this fixed id; with no selected god
        // the comparison is null against a string and gives false.
        return emitEvent.selectedGod.value?.id ==
            "00000000-0000-0000-0000-000000000000"
    }

    override fun handleEvent(
        interaction: Interaction
    ) {
        // Both configurations must be available before an interaction is handled.
        val primaryConfig = logDiyaLit.value ?: return
        val secondaryConfig = currentGodState.value ?: return
        // An id that findById does not match falls to the else branch, which logs only for the
        // music-sheet action; every interaction that passes both config checks still reaches
        // handleInteractionClick.
        val offeringType = OfferingType.findById(interaction.offeringId)
        when (offeringType) {
            OfferingType.INSTRUMENT -> {
                val selectedIds = interactionsState.value
                // The category is "Sound" when the interaction carries a non-blank media URL and
                // null otherwise, including when media itself is null.
                val category = if (!interaction.media?.url.isNullOrBlank()) "Sound" else null
                // The On/Off value depends on whether the INSTRUMENT offering id itself is in the
                // interactions set, not on the clicked interaction.
                analytics.logInstrumentClick(
                    category,
                    if (interactionsState.value
                            .contains(OfferingType.INSTRUMENT.id)
                    ) "On" else "Off",
                    selectedIds
                )
            }
            OfferingType.DECORATION -> {
                analytics.logDecorationClick(
                    "",
                    interactionsState.value
                )
                analytics.logDecorationApplied(
                    "",
                    interactionsState.value
                )
            }
            OfferingType.DIYA -> {
                analytics.logDiyaClick(
                    combinedGods.value,
                    scrollRequest.value,
                    interactionsState.value
                )
                // Both diya events read their values before setThaliLit runs, so they record the
                // state from before the thali is lit.
                analytics.logDiyaLight(
                    combinedGods.value,
                    scrollRequest.value,
                    interactionsState.value
                )
                emitEvent.setThaliLit()
            }
            else -> {
                when (interaction.action.key) {
                    ActionType.OPEN_MUSIC_BOTTOM_SHEET.key -> {
                        // With no current song, title and artist go out as "NA" and the combined
                        // value as ""; a song titled T by artist A gives "T,A".
                        val currentSong = awaitInteractions.state.value.currentSong
                        analytics.logMusicSheetOpened(
                            currentSong?.title ?: "NA",
                            currentSong?.artist ?: "NA",
                            currentSong?.let {
                                "${it.title},${it.artist}"
                            } ?: "",
                            if (awaitAvatar.value) "On" else "Off",
                            interactionsState.value
                        )
                    }
                }
            }
        }
        // Arguments are positional, so their order must match the callee's parameter list. The
        // plain values are read once here, while the lambdas write back into the shared holders
        // when the callee invokes them.
        handleInteractionClick(
            interaction,
            mapState.value,
            interactionsState.value,
            combinedGods.value,
            primaryConfig,
            secondaryConfig,
            hasAvatarUrl.value,
            boolState.value,
            currentGodId,
            emitEvent.selectedGod.value?.id,
            hasSelectedGod,
            emitEvent.audioOverrides.value,
            emitEvent.riveOverrides.value,
            bucketsState.value,
            { mapState.value = it },
            { id: String ->
                interactionsState.value = interactionsState.value + id
                listState.value = id
            },
            { combinedGods.value = it },
            { startNavigation.value = it },
            { category: String -> emitEvent.openOfferings(category, requestAvatar.value?.avatarCode) },
            { emitEvent.selectGod(it) },
            { id: String ->
                interactionsState.value = interactionsState.value + id
                mapState.value = mapState.value + (id to true)
                bucketsState.value = bucketsState.value + (id to 1)
                tasksState.value = tasksState.value + id
            },
            { godId: String ->
                avatarState.value = godId
                godsState.value = true
            },
            { pageState.value = it },
            { emitEvent.handleMainGesture() },
            awaitDarshan.value.label,
            handleInteraction,
            awaitTasks,
            { id: String ->
                interactionsState.value = interactionsState.value - id
                mapState.value = mapState.value - id
                bucketsState.value = bucketsState.value - id
                tasksState.value = tasksState.value - id
            }
        )
    }

    override suspend fun ensureAuthorized(): Boolean {
        logDebug(TAG, "AWAIT_TASKS | waiting...")
        // Waits until avatarTargetState becomes true. It has no timeout, so the method returns
        // only true or never returns.
        snapshotFlow { avatarTargetState.value }.first { it }
        logDebug(TAG, "AWAIT_TASKS | done")
        return true
    }

    override fun saveSession() {
        logDebug(TAG, "LIGHT_DIYA | isThaliLit=${emitEvent.isThaliLit.value}")
        // Calls setThaliLit whatever the current isThaliLit value is.
        emitEvent.setThaliLit()
    }

    override fun setRegion(code: String?) {
        val avatarCode = requestAvatar.value?.avatarCode
        val category = code ?: "(default)"
        logDebug(
            TAG,
            "onOpenOfferingsSheet | category=$category | avatarCode=$avatarCode | godId=${emitEvent.selectedGod.value?.id}"
        )
        // A null code opens the "flower" category. The avatar code comes from the current darshan
        // and is null when no darshan is set.
        emitEvent.openOfferings(code ?: "flower", avatarCode)
    }

    override fun getPendingRequests(): List<Any> {
        // Builds a new list from the current sharedDarshans value followed by the email value;
        // neither source is changed.
        return emitEvent.let {
            it.sharedDarshans.value.plus(
                it.email.value
            )
        }
    }

    override suspend fun validateToken(token: String) {
        try {
            logDebug(TAG, "PLAY_SONG_BG | fetching song details | songId=$token")
            // Emissions that are neither ApiSuccess nor ApiError are skipped, so the call suspends
            // until the request succeeds or fails.
            val result = songRepository.getSongDetails(token)
                .first { it is ApiSuccess || it is ApiError }
            when (result) {
                is ApiSuccess -> {
                    val song = result.data
                    val hasAudioUrl = !song.audioUrl.isNullOrBlank()
                    logDebug(
                        TAG,
                        "PLAY_SONG_BG | song found | title=${song.title} | hasAudioUrl=$hasAudioUrl | hasM3u8=" +
                            !song.m3u8Url.isNullOrBlank()
                    )
                    // Builds a one-song queue and starts it at index 0, position 0 ms, replacing
                    // whatever the player was queued to play.
                    val songs = listOf(song)
                    PlaylistUtils.checkIndex(0, songs)
                    awaitInteractions.playQueue(0, 0L, songs)
                    logDebug(TAG, "PLAY_SONG_BG | playback started")
                }
                is ApiError -> logDebug(TAG, "PLAY_SONG_BG | API error for songId=$token")
                else -> logDebug(TAG, "PLAY_SONG_BG | unexpected state for songId=$token")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(TAG, "PLAY_SONG_BG | EXCEPTION: ${e.message}")
        }
    }

    override fun isExpired(): Boolean {
        // True when the current darshan has audio; false when there is no darshan or its audio is
        // null.
        return requestAvatar.value?.audio != null
    }

    override suspend fun loadCredentials(): Boolean {
        // Waits for the first non-null avatar state. It returns true only for AvatarResolved; any
        // other non-null state returns false.
        val avatar = emitEvent.resolvedAvatar.first { it != null }
        logDebug(TAG, "AWAIT_AVATAR | done | resolved=$avatar")
        return avatar is AvatarResolved
    }

    override fun onReset() {
        titleState.value = "Deeplink"
        avatarLoadedState.value = true
    }

    override fun signOut() {
        emitEvent.handleMainGesture()
    }

    override suspend fun exchangeCode(
        code: String
    ): Boolean {
        // Fails fast instead of waiting when gods are not loaded; awaiting requestLogin first
        // avoids this result.
        val godsValue = emitEvent.godsState.value
        if (godsValue !is GodsLoaded) {
            logDebug(TAG, "NAV_GOD | godsState=${godsValue::class.simpleName}, cannot navigate")
            return false
        }
        val gods = godsValue.gods
        // realPage is the god's index in the loaded list and is -1 when the id is absent.
        val realPage = gods.indexOfFirst { it.id == code }
        if (realPage < 0) {
            logDebug(
                TAG,
                "NAV_GOD | god=$code NOT in list (size=${gods.size}, ids=${gods.map { it.id }.take(5)})"
            )
            return false
        }
        val currentId = emitEvent.selectedGod.value?.id
        // An already selected god returns true without scrolling or reselecting.
        if (gods[realPage].id == currentId) {
            logDebug(TAG, "NAV_GOD | already on god=$code, skipping scroll")
            return true
        }
        // The pager repeats the god list, so stay in the cycle of the current page.
        val currentPage = awaitGods.currentPage
        val size = gods.size
        // Example: with 5 gods, currentPage 12 and realPage 3, the target is 12 - 2 + 3 = 13, then
        // clamped to between 0 and pageCount - 1.
        val virtualPage = if (size <= 0) {
            realPage
        } else {
            (currentPage - currentPage % size + realPage).coerceIn(0, pageCount - 1)
        }
        // The request is published before the scroll starts, so readers of pagerController see the
        // target page, the god id and the "deeplink" source while the animation runs.
        pagerController.value = GodScrollRequest(virtualPage, code, "deeplink")
        logDebug(
            TAG,
            "NAV_GOD | scrolling from current=$currentId to god=$code | realPage=$realPage | virtualPage=$virtualPage"
        )
        awaitGods.animateScrollToPage(virtualPage)
        // Waits up to 3000 ms for the pager to settle on the target page. If it times out, or the
        // pager settles elsewhere, selectGod is not called.
        val settled = withTimeoutOrNull(3000L) {
            snapshotFlow { awaitGods.settledPage }.first { it == virtualPage }
        }
        logDebug(TAG, "NAV_GOD | pager settled=${settled != null} (settledPage=${awaitGods.settledPage})")
        if (settled != null) {
            emitEvent.selectGod(gods[realPage])
        }
        // Waits up to 2000 ms for the selection to match, even when the pager did not settle. The
        // result is only logged, so true here means the god was in the list, not that it became
        // selected.
        val selected = withTimeoutOrNull(2000L) {
            emitEvent.selectedGod.first { it?.id == gods[realPage].id }
        }
        val processed = selected != null
        logDebug(
            TAG,
            "NAV_GOD | selectGod processed=$processed (selectedGod=${emitEvent.selectedGod.value?.id})"
        )
        return true
    }

    override fun storeCredentials(godId: String?, avatarId: String) {
        // A null godId falls back to the currently selected god.
        val targetGodId = godId ?: emitEvent.selectedGod.value?.id
        val avatarTarget = emitEvent.avatarTarget
        // The request is ignored without notice when the target is blank or null, equals the fixed
        // id, or avatarId is blank.
        if (!targetGodId.isNullOrBlank() &&
            targetGodId != "00000000-0000-0000-0000-000000000000" &&
            !avatarId.isBlank()
        ) {
            val current = avatarTarget.value
            // Asking again for the same pending god and avatar pair returns early and leaves
            // avatarTarget untouched.
            if (current is AvatarRequested &&
                current.godId == targetGodId &&
                current.avatarId == avatarId
            ) {
                return
            }
            logDebug(
                "MandirExperimentViewModel",
                "AVATAR_TARGET | request | god=${targetGodId.take(6)} | avatarId=${avatarId.take(6)}"
            )
            avatarTarget.value = AvatarRequested(targetGodId, avatarId)
        }
    }

    override fun removeAccount(godId: String) {
        // Same writes as the lambda handleEvent passes at the avatar-state position.
        avatarState.value = godId
        godsState.value = true
    }

    override suspend fun fetchProfile() {
        logDebug(TAG, "AWAIT_DARSHAN | waiting...")
        // Waits with no timeout until a darshan is present.
        snapshotFlow { requestAvatar.value }.first { it != null }
        logDebug(TAG, "AWAIT_DARSHAN | done (darshanId=${requestAvatar.value?.darshanId})")
    }

    override fun getAccessToken(): String? {
        // Returns the focused god's name, which can differ from the selected god used by
        // getUserId; null when no god is focused.
        return emitEvent.focusedGod.value?.name
    }

    override suspend fun requestLogin() {
        logDebug(TAG, "AWAIT_GODS | waiting...")
        // Waits with no timeout for GodsLoaded, the state exchangeCode requires before it can
        // navigate.
        emitEvent.godsState.first { it is GodsLoaded }
        logDebug(TAG, "AWAIT_GODS | done")
    }

    // Intentionally empty: these messages are not emitted.
    private fun logDebug(tag: String, message: String) {
    }

    private companion object {
        /**
         * Tag for every logDebug call in this class except storeCredentials, which passes its own
         * tag.
         */
        const val TAG = "MandirTaskDeeplink"
    }
}
