package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a bottom sheet's content clear of the navigation bar. */
fun Modifier.bottomSheetInsets(): Modifier = navigationBarsPadding()
