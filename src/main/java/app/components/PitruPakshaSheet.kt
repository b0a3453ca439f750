/*
 * Shows a modal bottom sheet once the injected holder's state becomes a success carrying
 * PitruPakshaSheetData. showPitruBottomSheet collects that state, builds a vertical gradient and a
 * top-rounded shape, opens the sheet when data appears and reports it through onSheetShown.
 * renderSheetContent then draws the heading image, the title and the cards. A card click reaches
 * onAction with that card and its position, and a dismiss request calls onDismiss(false).
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import image.RemoteImage as NetworkImage
import network.pitru.PitruPakshaSheetData
import text.StyledText
import modifiers.exposeTestTags as testTagsAsResourceId
import app.ui6.ApiStateSuccess
import app.navigation2.BannerComponent as CardItem
import app.util2.AppHelpers
import app.viewmodels.RequestFactory as DownloadStateHolder
import org.koin.androidx.compose.koinViewModel

/**
 * Fallback gradient color, used twice when no backend color survives parsing.
 */
val placeholderColor: Color = Color(0xFF1D2125)
val sheetRadius: Dp = 20.dp
val scrimColor: Color = Color(0xFF1C1B1B).copy(alpha = 0.20f)

@Composable
fun showPitruBottomSheet(
    onDismiss: (Boolean) -> Unit,
    onAction: (CardItem, Int) -> Unit,
    onSheetShown: (PitruPakshaSheetData) -> Unit,
    modifier: Modifier = Modifier,
    downloadStateHolder: DownloadStateHolder = koinViewModel()
) {
    // Each new state emitted by the holder recomposes this function.
    val downloadState by downloadStateHolder.state.collectAsState()
    // With skipPartiallyExpanded set, show() opens the sheet straight to its expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Any state that is not ApiStateSuccess gives null here, so neither the sheet nor the effect
    // below does anything.
    val successState = downloadState as? ApiStateSuccess<PitruPakshaSheetData>

    // Background gradient needs two colors: a single backend color is doubled, otherwise the placeholder is used.
    val effectiveColors: List<Color> = run {
        // Strings that AppHelpers.parseColor maps to Color.Unspecified are dropped before
        // counting. For example, three strings with one unparseable leave two colors, which are
        // used as they are.
        val backendColors = successState?.data?.backgroundInfo?.colors
            ?.map { colorString -> AppHelpers.parseColor(colorString) }
            ?.filter { it != Color.Unspecified } ?: emptyList()

        when {
            backendColors.size >= 2 -> backendColors
            backendColors.size == 1 -> listOf(backendColors.first(), backendColors.first())
            else -> listOf(placeholderColor, placeholderColor)
        }
    }

    // Only the top corners are rounded. The same shape is passed to the background below so the
    // gradient follows those corners.
    val effectiveShape = RoundedCornerShape(
        topStart = sheetRadius,
        topEnd = sheetRadius
    )

    val sheetData = successState?.data
    // The effect is keyed on the data value, so it restarts only when the data changes. show()
    // suspends until the sheet is open, so onSheetShown runs after that, and it does not run if
    // the effect is cancelled first.
    LaunchedEffect(sheetData) {
        if (sheetData != null) {
            sheetState.show()
            onSheetShown(sheetData)
        }
    }

    // The sheet is composed only while data exists. Every dismiss request reports false.
    if (sheetData != null) ModalBottomSheet(
        onDismissRequest = { onDismiss(false) },
        modifier = modifier
            .testTagsAsResourceId()
            .testTag("common_pitru_paksha_bottom_sheet_sheet"),
        sheetState = sheetState,
        shape = effectiveShape,
        containerColor = Color.Transparent,
        dragHandle = null,
        properties = ModalBottomSheetProperties()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(effectiveColors), effectiveShape)
        ) {
            (downloadState as? ApiStateSuccess<PitruPakshaSheetData>)?.data?.let { sheet ->
                renderSheetContent(
                    sheet = sheet,
                    onAction = onAction
                )
            }
        }
    }
}

@Composable
fun renderSheetContent(
    sheet: PitruPakshaSheetData,
    onAction: (CardItem, Int) -> Unit
) {
    // Cards that are not CardItem are skipped, so positions count only CardItems. For example, in
    // [CardItem, other, CardItem] the second CardItem gets index 1.
    val cardItems = sheet.cards.filterIsInstance<CardItem>()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null or blank URL shows no heading image.
        sheet.headingUrl?.takeIf { it.isNotBlank() }?.let { url ->
            NetworkImage(
                url = url,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(24.dp)
                    .testTag("common_pitru_paksha_bottom_sheet_heading_image"),
                contentScale = ContentScale.Fit
            )
        }

        // With no title, this block and its top padding are skipped. The text color comes from
        // AppHelpers.parseTextColor.
        sheet.title?.let { textItem ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 28.dp),
                contentAlignment = Alignment.Center
            ) {
                StyledText(
                    text = textItem.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("common_pitru_paksha_bottom_sheet_title"),
                    color = AppHelpers.parseTextColor(textItem.color),
                    textAlign = TextAlign.Center,
                    onClick = {}
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both values passed to the click lambda by renderContent are ignored. onAction gets
            // the card and its index in the filtered list.
            cardItems.forEachIndexed { index, card ->
                card.renderContent(
                    Modifier
                        .fillMaxWidth()
                        .testTag("common_pitru_paksha_bottom_sheet_card_image"),
                    null,
                    null,
                    { _, _ -> onAction(card, index) },
                )
            }
        }
    }
}
