/*
 * Renders a book's chapter list as a two-column grid driven by the view model's ui state,
 * switching between a loader, an error screen with retry, and the card grid. The invoke entry
 * fills any null dependency from Koin and hands off to ChapterListScreen. ChapterListScreen
 * collects the state and drives all tracking: a one-time view event on the first success, per-item
 * impressions from the grid's visible indices, and back and chapter clicks. Tapping a card opens
 * that card's call-to-action deeplink through the handler. Each card loads its image at a bounded
 * height under a tinted title band.
 */
package bhakti.chapter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import bhakti.BookCard
import books.BookListViewModel
import books.ErrorState
import books.LoadingState
import books.SuccessState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.fennevia.common.navigation.DeeplinkHandler
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import app.ui.modifier.noRippleClickable
import app.theme.AppTheme
import androidx.compose.material3.Text
import app.ui6.ErrorType
import io.BooksTracker
import kotlinx.datetime.Clock
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

object BhaktiChapterScreen {

    val pageSizes = listOf(25, 50, 75, 100)

    /** The graph's entry (VratChapters): a null view model, handler or tracker is taken from Koin. */
    @Composable
    operator fun invoke(
        navController: NavController,
        bookId: String,
        title: String?,
        viewModel: BookListViewModel?,
        deeplinks: DeeplinkHandler?,
        tracker: BooksTracker?
    ) = ChapterListScreen(
        navController,
        bookId,
        title,
        viewModel ?: koinViewModel(parameters = { parametersOf(bookId) }),
        deeplinks ?: koinInject(),
        tracker ?: koinInject()
    )

