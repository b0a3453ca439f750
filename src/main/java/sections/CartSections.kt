/*
 * A heading and a card for cart sections. SectionTitle draws the title in the theme's titleMedium
 * style and section-title colour, with fixed padding. SectionCard wraps any content in a
 * full-width column that is rounded, bordered and padded.
 */
package sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import text.AppText

/** The heading above a cart section. */
@Composable
fun SectionTitle(title: String) {
    AppText(
        text = title,
        style = { it.titleMedium },
        color = AppColors.Default.sectionTitle,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
    )
}

/** A rounded, bordered card holding a cart section's content. */
@Composable
fun SectionCard(modifier: Modifier, content: @Composable () -> Unit) {
    // The same shape goes to clip and to border, so the border follows the clipped corners.
    val shape = RoundedCornerShape(12.dp)
    // Order matters here. Clip comes before background, so the fill stops at the rounded corners.
    // Padding comes last, so the content sits 12 dp inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, AppColors.Default.divider, shape)
            .background(AppColors.Default.background)
            .padding(12.dp),
    ) {
        content()
    }
}
