package com.fennevia.features.music.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.content.ContextCompat

/**
 * Woken by AlarmScheduler's entry when a song alarm is due: holds a wake lock so the phone stays
 * awake until the ringing service has started (the service, or the alarm screen's dismissal,
 * releases it), and starts AlarmForegroundService with the alarm id.
 */
class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val alarmId = intent.getIntExtra(EXTRA_ALARM_ID, -1)
        if (alarmId < 0) return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fennevia:music_alarm").apply {
            acquire(WAKE_LOCK_TIMEOUT_MS)
        }
        val serviceIntent = Intent(context, AlarmForegroundService::class.java)
            .putExtra(EXTRA_ALARM_ID, alarmId)
        ContextCompat.startForegroundService(context, serviceIntent)
    }

    companion object {
        const val EXTRA_ALARM_ID = "extra_alarm_id"

        // Long enough for the service to start and prepare the song; released earlier when done.
        private const val WAKE_LOCK_TIMEOUT_MS = 60_000L

        @JvmField
        var wakeLock: PowerManager.WakeLock? = null
    }
}
