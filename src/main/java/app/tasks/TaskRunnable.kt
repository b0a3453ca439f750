package app.tasks

import app.analytics8.VideoPlayer

/**
 * A main-thread job posted by its owner; kind picks the job and target is cast to the type that job
 * expects (kind 17: the [VideoPlayer] position poller, as in app/task/TaskRunner.java).
 */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            17 -> {
                val videoPlayer = target as VideoPlayer
                val player = videoPlayer.player
                // A player released since the last tick stops the polling loop.
                if (player.isReleased) {
                    return
                }
                videoPlayer._currentPosition.value = player.currentPosition
                // Reposts itself every 100 ms, publishing the position about ten times a second
                // until the player is released.
                videoPlayer.mainHandler.postDelayed(this, 100L)
            }
        }
    }
}
