package app.theme

import androidx.compose.ui.graphics.Color

/** The saffron brand colour as badges and festival tags draw it. */
object Saffron {
    val badge: Color = Color(0xFFE1561F)
    val onBadge: Color = Color(0xFFFFFFFF)
    val background: Color = Color(0xFFFEEFE9)
    val content: Color = Color(0xFFE1561F)
}
