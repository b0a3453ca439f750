package theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Brand colours of the design kit: [primary] is the app's primary orange; [primaryDark] the darker
 * shade drawn over it (the booking-success CTA's fill).
 */
object BrandColors {
    val primary: Color get() = AppColors.Default.primary
    val primaryDark: Color = Color(0xFFB8431A)
}
