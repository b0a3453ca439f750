/*
 * Handles a Rive load error by logging the key and a shortened URL, then resetting the rive,
 * artboard, state machine and ready states for that key.
 */
package app.mandir

import androidx.compose.runtime.MutableState as MutableState2
import app.rive.RiveSource

class RiveErrorHandler(

    private val key: String,

    private val riveSource: RiveSource,

    private val riveState: MutableState2<*>,

    private val artboardState: MutableState2<String?>,

    private val stateMachineState: MutableState2<String?>,

    private val readyState: MutableState2<Boolean>,

    private val variant: Int

) : (Exception) -> Unit {

    override fun invoke(e: Exception) {

        // At most 40 characters of the URL are kept for the log, and shorter URLs are kept whole.
        val path = riveSource.url.take(40)

        DeeplinkLog.log("ToolActionFlow", "[Rive] onError: key=$key, url=$path, error=${e.message}")

        DeeplinkLog.log("MandirGlow", "rive_onError | id=$key | clearing")

        // Variant 0 clears through CardListResult and any other value through GodsScreenHelpers,
        // with the same arguments.
        if (variant == 0) {

            CardListResult.clearRiveState(riveState, artboardState, stateMachineState, readyState, key)

        } else {

            GodsScreenHelpers.clearRiveState(riveState, artboardState, stateMachineState, readyState, key)

        }

    }

}
