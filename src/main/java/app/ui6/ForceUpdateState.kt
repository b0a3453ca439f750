package app.ui6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Title and message of the force-update dialog, taken from the remote config's app update entry.
 */
object ForceUpdateState {
    data class Content(val title: String, val message: String)

    val content: StateFlow<Content> = RemoteConfigLoader.config
        .map { Content(it.updateTitle, it.updateMessage) }
        .stateIn(
            CoroutineScope(Dispatchers.Default),
            SharingStarted.Eagerly,
            RemoteConfigLoader.config.value.let { Content(it.updateTitle, it.updateMessage) },
        )
}
