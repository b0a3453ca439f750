package app.content

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Where a widget that overlaps the one above it (a trust-marker pill with an overlap percent)
 * reports how many pixels it moved up; nothing listens by default.
 */
val LocalOverlapOffsetCallback = staticCompositionLocalOf<(Int) -> Unit> { {} }
