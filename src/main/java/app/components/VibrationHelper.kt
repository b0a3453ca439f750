/*
 * Gives a brief vibration through the device vibrator; a Compose helper returns a remembered
 * callback that triggers it with the current context.
 */
package app.components

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

object VibrationHelper {

    fun vibrateBriefly(context: Context) {
        // API 31 and up gets the default vibrator from VibratorManager; older versions use the
        // deprecated VIBRATOR_SERVICE.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                .defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        val duration = 35L
        // API 26 and up plays a 35 ms one-shot at default amplitude; older versions pass the
        // duration directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }
    }

    // Composable to create callback
    @Composable
    fun createVibrateCallback(): () -> Unit {
        val context = LocalContext.current
        // The same VibrateCallback is reused across recompositions until the context changes.
        return remember(context) { VibrateCallback(context) }
    }
}

class VibrateCallback(private val context: Context) : () -> Unit {
    override fun invoke() {
        VibrationHelper.vibrateBriefly(context)
    }
}
