package logging

import android.util.Log

/**
 * The app's logger. Messages go to logcat under the tag set with [tag] (or the one passed with the
 * message), "AppLogger" otherwise. [tree], [logger], [instance] and [log] are the names the
 * callers reach it by.
 */
object AppLogger {
    private const val DEFAULT_TAG = "AppLogger"

    @Volatile
    private var currentTag: String = DEFAULT_TAG

    val tree: AppLogger get() = this
    val logger: AppLogger get() = this
    val instance: AppLogger get() = this
    val log: AppLogger get() = this

    /** Sets the tag for the messages that follow. */
    fun tag(tag: String): AppLogger {
        currentTag = tag
        return this
    }

    fun log(message: Any?) = d(currentTag, message)
    fun message(message: Any?) = d(currentTag, message)
    fun log(tag: String, message: Any?) = d(tag, message)

    fun d(message: Any?) = d(currentTag, message)
    fun d(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    fun debug(message: Any?) = d(currentTag, message)
    fun debug(tag: String, message: Any?) = d(tag, message)

    fun i(tag: String, message: Any?) {
        Log.i(tag, message.toString())
    }

    fun w(tag: String, message: Any?) {
        Log.w(tag, message.toString())
    }

    fun info(message: Any?) = i(currentTag, message)
    fun info(tag: String, message: Any?) = i(tag, message)

    fun e(message: Any?) = e(currentTag, message)
    fun e(tag: String, message: Any?) {
        Log.e(tag, message.toString())
    }

    fun error(message: Any?) = e(currentTag, message)
    fun logError(message: Any?) = e(currentTag, message)
    fun loge(message: Any?) = e(currentTag, message)
    fun logThis(message: Any?) = e(currentTag, message)
    fun recordException(message: Any?) = e(currentTag, message)
}
