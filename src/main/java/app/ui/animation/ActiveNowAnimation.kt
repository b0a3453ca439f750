package app.ui.animation

import app.strings.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

/**
 * The "active now" Lottie animation of the Ralmeto important-time row, read from the app's Compose
 * resources; null when it can't be read (the tree holds no such file, so the row's red dot shows).
 */
@OptIn(ExperimentalResourceApi::class)
suspend fun loadActiveNowAnimation(): ByteArray? =
    runCatching { Res.readBytes("files/active_now.json") }.getOrNull()
