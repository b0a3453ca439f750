package tools

import app.navigation2.InteractionComponent as Interaction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import sound.SoundPlayer

/** Whether a tool's sound is playing. */
data class ToolPlayback(val isPlaying: Boolean = false, val toolId: String? = null)

/**
 * Plays the mandir home's tools: a tool's effect is its fx media, played through [soundPlayer]
 * when it is a sound; [playback] tells which tool plays.
 */
class ToolAnimationRepository(private val soundPlayer: SoundPlayer) {
    private val state = MutableStateFlow(ToolPlayback())
    val playback: StateFlow<ToolPlayback> = state.asStateFlow()

    private val finished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Tells that a navigation a tool started has ended. */
    val navigationFinished: SharedFlow<Unit> = finished.asSharedFlow()

    private var tools: List<Interaction> = emptyList()

    fun play(toolId: String) = play(toolId, tools, null, null)

    /** Plays [toolId]'s effect among [tools]; the Rive files draw its animation, not played here. */
    fun play(toolId: String, tools: List<Interaction>, toolsFile: ByteArray?, flowerFile: ByteArray?) {
        this.tools = tools
        val fx = tools.firstOrNull { (it.id ?: it.text) == toolId }?.fxMedia ?: return
        if (fx.type?.startsWith("audio") == true || fx.url.endsWith(".mp3") || fx.url.endsWith(".wav")) {
            soundPlayer.play(fx.url)
            state.value = ToolPlayback(true, toolId)
        }
    }

    fun stopAll() {
        soundPlayer.stop()
        state.value = ToolPlayback()
    }

    /** The tools' glow animation; this version names no file for it. */
    suspend fun loadGlowAnimation(): ByteArray? = null

    /** The coin-earned animation; this version names no file for it. */
    suspend fun loadCoinAnimation(): ByteArray? = null
}
