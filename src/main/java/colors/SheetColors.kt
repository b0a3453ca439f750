package colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Colours of bottom sheets: the 1 dp rounded line along a sheet's top edge (sheetTopBorder). */
object SheetColors {
    val topBorder: Color get() = AppColors.Default.border
}
