package logging

import android.util.Log

/**
 * The logger of the CAM analytics code: the message comes first, then the logcat tag ("CAM"
 * unless given); [error] takes the cause before the tag.
 */
object Log2 {
    private const val DEFAULT_CATEGORY = "CAM"

    fun debug(message: String, tag: String = DEFAULT_CATEGORY) {
        Log.d(tag, message)
    }

    fun log(message: String, tag: String = DEFAULT_CATEGORY) = debug(message, tag)

    fun info(message: String, tag: String = DEFAULT_CATEGORY) {
        Log.i(tag, message)
    }

    fun warn(message: String, tag: String = DEFAULT_CATEGORY) {
        Log.w(tag, message)
    }

    fun error(message: String, throwable: Throwable? = null, tag: String = DEFAULT_CATEGORY) {
        Log.e(tag, message, throwable)
    }

    /** Short names of [debug], [info] and [error], as the Mixpanel client calls them. */
    fun d(message: String, tag: String = DEFAULT_CATEGORY) = debug(message, tag)

    fun i(message: String, tag: String = DEFAULT_CATEGORY) = info(message, tag)

    fun e(message: String, throwable: Throwable? = null, tag: String = DEFAULT_CATEGORY) = error(message, throwable, tag)
}
