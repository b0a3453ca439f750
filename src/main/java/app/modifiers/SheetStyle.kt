package app.modifiers

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** A modal sheet's own style: it stays below the status bar. */
fun Modifier.applySheetStyle(): Modifier = statusBarsPadding()
