package app.status

import androidx.compose.runtime.Composable
import app.navigation2.CtaComponent
import app.widgets.SlotStatusContent
import com.fennevia.common.navigation.DeeplinkHandler
import teltaza.data.LiveSlotStatusBottomSheetV0

/**
 * The live slot sheet's body (app.widgets.showNextSlotDialog draws it in its bottom sheet): the
 * next slot's CTA runs [onNextSlotClick]; an alternative store's CTA opens its deeplink.
 */
@Composable
fun ComposeScreen(
    bottomSheetData: LiveSlotStatusBottomSheetV0,
    onNextSlotClick: () -> Unit,
    navigator: DeeplinkHandler,
) {
    SlotStatusContent(bottomSheetData) { cta, _ ->
        if (cta != null && cta === bottomSheetData.nextSlot?.cta) {
            onNextSlotClick()
        } else {
            navigator.open((cta as? CtaComponent)?.deeplink)
        }
    }
}
