package wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class ProgressUpdater(
    private val kind: Int,
    private val keyword: String,
    private val progressState: MutableState<Float>,
) {
    /**
     * With kind 0 this only suspends until the progress state turns positive; any other kind
     * writes a ratio parsed from the keyword.
     */
    suspend operator fun invoke() {
        if (kind == 0) {
            snapshotFlow { progressState.value }.first { it > 0f }
        } else {
            // Falls back to a 16:9 ratio when nothing can be read.
            if (!keyword.isBlank()) {
                val progress = withContext(Dispatchers.IO) { parsePair(keyword, "/") }
                // A zero or negative denominator falls back too, so "3/0" never divides by zero.
                progressState.value = if (progress != null && progress.second > 0) {
                    progress.first.toFloat() / progress.second.toFloat()
                } else 1.7777778f
            } else progressState.value = 1.7777778f
        }
    }
}

/** The two whole numbers on either side of [separator] ("9/16"), or null when either isn't one. */
internal fun parsePair(text: String, separator: String): Pair<Int, Int>? {
    val parts = text.split(separator)
    if (parts.size != 2) return null
    val first = parts[0].trim().toIntOrNull() ?: return null
    val second = parts[1].trim().toIntOrNull() ?: return null
    return first to second
}
