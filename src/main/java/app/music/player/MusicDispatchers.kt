package app.music.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide scope for music and alarm work that must outlive any screen (the library module
 * launches the old-alarm migration on it without awaiting it). A SupervisorJob keeps one failed
 * job from cancelling the others.
 */
object MusicDispatchers {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
