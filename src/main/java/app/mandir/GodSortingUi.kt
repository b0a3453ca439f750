/*
 * Shows a bottom sheet where the user reorders a list of gods by long-pressing and dragging rows,
 * then saves the new order. sortingBottomSheet loads the passed list into GodFilterViewModel and
 * collects its selection flow. It hands that State to sortingBottomSheetContent, which feeds it to
 * sortingList. Each swap during a drag calls moveGod, which should re-emit the list in its new
 * order, and the drop sends one move event to GodListScreenTracker. sortingRow draws each entry
 * with a 1-based position, a thumbnail, the name and a drag handle. Analytics calls read the
 * selection count and names at the moment each event fires.
 */
package app.mandir

import analytics4.AnalyticsTracker
import analytics.mandir.GodListScreenTracker
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import app.strings.Res
import app.strings.save
import org.jetbrains.compose.resources.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.task2.GodsRepository
import mandir.GodFilterViewModel
import text.AppText as PujaText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import mandir.network.response.God
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

// region Tokens
val accentColor = Color(0xFFFFF9E9)
val primaryColor = Color(0xFF22272B)
val secondaryColor = Color(0xFF374151)
val surfaceColor = Color(0xFF159169)
val highlightColor = Color(0xFFFFF9E9)
val borderColor = Color(0xFF374151)
/**
 * The spacing-named values and rowPadding are shapes, not distances: corner radii for row
 * backgrounds, image clips and the sheet's top corners.
 */
val largeSpacing = RoundedCornerShape(12.dp)
val mediumSpacing = RoundedCornerShape(8.dp)
val smallSpacing = RoundedCornerShape(6.dp)
val rowPadding = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
val dragSpringSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 1500f)
val scrimColor = Color.Black.copy(alpha = 0.32f)
// endregion

@Composable
fun sortingList(
    godList: List<God>,
    onMove: (Int, Int) -> Unit,     // called while dragging, from/to in current list
    onCommit: (Int, Int) -> Unit,   // called when the drag ends, start/final position
    modifier: Modifier
) {
    // The drag handler reads this same state's layoutInfo to map finger positions to visible rows,
    // so it must be the state passed to the LazyColumn.
    val listState = rememberLazyListState()
    val haptic = LocalHapticFeedback.current
    // -1 means no drag is active. draggedIndex follows the row through each swap, while
    // dragStartIndex keeps the index where the gesture began.
    var draggedIndex by remember { mutableIntStateOf(-1) }
    // Pixel shift of the dragged row from its laid-out slot, applied through graphicsLayer so it
    // moves without a relayout.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var dragStartIndex by remember { mutableIntStateOf(-1) }

    LazyColumn(
        modifier = modifier
            .testTag("mandir_god_sorting_list")
            .pointerInput(godList.size) {
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull {
                            // Picks the visible row whose span from offset up to offset + size
                            // contains the touch; a press in the 6dp gap between rows matches none
                            // and starts no drag.
                            offset.y.toInt() in it.offset until it.offset + it.size
                        }
                        if (item != null) {
                            draggedIndex = item.index
                            dragStartIndex = item.index
                            dragOffset = 0f
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        if (draggedIndex >= 0) {
                            dragOffset += dragAmount.y
                            val items = listState.layoutInfo.visibleItemsInfo
                            // If the dragged row has scrolled out of view, current is null and no
                            // swap happens until it is visible again.
                            val current = items.firstOrNull { it.index == draggedIndex }
                            if (current != null) {
                                // swap with the row under the dragged row's center
                                val center = current.offset + dragOffset + current.size / 2f
                                // Example: with a dragged row at offset 100, size 60 and
                                // dragOffset 40, the center is 170, which falls inside a neighbour
                                // spanning 166 to 226, so those two rows swap.
                                val target = items.firstOrNull {
                                    it.index != draggedIndex && center.toInt() in it.offset until it.offset + it.size
                                }
                                if (target != null) {
                                    onMove(draggedIndex, target.index)
                                    // Shifts the offset onto the target's slot so the row stays
                                    // under the finger: continuing the example, 40 + (100 - 166)
                                    // gives -26.
                                    dragOffset += current.offset - target.offset
                                    draggedIndex = target.index
                                }
                            }
                        }
                    },
                    onDragEnd = {
                        if (dragStartIndex >= 0 && draggedIndex >= 0) {
                            // Reports one commit per gesture, from the starting index to the final
                            // index; a row dropped back where it started still reports with equal
                            // indices.
                            onCommit(dragStartIndex, draggedIndex)
                        }
                        draggedIndex = -1
                        dragStartIndex = -1
                        dragOffset = 0f
                    },
                    onDragCancel = {
                        draggedIndex = -1
                        dragStartIndex = -1
                        dragOffset = 0f
                    }
                )
            },
        state = listState,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The translated row is whichever item sits at draggedIndex, so the offset stays on the
        // dragged god only if onMove places it at the target index.
        itemsIndexed(godList) { index, god ->
            val isDragged = index == draggedIndex
            // Passes index + 1 so the badge shows 1-based positions.
            sortingRow(
                god = god,
                index = index + 1,
                modifier = Modifier
                    .zIndex(if (isDragged) 1f else 0f)
                    .graphicsLayer { translationY = if (isDragged) dragOffset else 0f }
            )
        }
    }
}

/**
 * Draws one fixed-height row: a numbered circle, a 36dp image box, the name, which takes the
 * remaining width, and a drag icon. The icon is only visual, since the whole list detects the long
 * press.
 */
