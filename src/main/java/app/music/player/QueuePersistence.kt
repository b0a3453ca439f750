/*
 * Keeps a cleared-at timestamp in a small text file next to the saved queue JSON, so clearing
 * removes the queue and records when it happened.
 */
package app.music.player

import android.content.Context
import java.io.File
import kotlinx.serialization.json.Json

internal object QueuePersistence {
    val json = Json {
        ignoreUnknownKeys = true
    }
    private fun queueFile(context: Context): File =
        File(context.filesDir, "music_queue.json")

    private fun clearedAtFile(context: Context): File =
        File(context.filesDir, "music_queue_cleared_at")

    fun getClearedAt(context: Context): Long =
        try {
            // A missing or unparsable file reads as 0.
            clearedAtFile(context).readText().trim().toLong()
        } catch (t: Throwable) {
            0L
        }

    fun clearQueue(context: Context, clearedAt: Long) {
        try {
            // Keeping the maximum means an older timestamp never moves the mark back: with 500
            // stored and clearedAt 300, it writes 500.
            val latestClearedAt = maxOf(clearedAt, getClearedAt(context))
            clearedAtFile(context).writeText(latestClearedAt.toString())
            queueFile(context).delete()
        } catch (t: Throwable) {
            // Failures are ignored.
        }
    }
}
