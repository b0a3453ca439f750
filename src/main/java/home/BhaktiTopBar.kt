/*
 * Draws a single-row header for the Bhakti destination: one navigation icon button followed by a
 * title that takes the remaining width. The caller picks the icon and decides what a tap does. The
 * composable keeps no state of its own.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.bhakti_header_title
import org.jetbrains.compose.resources.stringResource
import text.AppText

/**
 * The Bhakti destination's own top bar (the second BhaktiHeader, beside the Home feed's collapsing
 * one): the navigation button runs [onBackPress] and shows the menu icon when [showMenu], else a
 * back arrow; a null [title] shows the Bhakti header title.
 */
@Composable
fun BhaktiHeader(
    title: String?,
    onBackPress: () -> Unit,
    showMenu: Boolean,
) {
    // Order matters here: the background comes before statusBarsPadding, so the fill colour
    // extends under the status bar while the icon and title sit below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF9E9))
            .statusBarsPadding()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same button and test tag serve both modes, and onBackPress runs whichever icon is
        // shown, so the caller decides what a tap means in menu mode.
        IconButton(
            onClick = onBackPress,
            modifier = Modifier.testTag("bhakti_header_back_button")
        ) {
            // In menu mode the icon has no content description and no size or tag modifier, so
            // only the back arrow carries the 24dp size and the bhakti_header_ic_back tag.
            Icon(
                imageVector = if (showMenu) Icons.Filled.Menu else Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = if (showMenu) null else "Back",
                modifier = if (showMenu) Modifier else Modifier.size(24.dp).testTag("bhakti_header_ic_back")
            )
        }
        // weight(1f) lets the title fill whatever width the button leaves. The elvis means
        // stringResource is only called when title is null.
        AppText(
            text = title ?: stringResource(Res.string.bhakti_header_title),
            modifier = Modifier.weight(1f).testTag("bhakti_header_title"),
            color = Color(0xFFAF4318)
        )
    }
}
