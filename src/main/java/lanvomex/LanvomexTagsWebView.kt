package lanvomex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calendar2.TagLibraryViewModel
import coil3.compose.AsyncImage
import com.fennevia.common.navigation.DeeplinkHandler
import lanvomex.network.LibraryItem
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The library of one tag (the Tags route): the tag's image, then its library items ten a page,
 * the next page asked for when the last row shows. A row opens its deeplink.
 */
@Composable
fun LanvomexTagsWebView(
    tagId: String,
    onBack: () -> Unit,
    viewModel: TagLibraryViewModel? = null,
    deeplinkHandler: DeeplinkHandler? = null,
) {
    val tagViewModel = viewModel ?: koinViewModel<TagLibraryViewModel>()
    val handler = deeplinkHandler ?: koinInject<DeeplinkHandler>()
    val uiState by tagViewModel.uiState.collectAsState()
    // Keyed on the tag id, so opening another tag while the screen stays composed reloads it.
    LaunchedEffect(tagId) {
        tagViewModel.loadTag(tagId)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .testTag("lanvomex_tag_library_screen"),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            val tag = uiState.tag
            if (tag != null && tag.image.isNotBlank()) {
                AsyncImage(
                    model = tag.image,
                    contentDescription = tag.name,
                    modifier = Modifier.fillMaxWidth().testTag("lanvomex_tag_library_screen_image"),
                    contentScale = ContentScale.FillWidth,
                )
            }
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(8.dp)
                    .size(40.dp)
                    .align(Alignment.TopStart)
                    .testTag("lanvomex_tag_library_back_button"),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }

        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().testTag("lanvomex_tag_library_loader"),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp).testTag("lanvomex_tag_library_screen_loader"),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        } else if (uiState.error == null) {
            val listState = rememberLazyListState()
            // Request the next page once the last item becomes visible
            LaunchedEffect(listState, uiState.libraries.size, !uiState.isLastPage && !uiState.isLoadingMore) {
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                    .collect { lastVisibleIndex ->
                        if (lastVisibleIndex != null &&
                            lastVisibleIndex >= uiState.libraries.lastIndex &&
                            !uiState.isLastPage &&
                            !uiState.isLoadingMore
                        ) {
                            tagViewModel.loadMore()
                        }
                    }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("lanvomex_tag_library_list"),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                items(uiState.libraries) { item ->
                    libraryItemRow(item) { handler.handle(item.deeplink) }
                }
            }
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = uiState.error ?: "",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.testTag("lanvomex_tag_library_screen_error"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/** One library row: thumbnail, name, a description when it has one, and a chevron. */
@Composable
private fun libraryItemRow(item: LibraryItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank thumbnail loads nothing.
        AsyncImage(
            model = item.thumbnailId.ifBlank { null },
            contentDescription = item.name,
            modifier = Modifier
                .size(64.dp, 72.dp)
                .clip(RoundedCornerShape(8.dp))
                .testTag("lanvomex_library_row_thumbnail_id_image"),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.testTag("lanvomex_library_row_name"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The description is hidden along with its spacer when blank.
            if (item.description.isNotBlank()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = item.description,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.testTag("lanvomex_library_row_description"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp).testTag("lanvomex_library_row_ic_chevron_right"),
        )
    }
}
