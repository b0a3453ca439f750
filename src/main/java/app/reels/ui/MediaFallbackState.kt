package app.reels.ui

import androidx.compose.runtime.mutableStateOf

/** A reel's media sources tried after a playback error, and whether every one has failed. */
class MediaFallbackState {
    val hasFailed = mutableStateOf(false)
    private val tried = mutableSetOf<String>()

    /** Marks [url] as tried; true only the first time. */
    fun markTried(url: String): Boolean = tried.add(url)
}
