/*
 * Shows a modal bottom sheet for a LiveSlotIneligible state, opened fully expanded and built from
 * the sheet description the state carries. The description is decoded once per distinct
 * state.bottomSheet value. If it cannot be decoded, or does not map to a
 * LiveSlotStatusBottomSheetV0, nothing is drawn and neither callback fires.
 */
package app.widgets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.serialization.json.Json
import app.payment2.LiveSlotIneligible
import app.status.ComposeScreen
import teltaza.data.LiveSlotStatusBottomSheetV0
import com.fennevia.common.navigation.DeeplinkHandler
import net.norvilor.ThemeLocals
import org.koin.compose.koinInject

/**
 * Keys absent from LiveSlotStatusBottomSheetV0 are ignored instead of failing the decode.
 */
val json = Json { ignoreUnknownKeys = true }

/**
 * Bottom sheet for the next available slot; shown only when the state's
 * bottom sheet JSON parses into a [LiveSlotStatusBottomSheetV0].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showNextSlotDialog(
    state: LiveSlotIneligible,
    onNextSlotClick: () -> Unit,
    onDismiss: () -> Unit,
    navigator: DeeplinkHandler = koinInject(),
) {
    val bottomSheetRemote =
        remember(state.bottomSheet) {
            // Any decode exception becomes null here, so malformed JSON hides the sheet rather
            // than throwing during composition.
            runCatching {
                json.decodeFromString(
                    LiveSlotStatusBottomSheetV0.serializer(),
                    state.bottomSheet.toString(),
                )
            }.getOrNull()
                ?.toWidget() as? LiveSlotStatusBottomSheetV0
        }

    bottomSheetRemote?.let { bottomSheetData ->
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = ThemeLocals.localTheme.current.colors.background,
            dragHandle = null,
        ) {
            ComposeScreen(
                bottomSheetData = bottomSheetData,
                onNextSlotClick = {
                    onNextSlotClick()
                },
                navigator = navigator
            )
        }
    }
}