@Composable
fun sortingRow(
    god: God,
    index: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("mandir_god_sorting_item")
            .background(accentColor, largeSpacing)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .size(24.dp)
                .background(surfaceColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {

            PujaText(
                text = "$index",
                onTextLayout = {},
                modifier = Modifier.testTag("mandir_god_sort_row_index"),
                color = Color.White
            )
        }

        Box(
            modifier = Modifier
                .size(36.dp)
                .background(Color.White, mediumSpacing)
                .clip(mediumSpacing),
            contentAlignment = Alignment.Center
        ) {

            // Uses the thumbnail URL first and falls back to navMedia; with neither, the white box
            // stays empty.
            val imageUrl = god.thumbMedia?.url ?: god.navMedia?.url
            if (imageUrl != null) {
                val context = LocalContext.current
                // The request is kept per URL, so recompositions during a drag don't rebuild it; a
                // new URL builds a new request with a 150 ms crossfade.
                val request = remember(imageUrl) {
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .crossfade(150)
                        .build()
                }
                AsyncImage(
                    model = request,
                    contentDescription = god.name,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(smallSpacing)
                        .background(highlightColor)
                        .testTag("mandir_god_sort_row_model_image"),
                    contentScale = ContentScale.Crop
                )
            }
        }

        PujaText(
            text = god.name,
            onTextLayout = {},
            modifier = Modifier
                .weight(1f)
                .testTag("mandir_god_sort_row_name"),
            color = secondaryColor
        )

        // Drag handle
        Icon(
            imageVector = Icons.Filled.DragHandle,
            contentDescription = "Drag to reorder",
            modifier = Modifier
                .size(width = 8.dp, height = 12.dp)
                .testTag("mandir_god_sort_row_ic_drag_handle"),
            tint = borderColor
        )
    }
}

/**
 * Opens a fully expanded modal sheet for sorting and logs dismiss and save actions. It closes
 * through onSaveComplete when the repository's loading flow turns true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sortingBottomSheet(
    selectedGods: ArrayList<God>,
    onDismiss: () -> Unit,
    onSaveComplete: () -> Unit,
    godViewModel: GodFilterViewModel = koinViewModel(),
    analyticsTracker: AnalyticsTracker = koinInject(),
) {
    val analytics = remember(analyticsTracker) { GodListScreenTracker(analyticsTracker) }
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on the selectedGods instance: passing a new list object loads it into the view model
    // again and discards any unsaved reordering.
    LaunchedEffect(selectedGods) { godViewModel.setGodSelection(selectedGods) }

    val selectionState = godViewModel.selection.collectAsState()
    // Both lambdas read selectionState.value only when called, so each analytics event sees the
    // count and names at event time, not at composition.
    val selectItem: () -> Int = remember(selectionState) { { selectionState.value.size } }
    val cancel: () -> List<String> = remember(selectionState) { { selectionState.value.map { it.name } } }

    val isSaving = koinInject<GodsRepository>().loadingFlow.collectAsState()
    // Runs whenever the value changes, but only a true value calls onSaveComplete; if the flow is
    // already true on first composition, it fires right away.
    LaunchedEffect(isSaving.value) { if (isSaving.value) onSaveComplete() }

    // Every tracked action carries the current selection size and the god names in their current
    // order.
    val saveE: (String) -> Unit = remember(analytics, selectItem, cancel) {
        { action -> analytics.onSortAction(action, selectItem(), cancel()) }
    }

    ModalBottomSheet(
        onDismissRequest = remember(saveE) {
            {
                // Logs before onDismiss, so the event is recorded while the selection is still in
                // the view model.
                saveE("dismiss")
                onDismiss()
            }
        },
        modifier = Modifier
            .statusBarsPadding()
            .testTag("mandir_god_sorting_bottom_sheet_sheet"),
        sheetState = state,
        shape = rowPadding,
        containerColor = Color.White,
        scrimColor = scrimColor,
        dragHandle = null
    ) {
        // Passes the State itself rather than its value, so reads happen inside the content and
        // only that part recomposes as the order changes.
        sortingBottomSheetContent(
            godViewModel, selectionState, analytics,
            selectItem, cancel, saveE,
            onDismiss
        )
    }
}

@Composable
fun sortingBottomSheetContent(
    godViewModel: GodFilterViewModel,
    selectionState: State<List<God>>,
    analytics: GodListScreenTracker,
    selectItem: () -> Int,
    cancel: () -> List<String>,
    saveE: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The list takes weight(1f, fill = false): it shrinks to fit its content but never takes more
    // than the space above the button, so a long list scrolls instead of pushing the button off
    // screen.
    Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Rows swap while dragging; the drop reports one move, from where the drag started to where it ended.
        sortingList(
            godList = selectionState.value,
            onMove = godViewModel::moveGod,
            onCommit = { from, to ->
                analytics.onGodMoved(from, to, selectionState.value, cancel().joinToString(","), selectionState.value.joinToString(",") { it.id })
            },
            modifier = Modifier.weight(1f, fill = false),
        )
        // Saving posts the order; the sheet closes once the repository starts the save (onSaveComplete).
        Button(
            onClick = { saveE("save"); godViewModel.saveOrder() },
            modifier = Modifier.fillMaxWidth().testTag("mandir_god_sorting_save"),
            colors = ButtonDefaults.buttonColors(containerColor = surfaceColor),
        ) { PujaText(stringResource(Res.string.save), color = Color.White) }
    }
}
