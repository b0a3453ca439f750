package util

import android.app.Activity
import android.os.Process

/**
 * Restarts the app's process after a change that every screen must see (the app's language): the
 * caller has already started the screen to show, which the system brings up in a new process once
 * this one ends.
 */
object ProcessRestarter {
    fun restart(activity: Activity) {
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
