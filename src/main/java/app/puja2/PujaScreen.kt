/*
 * Renders the suggested puja section: the view model's shared state drives whether the screen
 * shows a spinner, an error screen with retry, or a lazy list of cards under a fixed header.
 * Scrolling near the end of the list requests the next page from the same view model, using its
 * current key. A tap on a card is converted from the item's metadata into CtaMetaData and passed
 * to the caller's navigation callback. The section header also supplies the screen's background
 * colours and an optional title row.
 */
package app.puja2

import analytics4.AnalyticsTracker
import analytics.puja.PujaEventTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Brush
import coil3.compose.AsyncImage
import com.fennevia.common.navigation.CtaMetaDataCodec.toCtaMetaData
import puja.model.SuggestedPujaItem
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.components.ErrorScreen
import app.components.GenericError
import app.components.debouncedClickable as safeClickable
import app.theme.AppColors
import app.icons.BackArrowIcon as BackArrow
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.strings.Res
import app.strings.back
import app.flow2.SectionViewModel
import com.fennevia.common.navigation.CtaMetaData

/**
 * The composable reads everything from the injected SectionViewModel, so callers pass only the
 * back and puja click handlers.
 */
@Composable
fun PujaContent(
    onBack: () -> Unit,
    onPujaClick: (CtaMetaData) -> Unit,
    filterState: SectionViewModel = koinViewModel()
) {
    // Collecting the state makes every emission recompose this function with fresh loading, error
    // and card values.
    val uiState = filterState.sharedState.collectAsState()
    val header = uiState.value.section
    val listState = rememberLazyListState()
    val tracker = koinInject<AnalyticsTracker>()
    // Keyed on the injected tracker, so a new PujaEventTracker is built only when that tracker
    // instance changes.
    val analytics = remember(tracker) { PujaEventTracker(tracker) }
    // The index and label arguments are ignored. An item that is not a SuggestedPujaItem, or whose
    // metaData is null or fails to convert, leads to no navigation.
    val onSectionItemClick: (Any?, Int, String) -> Unit = remember(analytics, onPujaClick, uiState) {
        { item, _, _ -> (item as? SuggestedPujaItem)?.metaData?.toString()?.toCtaMetaData()?.let(onPujaClick) }
    }
    // This uses the same non-blank test as pujaListItems, so it is true exactly when the list has
    // an extra title row at index 0.
    val hasTitle = !header?.title?.text.isNullOrBlank()

    // Reports the last visible list position to the view model
    LaunchedEffect(listState, uiState.value.isLoading, uiState.value.cards.size, hasTitle) {
        // Emits only when the last visible index changes, and 0 when no item is visible.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                // Near the end of the cards (the title takes a row), the next page is loaded.
                val state = filterState.sharedState.value
                // The state is read fresh on each emission, and the three flags stop repeated
                // loads during a load, at the end, or after a failure. For example, with 10 cards
                // and a title, paging starts once index 8 is visible; with no cards the threshold
                // is negative, so index 0 already triggers.
                if (!state.isLastPage && !state.isLoadingMore && !state.isLoadMoreError &&
                    lastVisibleIndex >= state.cards.size - 3 + (if (hasTitle) 1 else 0)
                ) filterState.loadSection(filterState.currentKey)
            }
    }

    // The modifier is a var so that the background is added only when a brush could be built.
    var columnModifier: Modifier = Modifier.fillMaxSize()
    // Colour strings that fail to parse are dropped. Two or more valid colours give a vertical
    // gradient and one gives a solid colour; none gives null, which leaves the column without a
    // background.
    val backgroundBrush = header?.bgColor?.color?.mapNotNull { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?.let { if (it.size > 1) Brush.verticalGradient(it) else it.firstOrNull()?.let(::SolidColor) }
    if (backgroundBrush != null) {
        columnModifier = columnModifier.background(backgroundBrush)
    }

    Column(modifier = columnModifier) {
        // The header stays visible in the loading, error and list states alike.
        PujaHeader(onBack = onBack)
        // Loading is checked before error, so a state with both flags set shows the spinner.
        if (uiState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColors.primary)
            }
        } else if (uiState.value.isError) {
            // Retry calls the view model's refresh rather than loadSection.
            ErrorScreen(GenericError(null), filterState::refresh)
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp, 28.dp, 16.dp, 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Cards are passed untyped; pujaListItems filters them by type.
                pujaListItems(header, uiState.value.cards, onSectionItemClick)
            }
        }
    }
}

/**
 * A white header bar with a faint shadow, padded below the status bar, that holds only the back
 * button.
 */
@Composable
fun PujaHeader(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(2.dp, RectangleShape, ambientColor = Color.Black.copy(alpha = 0.03f), spotColor = Color.Black.copy(alpha = 0.03f))
            .background(Color.White, RectangleShape)
            .statusBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        // The layout block measures the child and places it at its own size at the origin, so it
        // leaves size and position unchanged.
        Box(
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .semantics { role = Role.Button }
                .safeClickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            // An Unspecified tint draws the vector in its own colours.
            Icon(
                imageVector = BackArrow,
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/** The section title, then one row per suggested puja: its image, title and call to action. */
fun LazyListScope.pujaListItems(
    header: puja.model.SuggestedPujaSectionPayload?,
    cards: List<Any?>,
    onItemClick: (Any?, Int, String) -> Unit,
) {
    // The title row is added only for non-blank text, which is what the scroll logic's hasTitle
    // offset assumes.
    header?.title?.text?.takeIf { it.isNotBlank() }?.let { title -> item { Text(title) } }
    // The index passed on is the position in cards, not the LazyColumn row, so it is not shifted
    // by the title row.
    items(cards.size) { index ->
        val card = cards[index] as? SuggestedPujaItem ?: return@items
        val payload = card.payload
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White).safeClickable { onItemClick(card, index, "Card") },
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The image is shown at a 16:9 ratio, and only when a URL is present.
            payload?.image?.url?.let { url ->
                AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            }
            payload?.title?.text?.let { Text(it) }
            payload?.primaryCta?.title?.text?.let { cta ->
                Text(cta, modifier = Modifier.safeClickable { onItemClick(card, index, "CTA") })
            }
        }
    }
}
