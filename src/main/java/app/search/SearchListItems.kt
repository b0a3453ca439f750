package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.results.cards.PrimaryResultCard
import app.results.cards.SecondaryResultCard
import app.strings.StringResourceSupplier6
import app.theme.AppColors
import app.theme.ChipColors
import org.jetbrains.compose.resources.stringResource
import search.SearchTag
import search.SearchUiState

// The landing's section titles (the first commit's StringResources.searchPreviousTitle/searchPopularDevoteesTitle, StringResourceLoader 27/25).
private val searchPreviousTitle = lazy { StringResourceSupplier6(27)() }
private val searchPopularDevoteesTitle = lazy { StringResourceSupplier6(25)() }

/** The 4 dp bar between the suggestion list's sections (the first commit's SearchScreenKt.dividerItem/headerItem). */
private fun LazyListScope.dividerItem() = item { Box(Modifier.fillMaxWidth().height(4.dp).background(ChipColors.divider)) }

/** A section title (none for the flow chips) followed by its tags as chips. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagSection(title: String?, tags: List<SearchTag>, testTag: String, onClick: (String) -> Unit, history: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (title != null) Text(title, fontWeight = FontWeight.SemiBold)
        // The chip row carries the section's tag, as the first commit's landing rows do.
        FlowRow(Modifier.testTag(testTag), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The first commit's search chips (the decompiled app/ui/ScreenLambda.kt, kind 1): a bordered pill, the
            // history icon before the label when the chips are the recent searches.
            tags.forEach { tag ->
                Row(
                    Modifier.testTag("search_chips_item").border(1.dp, AppColors.borderColor, RoundedCornerShape(999.dp))
                        .clickable { onClick(tag.searchText) }.padding(12.dp, 4.dp),
                    Arrangement.spacedBy(6.dp), Alignment.CenterVertically,
                ) {
                    if (history) Icon(Icons.Filled.History, null, Modifier.size(12.dp).testTag("search_chips_wrap_ic_search_ic_history"), AppColors.contentColor)
                    Text(tag.text, Modifier.testTag("search_chips_wrap_tag"), AppColors.contentColor, maxLines = 2)
                }
            }
        }
    }
}

/** The feature tabs as chips; a click passes the tab's tag (its title when it has none). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FeatureTabs(state: SearchUiState, onFeatureClick: (String) -> Unit) {
    FlowRow(
        modifier = Modifier
            .testTag("search_feature_tabs")
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        state.landingData.featureTabs.forEach { tab ->
            SuggestionChip(onClick = { onFeatureClick(tab.tag ?: tab.title) }, label = { Text(tab.title) })
        }
    }
}

/**
 * Landing list in the first commit's order (SearchChipsContent kinds 1-4): the banner, recent searches, flow tags,
 * popular tags, feature tabs; empty sections are left out.
 */
internal fun LazyListScope.searchLandingItems(
    state: SearchUiState,
    onRecentClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onBannerClick: (String, Int) -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    val landing = state.landingData
    landing.banner?.let { banner ->
        item(key = "banner", contentType = "banner") {
            banner.renderContent(
                Modifier
                    .testTag("search_landing_banner")
                    .padding(horizontal = 16.dp),
                null,
                null,
                { _, _ -> onBannerClick(banner.id ?: "banner", 0) },
            )
        }
    }
    if (landing.recentSearches.isNotEmpty()) {
        item(key = "recent", contentType = "tags") {
            TagSection(stringResource(searchPreviousTitle.value), landing.recentSearches, "search_landing_recent_chips", onRecentClick, history = true)
        }
    }
    if (landing.flowTags.isNotEmpty()) {
        item(key = "flow_tags", contentType = "tags") {
            TagSection(null, landing.flowTags, "search_landing_flow_chips", onPopularClick)
        }
    }
    if (landing.popularTags.isNotEmpty()) {
        item(key = "popular", contentType = "tags") {
            TagSection(stringResource(searchPopularDevoteesTitle.value), landing.popularTags, "search_landing_popular_chips", onPopularClick)
        }
    }
    if (landing.featureTabs.isNotEmpty()) {
        item(key = "feature_tabs", contentType = "feature_tabs") { FeatureTabs(state, onFeatureClick) }
    }
}

/**
 * Result rows, a card by the result's type; two rows from the end the next page is asked for,
 * until the last page is loaded. The feature tabs and a 24 dp footer follow the rows.
 */
internal fun LazyListScope.searchResultItems(
    state: SearchUiState,
    onLoadMore: () -> Unit,
    onResultClick: (String, Int) -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    itemsIndexed(state.results, key = { index, item -> "${item.id}_$index" }, contentType = { _, item -> item.entityType.name }) { index, item ->
        // Ask for the next page once the list is two items from its end.
        if (index >= state.results.size - 2 && !state.isPaginationLoading && !state.isLastPage) {
            LaunchedEffect(state.currentPage) { onLoadMore() }
        }
        // The card is picked by the entity type's ordinal: an offering, a puja; an unknown type draws nothing.
        when (item.entityType.ordinal) {
            0 -> PrimaryResultCard(item) { onResultClick(item.id, index) }
            1 -> SecondaryResultCard(item) { onResultClick(item.id, index) }
            2 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
    if (state.isPaginationLoading) {
        item(key = "pagination_loader") {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(24.dp).testTag("search_results_content_loader_2"), color = AppColors.Loader)
            }
        }
    }
    if (state.landingData.featureTabs.isNotEmpty()) {
        item(key = "feature_tabs", contentType = "feature_tabs") { FeatureTabs(state, onFeatureClick) }
    }
    item(key = "footer") { Spacer(Modifier.size(24.dp)) }
}

/**
 * Suggestions while typing, in the first commit's order (SwitchLambda3 case 11, SearchChipsContent kinds 5-7): the
 * suggestions in a tinted column and a bar, the flow tags, then a bar and the feature tabs; empty sections are left out.
 */
internal fun LazyListScope.searchSuggestionItems(
    state: SearchUiState,
    onSuggestionClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    if (state.suggestions.isNotEmpty()) {
        item(key = "suggestions") {
            Column(Modifier.fillMaxWidth().background(Color(0xFFF9FAFB)).padding(16.dp), Arrangement.spacedBy(12.dp)) {
                state.suggestions.forEach { suggestion ->
                    Text(
                        suggestion,
                        modifier = Modifier
                            .testTag("search_suggestion_item")
                            .fillMaxWidth()
                            .clickable { onSuggestionClick(suggestion) }
                    )
                }
            }
        }
        dividerItem()
    }
    if (state.landingData.flowTags.isNotEmpty()) {
        item(key = "flow_tags") {
            TagSection(null, state.landingData.flowTags, "search_suggestions_flow_chips", onPopularClick)
        }
    }
    if (state.landingData.featureTabs.isNotEmpty()) {
        dividerItem()
        item(key = "feature_tabs") { FeatureTabs(state, onFeatureClick) }
    }
}
