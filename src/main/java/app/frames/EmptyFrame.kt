/*
 * Frame holding only screen metadata; its timestamp goes to AlarmStore.
 */
package app.frames

import screen.AlarmStore
import screen.ScreenMetadata

class EmptyFrame(
    timestamp: Long,
    override val screenMetadata: ScreenMetadata
) : AlarmStore(timestamp), Frame
