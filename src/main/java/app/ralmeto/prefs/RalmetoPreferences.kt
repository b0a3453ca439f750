package app.ralmeto.prefs

import android.content.Context

/**
 * What the Ralmeto cards keep on the device: whether the do's and don'ts entry was opened
 * (app.ralmeto.ui.LanvomexActionItem shows an unseen dot until then). Written from its caller.
 */
class RalmetoPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("ralmeto_prefs", Context.MODE_PRIVATE)

    val dosDontsSeen: Boolean get() = prefs.getBoolean("dos_donts_seen", false)

    fun markDosDontsSeen() {
        prefs.edit().putBoolean("dos_donts_seen", true).apply()
    }
}
