/*
 * Renders a reel collection as a modal bottom sheet: CollectionScreen hosts the sheet,
 * ReelsSection draws the gradient panel with a title and one CollectionItem per reel, and
 * InfoDialog reuses the same sheet styling for a title and a description. The current reel is the
 * one whose reelId equals currentReelCollection. Tapping it toggles playback through
 * onPlayPauseClick, while tapping any other reel reports it, hides the sheet and only then calls
 * onDismiss. Both sheets use a transparent container and no built-in drag handle, so the shared
 * shape and gradient constants below supply the visible corners and background.
 */
package app.reels.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.PlayingIndicator
import app.components.debouncedClickable
import app.components.disableClickThrough
import app.strings.Res
import app.strings.ic_pause
import app.strings.ic_play
import app.strings.ic_views
import app.strings.pause
import app.strings.play
import coil3.compose.AsyncImage
import app.reels.Reel
import app.reels.ReelCollection
import app.reels.ReelCollectionSheetTheme as ReelCollectionSheet
import app.reels.ReelTextTheme
import app.text.MarqueeText
import app.theme.SheetGradientEnd
import app.theme.SheetGradientStart
import app.theme.LocalAppColors
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Only the top two corners are rounded. The same shape is passed to ModalBottomSheet and to the
 * content backgrounds, so the clip and the drawn gradient line up.
 */
val SheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

/**
 * With no start and end offsets, Compose's linearGradient runs diagonally from the top-left corner
 * to the bottom-right corner. The area before the 0.18 stop is solid start color, and the area
 * after the 0.81 stop is solid end color.
 */
val gradientBrush = Brush.linearGradient(
    0.18f to SheetGradientStart,
    0.81f to SheetGradientEnd,
)

val accent_blue = Color(0xFF1C1B1B)

/**
 * This 5% tint highlights the current row and fills the drag-handle bar in ReelsSection.
 */
val ambient_light = accent_blue.copy(alpha = 0.05f)

val adaptive_medium = RoundedCornerShape(9.44.dp)

