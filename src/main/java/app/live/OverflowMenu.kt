package app.live

import androidx.compose.runtime.Composable
import app.astro.ui.AppHelpers
import app.ui.ComposeLambda2
import live.model.LiveMenuData

val MenuWidth = 24f

val MenuGap = 12f

val MenuOffset = 20f

@Composable
fun ShowOverflowMenu(menuData: LiveMenuData?, isVisible: Boolean, onItemClick: (Any?) -> Unit, onDismiss: () -> Unit, modifier: f3.r_2) {
    // The menu is shown only when visibility is requested and data exists; without data it stays
    // hidden whatever isVisible says.
    val showMenu1 = isVisible && menuData != null
    // Offset of (0, MenuOffset) packed into a single Long
    val safeDismiss2 = 0L shl 32 or ((java.lang.Float.floatToRawIntBits(MenuOffset).toLong()) and 0xFFFFFFFFL)
    // Missing data falls back to a 12 corner radius and elevation 8.
    val selectedBg = z1.h.b(menuData?.cornerRadius ?: 12)
    val updatedActions2 = AppHelpers.parseColor(menuData?.backgroundColor)
    val elevation1 = menuData?.elevation ?: 8f
    val menuWidth1 = f3.o_2.b
    val nestedSize = z2.e_2.d(1457169930, ComposeLambda2(4, menuData, onItemClick))
    o2.m_2.a(showMenu1, onDismiss, h4.t1_2.k(menuWidth1, "live_overflow_menu_container"), safeDismiss2, null, null, selectedBg, updatedActions2, 0.0f, elevation1, null, nestedSize)
}
