/*
 * Shows promotional details in a modal bottom sheet that opens straight to full height. The sheet
 * itself stays invisible, with a transparent container, no tonal elevation and no drag handle, so
 * the content it hosts draws the whole visible surface. The module-level colors and brushes are
 * shared promo styling values. Dismissal, mute toggling and CTA clicks are passed through to the
 * hosted content; this function keeps no state of its own beyond the sheet state.
 */
package app.mandir2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.localities.di.SheetContent
import app.navigation2.MediaComponent as BannerItem
import app.util.sheetInsetsPadding

val promoBgColor = Color(0xFFFEEFE9)
val promoTitleColor = Color(0xFF1D2125)
val promoSubtitleColor = Color(0xFF1D2125)
val promoGradient = Brush.horizontalGradient(listOf(Color(0xFFFCCF9A), Color(0xFFF8A84A)))
val promoAccentColor = Color(0xFFAD540A)
val promoBorderColor = Color(0xFF6B7280)
val promoScrimBrush = Brush.verticalGradient(
    0.0f to Color(0xFFFFE59C),
    0.5f to Color.White,
    1.0f to Color(0xFFFFE59C)
)
val promoIconTint = Color(0xFF8C5C15)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoDetailSheet(promo: PromotionalAvatarDetails, darshanMedia: BannerItem, isMuted: Boolean, onMuteToggle: () -> Unit, onCtaClick: (String) -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // Skipping the partially expanded state means the sheet opens fully expanded and is not
    // stopped halfway when dragged down.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .sheetInsetsPadding()
            .testTag("mandir_promotional_detail_sheet_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        // The sheet's onDismiss is also handed to the content, so a close control inside it ends
        // the sheet the same way a scrim tap or swipe does.
        SheetContent(
            onDismiss = onDismiss,
            promo = promo,
            isMuted = isMuted,
            onMuteToggle = onMuteToggle,
            onCtaClick = onCtaClick
        )
    }
}
