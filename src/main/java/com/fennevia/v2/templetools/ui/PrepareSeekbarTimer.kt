/*
 * Count-down timer that copies the player's position to the sheet every 100 ms. It updates the
 * seek bar and the remaining-time label and stores the position in the sheet's pendingMillis. Once
 * playback has ended, a tick passes control to onFinish. That method restarts the sheet's timer
 * while the player is still playing, and otherwise resets pendingMillis to zero.
 */
package com.fennevia.v2.templetools.ui

import android.os.CountDownTimer
import android.widget.SeekBar
import com.google.android.exoplayer2.Player
import logging.AppLogger
import java.util.concurrent.TimeUnit

/*TIME related*/
/*Used for updating progress bar every 100 ms*/
class PrepareSeekbarTimer(
    private val duration: Long,
    private val sheet: TempleToolsBottomSheet,
    private val seekBar: SeekBar
) :
    CountDownTimer(duration, 100) {
    override fun onTick(millisUntilFinished: Long) {
        sheet.simpleExoPlayer?.let {
            if (it.playbackState == Player.STATE_ENDED) {
                // Returning here skips the progress update for this tick.
                this@PrepareSeekbarTimer.onFinish()
                return
            }
        }

        sheet.simpleExoPlayer?.let {
            val currentPos = it.currentPosition
            val totalDuration = duration
            // Progress is a whole percentage of duration: 30000 ms into a 120000 ms video gives
            // 25.
            sheet.currentProgress = ((currentPos.toFloat() / totalDuration.toFloat()) * 100).toInt()

            sheet.pendingMillis = currentPos

            AppLogger.log("ProgressTest: ${sheet.currentProgress} MUF:$currentPos D:$totalDuration" )

            seekBar.progress = sheet.currentProgress
            val remainingMillis = duration - currentPos
            // Time left is shown as minutes:seconds, so 90000 ms remaining gives 1:30.
            sheet.binding.tvVideoTime.text = "${TimeUnit.MILLISECONDS.toMinutes(remainingMillis)}:${TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60}"
        }
    }

    override fun onFinish() {
        if (sheet.simpleExoPlayer?.isPlaying == true) {
            // This restarts the timer held in the sheet's countDownTimer, which may be a different
            // instance from this one.
            sheet.countDownTimer?.start()
        } else {
            sheet.pendingMillis = 0L
        }
    }
}
