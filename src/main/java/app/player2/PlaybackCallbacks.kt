/*
 * Kind 0 returns an OptionListPayload built from the controller and 14; any other kind seeks the
 * controller to the Long argument and returns Unit.
 */
package app.player2

import app.options.OptionListPayload

class PlaybackCallbacks(val controller: ExoPlayerWrapper, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (this.kind) {
            0 -> OptionListPayload(this.controller, 14)
            else -> {
                this.controller.seekTo(p0 as Long)
                Unit
            }
        }
    }
}
