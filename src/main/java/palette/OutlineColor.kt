package palette

import androidx.compose.ui.graphics.Color

/** The outline of a selected ringtone's thumbnail: the app's primary colour (app/theme/AppColors.kt). */
val OutlineColor: Color = Color(0xFFE1561F)
