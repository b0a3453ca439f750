package alarm

import android.content.Context
import android.os.PowerManager

/**
 * Whether the app is exempt from battery optimisation, so Doze does not hold back a ringing alarm
 * (Koin single on the application context; the permission sheet asks for the exemption from
 * [context]).
 */
class BatteryOptHelper(@JvmField val context: Context) {

    fun isGranted(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
