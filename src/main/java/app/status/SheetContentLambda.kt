/*
 * Draws sheet content from items, title and content, choosing the layout by kind. Kinds 0 and 1
 * call filterList directly inside the caller's layout. Every other kind wraps the same call in a
 * full-width scrolling column with a flow row.
 */
package app.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SheetContentLambda(
    private val kind: Int,
    private val items: List<Any?>,
    private val title: String,
    private val content: @Composable (Any?, Any?) -> Unit
) {
    /**
     * The opt-in is needed because FlowRow belongs to the experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0, 1 -> {
                filterList(
                    items = items,
                    title = title,
                    content = content
                )
            }
            else -> {
                // Navigation-bar padding comes before verticalScroll, so the inset stays outside
                // the scrolling area. The 16dp sides and 24dp bottom come after it, so they scroll
                // along with the content.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    // Items wrap onto a new row when the width runs out, spaced by
                    // filterHorizontalSpacing and filterVerticalSpacing.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(filterHorizontalSpacing),
                        verticalArrangement = Arrangement.spacedBy(filterVerticalSpacing)
                    ) {
                        // This is the same call as for kinds 0 and 1, so only the surrounding
                        // layout differs.
                        filterList(
                            items = items,
                            title = title,
                            content = content
                        )
                    }
                }
            }
        }
    }
}
