package app.search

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.results.cards.PrimaryResultCard
import app.results.cards.SecondaryResultCard
import app.theme.AppColors
import search.SearchTag
import search.SearchUiState

/** A section title followed by its tags as chips. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagSection(title: String, tags: List<SearchTag>, testTag: String, onClick: (String) -> Unit, history: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(title, fontWeight = FontWeight.SemiBold)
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
 * Landing list: feature tabs, the banner, recent searches, popular tags and flow tags; empty
 * sections are left out.
 */
internal fun LazyListScope.searchLandingItems(
    state: SearchUiState,
    onRecentClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onBannerClick: (String, Int) -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    val landing = state.landingData
    if (landing.featureTabs.isNotEmpty()) {
        item(key = "feature_tabs", contentType = "feature_tabs") { FeatureTabs(state, onFeatureClick) }
    }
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
            TagSection("Recent searches", landing.recentSearches, "search_landing_recent_chips", onRecentClick, history = true)
        }
    }
    if (landing.popularTags.isNotEmpty()) {
        item(key = "popular", contentType = "tags") {
            TagSection("Popular searches", landing.popularTags, "search_landing_popular_chips", onPopularClick)
        }
    }
    if (landing.flowTags.isNotEmpty()) {
        item(key = "flow_tags", contentType = "tags") {
            TagSection("Explore", landing.flowTags, "search_landing_flow_chips", onPopularClick)
        }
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
 * Suggestions while typing; with none, the popular tags and feature tabs are offered instead.
 */
internal fun LazyListScope.searchSuggestionItems(
    state: SearchUiState,
    onSuggestionClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    if (state.suggestions.isEmpty()) {
        if (state.landingData.popularTags.isNotEmpty()) {
            item(key = "popular") {
                TagSection("Popular searches", state.landingData.popularTags, "search_landing_popular_chips", onPopularClick)
            }
        }
        if (state.landingData.featureTabs.isNotEmpty()) {
            item(key = "feature_tabs") { FeatureTabs(state, onFeatureClick) }
        }
        return
    }
    itemsIndexed(state.suggestions, key = { index, text -> "${text}_$index" }) { _, suggestion ->
        Text(
            suggestion,
            modifier = Modifier
                .testTag("search_suggestion_item")
                .fillMaxWidth()
                .clickable { onSuggestionClick(suggestion) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }
}
