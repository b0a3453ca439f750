/*
 * Shows a message for a query that matched nothing, followed by the landing page's feature tabs as
 * chips. Clicking a tab passes its tag, or its title when it has no tag.
 */
package app.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import search.SearchUiState

/**
 * Shown when a submitted [query] found nothing; the landing page's feature tabs stay offered.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NoResultsContent(
    query: String,
    state: SearchUiState,
    onFeatureClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag("search_no_results")
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The query is inserted as given, in fixed English text rather than a string resource. An
        // empty query shows empty quotes.
        Text("No results for \"$query\"")
        val tabs = state.landingData.featureTabs
        // Without feature tabs, only the message is shown.
        if (tabs.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The tag-else-title fallback matches the feature tabs drawn in the search lists.
                tabs.forEach { tab ->
                    SuggestionChip(
                        onClick = { onFeatureClick(tab.tag ?: tab.title) },
                        label = { Text(tab.title) },
                    )
                }
            }
        }
    }
}
