package app.dorretro

import app.dispatch2.j_2

/**
 * Mode 0 pauses task audio when music starts playing;
 * any other mode clears the task queue when the language changes.
 */
class DorreTroCollector(
    private val controller: DorreTroController,
    private val mode: Int
) : j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the flow emits anything other than a Boolean.
                if (value as Boolean) {
                    if (controller.uiState.value.isPlaying) {
                        controller.withMediaController(PlaybackLambda(controller, StartMode.AUTO, 2))
                    }
                    // This is sent on every true value, whether or not task audio was playing.
                    controller.sendDelayedAction(7821)
                }
            }
            else -> {
                // An empty queue is left alone, so a language change before any clips load does
                // nothing.
                if (controller.clips.isNotEmpty()) {
                    controller.reset(StartMode.AUTO)
                }
            }
        }
    }
}
