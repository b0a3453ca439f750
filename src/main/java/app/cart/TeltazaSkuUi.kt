/*
 * Compose UI for a SKU's detail bottom sheet and for a single benefit row. showSkuDetailSheet caps
 * content height at 55% of the window and opens a ModalBottomSheet that skips the half-expanded
 * state, with SkuDetailSheetHeader as its drag handle. It hands the data, quantity callbacks and a
 * one-shot showNotice flag to SkuDetailSheetContent. showSkuItemRow shows a 64 dp image slot
 * beside the item name and, when they are present, its date and temple name.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import imaging.NetworkImage
import app.modifiers.applySheetStyle
import text.StyledText
import app.theme.StatusColors
import net.norvilor.ThemeLocals
import teltaza.data.SkuItem as SkuBenefit
import teltaza.data.SkuBottomSheetData

val skuNameColor = Color(0xFF393939)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSkuDetailSheet(
    skuData: SkuBottomSheetData,
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    onRemove: ((Int) -> Unit)?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One-shot flag shared with the sheet content: once something sets it true, the block below
    // resets it to false on the next composition.
    val showNotice = remember { mutableStateOf(false) }
    if (showNotice.value) {
        // Keyed on Unit, this effect starts each time the branch enters composition. Resetting the
        // flag removes the branch, so a later true starts it again.
        LaunchedEffect(Unit) {
            showNotice.value = false
        }
    }

    // 55% of the window height, in dp
    val containerHeight = LocalWindowInfo.current.containerSize.height
    // containerSize is in pixels: a 2000 px tall window gives 1100 px, which at density 2.75 is
    // 400 dp.
    val maxSheetHeight = with(LocalDensity.current) { (containerHeight * 0.55F).toDp() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("teltaza_sku_detail_sheet").applySheetStyle(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = Color.White,
        dragHandle = { SkuDetailSheetHeader(onDismiss) }
    ) {
        // The caller's modifier goes to the content, not to the sheet, which gets its own test tag
        // and style.
        SkuDetailSheetContent(maxSheetHeight, skuData, modifier, quantity, onQuantityChange, onRemove, showNotice)
    }
}

@Composable
fun showSkuItemRow(item: SkuBenefit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box keeps its 64 dp size when media is null, so the text column starts at the same x
        // in rows with and without images.
        Box(modifier = Modifier.size(64.dp).clip(RoundedCornerShape(4.dp))) {
            val image = item.media
            if (image != null) {
                NetworkImage(image.url, null, Modifier)
            }
        }
        // weight(1) gives the column all the width left after the image and the 12 dp gap.
        Column(
            modifier = Modifier.weight(1.0F),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            StyledText(
                text = item.name,
                onTextLayout = { },
                modifier = Modifier.testTag("teltaza_sku_item_row_name"),
                color = skuNameColor
            )
            val date = item.date
            if (date != null) {
                StyledText(
                    text = date,
                    onTextLayout = { },
                    modifier = Modifier.testTag("teltaza_sku_item_row_date"),
                    color = StatusColors.info
                )
            }
            val temple = item.templeName
            if (temple != null) {
                val templeColor = ThemeLocals.LocalColors.current.muted
                StyledText(
                    text = temple,
                    onTextLayout = { },
                    modifier = Modifier.testTag("teltaza_sku_item_row_temple"),
                    color = templeColor
                )
            }
        }
    }
}
