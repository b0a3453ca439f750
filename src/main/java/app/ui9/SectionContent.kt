/*
 * A callable composable object that stacks up to three item sections in a full-width column,
 * showing each only when its list is non-empty. The first two use ColoredItemSection with
 * different palettes, and each takes its title from the constructor or from a string resource. The
 * third is an untitled PlainItemSection. The spacing factor scales both the gap between sections
 * and the bottom padding under the last one.
 */
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.primary_section_title
import app.strings.secondary_section_title
import app.theme.DividerColors
import app.theme.IconColors

class SectionContent(
    private val spacing: Float,
    private val primaryItems: ArrayList<String>,
    private val primaryTitle: String?,
    private val secondaryItems: ArrayList<String>,
    private val secondaryTitle: String?,
    private val tertiaryItems: ArrayList<String>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy((16 * spacing).dp)
        ) {
            if (primaryItems.isNotEmpty()) {
                ColoredItemSection(
                    title = primaryTitle ?: stringResource(Res.string.primary_section_title),
                    items = primaryItems,
                    iconTint = IconColors.light,
                    topIconColor = IconColors.dark,
                    emptyIconColor = IconColors.main
                )
            }
            if (secondaryItems.isNotEmpty()) {
                ColoredItemSection(
                    title = secondaryTitle ?: stringResource(Res.string.secondary_section_title),
                    items = secondaryItems,
                    iconTint = DividerColors.light,
                    topIconColor = DividerColors.dark,
                    emptyIconColor = DividerColors.main
                )
            }
            if (tertiaryItems.isNotEmpty()) {
                PlainItemSection(
                    items = tertiaryItems,
                    modifier = Modifier.padding(bottom = (8 * spacing).dp)
                )
            }
        }
    }
}