    /**
     * Defaults resolve the same dependencies as invoke, with the view model built from bookId as
     * its Koin parameter, so the screen can also be called directly.
     */
    @Composable
    fun ChapterListScreen(
        navController: NavController,
        bookId: String,
        title: String?,
        viewModel: BookListViewModel = koinViewModel(parameters = { parametersOf(bookId) }),
        deeplinks: DeeplinkHandler = koinInject(),
        tracker: BooksTracker = koinInject()
    ) {
        // Every emission of the ui state recomposes the screen, and the header title, both effects
        // and the content branch all read this value.
        val state by viewModel.uiState.collectAsState()
        // Remembered flag that keeps the view event to a single send, even though the effect below
        // relaunches on every state change.
        val viewTracked = remember { mutableStateOf(false) }
        // Captured on first composition only, so the view event reports when the screen opened
        // rather than when loading finished.
        val openedAtMillis = remember { Clock.System.now().toEpochMilliseconds() }
        // Created outside the when, so the state survives switches between loading, error and
        // success, and the impression collector can observe it before the grid exists.
        val gridState = rememberLazyGridState()
        // Title used for tracking: a non-blank argument wins over the loaded one
        val screenTitle = title.takeIf { !it.isNullOrBlank() }
            ?: (state as? SuccessState)?.title ?: ""

        // The effect is keyed on state and reruns on each new state, but only the first
        // SuccessState gets past the flag. For example, Loading, then Error, then Success after a
        // retry fires once, at Success. This event is sent with the raw title argument, which may
        // be null or blank, rather than screenTitle.
        LaunchedEffect(state) {
            if (state is SuccessState && !viewTracked.value) {
                viewTracked.value = true
                tracker.trackChapterListViewed(bookId, title, openedAtMillis)
            }
        }

        // Reports each grid item once when it first becomes visible
        val trackedIndices = remember { mutableSetOf<Int>() }
        // Lets the long-lived collector below read the latest title without restarting, for
        // example once a loaded title replaces the empty fallback.
        val currentScreenTitle by rememberUpdatedState(screenTitle)
        // Keyed on gridState, which is remembered, so a single collector runs for as long as the
        // screen stays composed.
        LaunchedEffect(gridState) {
            // The flow emits whenever the visible indices change, and trackedIndices.add returns
            // false for indices already seen. So showing items 0 to 3 and then 2 to 5 reports 0,
            // 1, 2, 3 and then only 4 and 5. The set is remembered and never cleared here.
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.map { it.index } }
                .collect { indices ->
                    indices.filter { trackedIndices.add(it) }
                        .forEach { tracker.trackChapterImpression(bookId, currentScreenTitle, it) }
                }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(Color.White)
                .testTag("bhakti_chapter_list_screen"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back tap tracks first, with the current screenTitle, then pops the
                // navigation back stack.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(32.dp)
                        .noRippleClickable(onClick = {
                            tracker.trackBackClicked(bookId, screenTitle)
                            navController.popBackStack()
                        })
                        .testTag("bhakti_chapter_list_back_button"),
                    tint = AppTheme.colors.onSurface
                )
                Spacer(Modifier.width(16.dp))
                // The displayed title uses the title argument whenever it is non-null, even if
                // blank, then falls back to the loaded title and finally to an empty string.
                Text(
                    text = title ?: (state as? SuccessState)?.title ?: "",
                    onTextLayout = {},
                    modifier = Modifier.testTag("bhakti_chapter_list_screen_title"),
                    color = AppTheme.colors.onSurface
                )
            }
            // Binding the state to a local lets smart casts reach current.errorType and
            // current.books, which a delegated property would not allow.
            when (val current = state) {
                is LoadingState -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.testTag("bhakti_chapter_list_screen_loader"),
                            color = AppTheme.colors.primary
                        )
                    }
                }
                is ErrorState -> {
                    // The NETWORK error type maps to the no-internet screen, and every other type
                    // shows the generic error with the state's message.
                    val error = if (current.errorType == ErrorType.NETWORK) NetworkError else GenericError(current.message)
                    ErrorScreen(
                        mode = error,
                        onRetry = { viewModel.retry() }
                    )
                }
                is SuccessState -> {
                    // Two fixed columns, with 20dp outer padding and 24dp gaps between both rows
                    // and columns.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize().testTag("bhakti_chapter_list"),
                        state = gridState,
                        contentPadding = PaddingValues(20.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // Each click tracks the chapter under the current screenTitle and then
                        // passes the card's cta deeplink to the handler, which gets null when the
                        // card has no cta.
                        items(current.books) { book ->
                            ChapterCardItem(
                                book = book,
                                onClick = {
                                    tracker.trackChapterClicked(bookId, screenTitle, book.title)
                                    deeplinks.open(book.cta?.deeplink)
                                },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun ChapterCardItem(
        book: BookCard,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // Target decode height in pixels: 160dp doubled, so 320dp becomes 960px at density 3.
        val imageSizePx = with(LocalDensity.current) { (160.dp * 2).roundToPx() }
        val context = LocalContext.current
        // Square card: the width fills the grid cell and aspectRatio(1f) makes the height equal to
        // it. The whole card is clickable without a ripple.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .noRippleClickable(onClick = onClick)
        ) {
            // Only the height is bounded when decoding the image
            val request = ImageRequest.Builder(context)
                .data(book.thumbnailUrl ?: book.fullMedia?.url)
                .size(Size(Dimension.Undefined, Dimension(imageSizePx)))
                .build()
            // The image comes from the thumbnail URL, or from the full media URL when no thumbnail
            // is set. A flat grey placeholder fills the card while loading, and FillWidth scales
            // the image to the card's width.
            AsyncImage(
                model = request,
                contentDescription = book.title,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                    .testTag("bhakti_chapter_card_item_build_image"),
                placeholder = ColorPainter(Color(0xFFE5E7EB)),
                contentScale = ContentScale.FillWidth
            )
            // Dark red band over about the bottom fifth of the square card's height, with the same
            // bottom corner rounding as the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(0.2f)
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                    .background(Color(0xFF680200))
            )
            // Drawn last so it sits above the band. It is centred at the bottom with 8dp padding
            // and cut off after two lines.
            Text(
                text = book.title,
                onTextLayout = {},
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .testTag("bhakti_chapter_card_item_title"),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Clip
            )
        }
    }
}
