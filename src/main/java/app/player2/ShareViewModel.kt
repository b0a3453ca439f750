package app.player2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import player.ShareCompleted
import player.ShareIdle
import player.ShareInProgress
import player.ShareState

/**
 * Shares a video as text: the share message, the video's title and its URL, through the system
 * share sheet. [shareState] is in progress while the sheet is being opened and completed once it
 * was handed to the system; the screen puts it back to idle with [resetShareState].
 */
class ShareViewModel(private val context: Context) : ViewModel() {
    private val _shareState = MutableStateFlow<ShareState>(ShareIdle)
    val shareState: StateFlow<ShareState> = _shareState.asStateFlow()

    fun share(videoUrl: String, title: String, shareText: String) {
        if (_shareState.value is ShareInProgress) return
        _shareState.value = ShareInProgress
        val text = listOf(shareText, title, videoUrl).filter { it.isNotBlank() }.joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        _shareState.value = ShareCompleted
    }

    fun resetShareState() {
        _shareState.value = ShareIdle
    }
}
