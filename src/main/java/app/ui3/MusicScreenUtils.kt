/*
 * Holds a category tab composable, the playlist queue bottom sheet, shared shape, brush and color
 * values, and two JSON string builders. `QueueBottomSheet` obtains a view model keyed by playlist,
 * collects its flows and the player state into Compose state, and passes the state objects into
 * `QueueSheetContent` inside a `ModalBottomSheet`. Two effects run alongside it: one reports a
 * backend error once through `onError` and then `onDismiss`, and one records that the sheet was
 * opened.
 */
package app.ui3

import actions.QueueActions
import analytics4.AnalyticsTracker as Analytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import image.RemoteImage
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import modifiers.sheetModifier
import music.MusicCategory
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.music.player.PlaybackController as MusicPlayer
import playlist.QueueViewModel
import strings.QueueStrings
import text.AppText
import app.theme.AppColors
import theme.colors.TextColors
import tracking.QueueTracker

val ContentColor = AppColors.content

@Composable
fun CategoryTabItem(songCategory: MusicCategory, selected: Boolean) {
    // Icon and label sit side by side, 4dp apart, and are centered vertically.
    Row(
        modifier = Modifier.padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The category name is passed to the image as well as used for the label text below.
        RemoteImage(
            songCategory.icon,
            Modifier.size(20.dp).testTag("music_category_tab_item_icon_image"),
            ContentScale.Fit,
            songCategory.name,
        )
        // Only the text color changes with selection; the icon is the same in both states.
        val color = if (selected) TextColors.selected else TextColors.unselected
        // One line only, so long category names are cut off rather than wrapped.
        AppText(
            text = songCategory.name,
            style = { it.labelMedium },
            modifier = Modifier.testTag("music_category_tab_item_category"),
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueueBottomSheet(
    playlistId: String,
    playlistName: String? = null,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
    onPlay: ((Int, app.music.model.MusicSong) -> Unit)? = null,
    player: MusicPlayer = koinInject(),
    actions: QueueActions = koinInject(),
    analytics: Analytics = koinInject(),
) {
    // One view model per playlist and name pair.
    val viewModel = koinViewModel<QueueViewModel>(
        key = "music_queue_" + playlistId + "_" + playlistName,
        parameters = remember(playlistId, playlistName) { { parametersOf(playlistId, playlistName) } },
    )
    // These are passed down as `State` objects rather than values, so `QueueSheetContent` reads
    // them itself and recomposes on its own updates.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val detailsState = viewModel.detailsState.collectAsStateWithLifecycle()
    val selectionState = viewModel.selectionState.collectAsStateWithLifecycle()
    val pagedItems = viewModel.pagedItems.collectAsLazyPagingItems()
    val playerState = player.state.collectAsStateWithLifecycle()
    // With `skipPartiallyExpanded` false, the sheet can rest half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val menuVisible = remember { mutableStateOf(false) }
    val errorMessage = stringResource(QueueStrings.errorMessage)
    // Both the error guard and `uiState` are effect keys. Setting the flag restarts the effect,
    // and the rerun then sees the flag and does nothing.
    val errorHandled = remember { mutableStateOf(false) }
    val tracker = remember(analytics) { QueueTracker(analytics, null) }
    LaunchedEffect(
        uiState.value,
        errorHandled.value,
    ) {
        // The flag is set before the callbacks, so `onError` and `onDismiss` run at most once per
        // composition even if `BackendError` is emitted again.
        if (!errorHandled.value && uiState.value is app.ui6.BackendError) {
            errorHandled.value = true
            onError(errorMessage)
            onDismiss()
        }
    }
    // The `Unit` key runs this only on entering composition, using the song that is current at
    // that moment.
    LaunchedEffect(Unit) { tracker.trackOpened(playlistName, playerState.value.currentSong) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetModifier().testTag("music_queue_bottom_sheet_sheet"),
        sheetState = sheetState,
        shape = IconShape,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        QueueSheetContent(
            playerState,
            playlistName,
            tracker,
            player,
            selectionState,
            playlistId,
            onPlay,
            pagedItems,
            listState,
            actions,
            uiState,
            detailsState,
            viewModel,
            scope,
            menuVisible,
        )
    }
}

val IconShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
val IndicatorBrush = Brush.verticalGradient(0f to AppColors.accent, 1f to AppColors.accentEnd)
val IconTint = Color(0x0D1C1B1B)

/**
 * Null `action` or `song` become JSON null, and `position` is omitted when null: ("play", null,
 * null) gives {"action":"play","song":null}.
 */
fun buildActionSongJson(action: String?, song: String?, position: Int?): String = buildJsonObject {
    put("action", action)
    put("song", song)
    if (position != null) put("position", position)
}.toString()

fun buildSectionEventJson(name: String?, id: String?, section: String?, position: Int?): String = buildJsonObject {
    put("name", name)
    put("id", id)
    if (position != null) put("position", position)
    // A null section is written as "NA" rather than JSON null, after position when position is
    // present.
    put("section", section ?: "NA")
}.toString()