@Composable
fun CollectionItem(
    reel: Reel,
    baseSpec: ReelCollectionSheet,
    isCurrent: Boolean,
    compact: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAppColors.current
    // The whole row and the round button at its end both call onSelect. Either tap therefore gives
    // the same result, and ReelsSection decides whether that means play/pause or switching reel.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isCurrent) ambient_light else Color.Transparent)
            .debouncedClickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(48.dp).clip(adaptive_medium).background(colors.buttonText),
            contentAlignment = Alignment.Center,
        ) {
            // A null media or thumbnailUrl leaves the model null. The 48dp box then shows only its
            // buttonText background color.
            AsyncImage(
                model = reel.media?.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // compact is true only for the current reel while it plays. It darkens the thumbnail
            // with a half-opacity overlay and shows the playing indicator over it.
            if (compact) {
                Box(
                    modifier = Modifier.matchParentSize().background(accent_blue.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center,
                ) {
                    PlayingIndicator(46, 6, 0)
                }
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the current row uses MarqueeText in buttonPrimary. Every other row uses
            // ThemedText in buttonSecondary.
            if (isCurrent) {
                MarqueeText(
                    text = reel.title ?: "",
                    onTextLayout = {},
                    color = colors.buttonPrimary,
                )
            } else {
                // Rows that are not current wrap their title over any number of lines.
                // The title theme goes through copyOmittingSubtitleType.
                ThemedText(
                    text = reel.title ?: "",
                    textTheme = copyOmittingSubtitleType(baseSpec.itemTitle),
                    onTextLayout = {},
                    color = colors.buttonSecondary,
                    maxLines = Int.MAX_VALUE,
                )
            }
            // A missing stats, views or display value becomes "". The blank check then hides the
            // whole icon-and-count row, and it also hides text that is only whitespace.
            val views = reel.stats?.views?.display ?: ""
            if (!views.isBlank()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painter = painterResource(Res.drawable.ic_views), contentDescription = null)
                    ThemedText(
                        text = views,
                        textTheme = baseSpec.itemViews,
                        onTextLayout = {},
                        color = colors.buttonDisabled,
                        maxLines = 1,
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(colors.buttonRipple, CircleShape)
                .border(0.634.dp, colors.buttonPrimary, CircleShape)
                .debouncedClickable(onClick = onSelect),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and its accessibility label follow compact. A current row that is playing
            // offers pause; every other row, including a current row that is paused, offers play.
            Image(
                painter = painterResource(if (compact) Res.drawable.ic_pause else Res.drawable.ic_play),
                contentDescription = stringResource(if (compact) Res.string.pause else Res.string.play),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionScreen(
    collection: ReelCollection,
    reels: List<Reel>,
    theme: ReelCollectionSheet,
    currentReelCollection: String?,
    isPlaying: Boolean,
    onReelClick: (Reel) -> Unit,
    onPlayPauseClick: () -> Unit,
    onDismiss: () -> Unit,
    screenTitle: String = collection.listTitles?.all ?: "",
) {
    // With skipPartiallyExpanded the sheet is either fully expanded or hidden, so hide() below
    // animates straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val maxHeight = sheetMaxHeight()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = SheetShape,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0) },
    ) {
        ReelsSection(
            collection = collection,
            reels = reels,
            theme = theme,
            currentReelCollection = currentReelCollection,
            isPlaying = isPlaying,
            listTitle = screenTitle,
            onReelClick = { reel ->
                onReelClick(reel)
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            onPlayPauseClick = onPlayPauseClick,
            modifier = Modifier.heightIn(max = maxHeight),
        )
    }
}

@Composable
fun ReelsSection(
    collection: ReelCollection,
    reels: List<Reel>,
    theme: ReelCollectionSheet,
    currentReelCollection: String?,
    isPlaying: Boolean,
    listTitle: String,
    onReelClick: (Reel) -> Unit,
    onPlayPauseClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAppColors.current
    // The order matters here: the gradient is drawn before the navigation-bar and vertical
    // padding, so it extends under both.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(gradientBrush, SheetShape)
            .disableClickThrough()
            .navigationBarsPadding()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(Modifier.size(80.dp, 8.dp).background(ambient_light, CircleShape))
        // weight with fill = false lets the list shrink to its content for short collections. It
        // can still grow up to the space left under the capped Column height.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            // The title is the first lazy item rather than a fixed header, so it scrolls away with
            // the reels.
            item {
                ThemedText(
                    text = listTitle,
                    textTheme = theme.itemTitle,
                    onTextLayout = {},
                    color = colors.buttonPrimary,
                    maxLines = 1,
                )
            }
            // A null currentReelCollection matches no reel unless that reel's reelId is also null.
            items(reels) { reel ->
                val isCurrent = reel.reelId == currentReelCollection
                CollectionItem(
                    reel = reel,
                    baseSpec = theme,
                    isCurrent = isCurrent,
                    compact = isCurrent && isPlaying,
                    onSelect = { if (isCurrent) onPlayPauseClick() else onReelClick(reel) },
                    modifier = Modifier,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoDialog(
    title: String,
    description: String,
    theme: ReelCollectionSheet,
    onDismiss: () -> Unit,
) {
    val colors = LocalAppColors.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This uses the same sheet setup as CollectionScreen, but with no height cap and no
    // navigation-bar padding. Tapping outside or swiping down calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = SheetShape,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradientBrush, SheetShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both texts allow unlimited lines. The description borrows the itemViews style used
            // for view counts.
            ThemedText(
                text = title,
                textTheme = theme.itemTitle,
                onTextLayout = {},
                color = colors.buttonPrimary,
                maxLines = Int.MAX_VALUE,
            )
            ThemedText(
                text = description,
                textTheme = theme.itemViews,
                onTextLayout = {},
                color = colors.buttonSecondary,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}

// 80% of the window's height
@Composable
fun sheetMaxHeight(): Dp {
    // containerSize is in pixels. Example: a 2000px window at density 2.5 gives 1600px, which
    // converts to 640dp.
    val windowHeight = LocalWindowInfo.current.containerSize.height
    return with(LocalDensity.current) { (windowHeight * 0.8f).toDp() }
}

/**
 * Copies every field (this version's ReelTextTheme has no subtitleType to drop). A null theme gives null.
 */
fun copyOmittingSubtitleType(ve: ReelTextTheme?): ReelTextTheme? =
    ve?.let {
        // A new ReelTextTheme is built from the five fields shown. Its constructor receives the
        // same field values.
        ReelTextTheme(
            fgColor = it.fgColor,
            style = it.style,
            maxLines = it.maxLines,
            overflow = it.overflow,
            text = it.text,
        )
    }
