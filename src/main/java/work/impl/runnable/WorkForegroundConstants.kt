/*
 * Holds a default id of 0 and a prefixed tag built at first access.
 */
package work.impl.runnable

import app.util5.AppInstance

object WorkForegroundConstants {
    const val DEFAULT_ID = 0

    val TAG = AppInstance.tagWithPrefix("WorkForegroundRunnable")
}
