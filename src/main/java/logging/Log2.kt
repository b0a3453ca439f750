package logging

import android.util.Log

/**
 * The logger of the CAM analytics code: the message comes first, then the category that becomes
 * the logcat tag ("CAM" unless given); [error] takes the cause instead of a category.
 */
object Log2 {
    private const val DEFAULT_CATEGORY = "CAM"

    fun debug(message: String, category: String = DEFAULT_CATEGORY) {
        Log.d(category, message)
    }

    fun log(message: String, category: String = DEFAULT_CATEGORY) = debug(message, category)

    fun info(message: String, category: String = DEFAULT_CATEGORY) {
        Log.i(category, message)
    }

    fun warn(message: String, category: String = DEFAULT_CATEGORY) {
        Log.w(category, message)
    }

    fun error(message: String, throwable: Throwable? = null, category: String = DEFAULT_CATEGORY) {
        Log.e(category, message, throwable)
    }
}
