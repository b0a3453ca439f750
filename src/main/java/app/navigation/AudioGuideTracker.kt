/*
 * Turns audio player events into Lanvomex analytics calls. Each handler builds an AudioGuideInfo
 * for the current guide through createInfo. It then hands that info and the event's value to
 * trackEvent under the audio guide widget, and the block fills the event map.
 */
package app.navigation

import androidx.room.p0_2
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import app.lorsanix.detail.FileLoadStatus
import app.lorsanix.detail.PlayerAction
import app.lorsanix.detail.StartMode
import app.lanvomex.model.AudioGuidePayload

class AudioGuideTracker(
    val analytics: LanvomexAnalytics,
    val payload: AudioGuidePayload,
    val language: String?,
) {
    var playMode: StartMode = StartMode.AUTO

    fun createInfo(durationMs: Long): AudioGuideInfo =
        AudioGuideInfo(
            durationMs = durationMs,
            id = payload.id,
            language = language,
            date = p0_2.V(),
        )

    fun onControlClick(control: PlayerAction, positionMs: Long, totalDurationMs: Long) {
        val info = createInfo(totalDurationMs)
        val value = control.value
        analytics.trackEvent(
            Widget.AUDIO_GUIDE,
            Action.CLICK,
            block = AudioClickLambda(value, analytics, info, positionMs, 1),
        )
    }

    fun onFailure(reason: FileLoadStatus) {
        // A failure reports a duration of 0, so the info carries no length for this event.
        val info = createInfo(0L)
        val value = reason.value
        analytics.trackEvent(
            Widget.AUDIO_GUIDE,
            Action.FAILED,
            block = AudioFailureLambda(value, analytics, info, 0),
        )
    }
}
