package app.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Keeps a bottom sheet clear of the navigation bar. */
@Composable
fun Modifier.sheetInsetsPadding(): Modifier = windowInsetsPadding(WindowInsets.navigationBars)
