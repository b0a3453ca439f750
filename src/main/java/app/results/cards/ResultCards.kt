/*
 * Draws one search result as a tappable row: a 64 dp cropped image beside a column of text lines.
 * Both public cards hand their item to the private ResultRow. They differ only in whether a
 * location line is passed in. Optional lines that are absent or blank are skipped.
 */
package app.results.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import image.RemoteImage
import search.SearchResultItem

/** A search result row of an offering: image, title, subtitle and date; a tap calls [onClick]. */
@Composable
fun PrimaryResultCard(item: SearchResultItem, onClick: () -> Unit) {
    // A null location means no location line is drawn, even when the item has one.
    ResultRow(item, null, onClick)
}

/** A search result row of a puja: image, title, subtitle, its temple and date; a tap calls [onClick]. */
@Composable
fun SecondaryResultCard(item: SearchResultItem, onClick: () -> Unit) {
    // The item's location may be null or blank, and ResultRow then leaves the line out.
    ResultRow(item, item.location, onClick)
}

@Composable
private fun ResultRow(item: SearchResultItem, location: String?, onClick: () -> Unit) {
    // The whole row is the click target. Both card kinds share the "search_result_item" test tag,
    // so tests cannot tell them apart by tag.
    Row(
        modifier = Modifier
            .testTag("search_result_item")
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(url = item.imageUrl, modifier = Modifier.size(64.dp), contentScale = ContentScale.Crop)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title is always drawn, even when blank.
            Text(item.title, fontWeight = FontWeight.SemiBold)
            // Skipping blank lines keeps the 4 dp spacing from leaving empty gaps, since spacedBy
            // only spaces children that are drawn.
            if (item.subtitle.isNotBlank()) Text(item.subtitle)
            location?.takeIf { it.isNotBlank() }?.let { Text(it) }
            item.dateTitle?.takeIf { it.isNotBlank() }?.let { Text(it) }
        }
    }
}
