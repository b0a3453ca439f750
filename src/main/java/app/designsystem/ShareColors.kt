package app.designsystem

import androidx.compose.ui.graphics.Color

/** The share card's title and date colours (app.util6.ShareCard). */
val ShareTitleColor = Color(0xFF793F15)
val ShareDateColor = Color(0xFF8A6A52)
