/*
 * Restarts the shared player on a tool's audio URL. When the tool's category has a matching base
 * interaction, it adds that item's id to the active ids so the item glows. Nothing happens without
 * a player, and mode picks which routine syncs the active ids before the id is added.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics8.VideoPlayer
import app.navigation2.Interaction

class ToolAudioStarter(
    // 0 uses ConnectivityKeys.syncActiveIds, any other value uses syncToolState
    private val mode: Int,
    private val audioUrl: String,
    private val categoryCode: String,
    private val player: MutableState<VideoPlayer?>,
    private val currentUrl: MutableState<String?>,
    private val tools: State<List<Interaction>>,
    private val allTools: State<List<Interaction>>,
    private val activeIdsState: MutableState<Set<String>>,
    private val activeIdsFlow: MutableState<Set<String>>,
) {

    fun start() {
        // Stop any previous audio
        player.value?.apply {
            stop()
            setUrl(url = audioUrl)
            play()
        } ?: return

        currentUrl.value = audioUrl
        logTagged(tag = "ToolActionFlow", message = "[5] Audio STARTED: url=${audioUrl.take(50)}")

        // Glow the base interaction for this category (flower / instrument)
        val t = tools.value
        // allTools comes first in the search, so a match there wins when both lists hold the
        // category.
        val baseInteraction = (allTools.value + t)
            .firstOrNull { it.categoryCode == categoryCode }

        // Only kept when a matching interaction exists
        val baseInteractionId = when (categoryCode) {
            "flower" -> PoojaItem.FLOWER.id
            "instrument" -> PoojaItem.INSTRUMENT.id
            else -> null
        }?.takeIf { baseInteraction != null }

        // Categories other than flower and instrument, or a category with no matching interaction,
        // leave the active ids untouched.
        if (baseInteractionId != null) {
            when (mode) {
                0 -> {
                    // Both branches sync first and then add the base id, so the glow is added on
                    // top of the synced set.
                    ConnectivityKeys.syncActiveIds(activeIdsState, activeIdsFlow)
                    activeIdsState.value = activeIdsState.value + baseInteractionId
                }

                else -> {
                    syncToolState(activeIdsState, activeIdsFlow)
                    activeIdsState.value = activeIdsState.value + baseInteractionId
                }
            }
        }

        // urlsMatch compares the base interaction's banner URL with the audio URL. It is false
        // whenever no base interaction was found.
        logTagged(
            tag = "MandirGlow", message = "tool_audio_selected"
                    + " | categoryCode=$categoryCode"
                    + " | toolAudioUrl=${audioUrl.take(40)}"
                    + " | baseInteractionFxUrl=${baseInteraction?.banner?.url?.take(40)}"
                    + " | urlsMatch=${baseInteraction?.banner?.url == audioUrl}"
                    + " | baseInteractionIdAddedToActiveIds=$baseInteractionId"
        )
    }
}
