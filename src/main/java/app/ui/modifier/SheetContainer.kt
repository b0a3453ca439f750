package app.ui.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The design kit's bottom-sheet container: the sheet spans the screen's width (its content draws its own card). */
fun Modifier.sheetContainer(): Modifier = fillMaxWidth()
