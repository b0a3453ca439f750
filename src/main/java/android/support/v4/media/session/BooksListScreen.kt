/*
 * Shows one collection's books and reports the screen's life to analytics. J collects the view
 * model's uiState and sends a screen entry once. On the first SuccessState it sends a page success
 * with the load time since its first composition. When it leaves composition it sends an exit with
 * the time on page and an exit source. The two back paths and a book tap each set that source
 * before leaving. BookCardItem draws each grid cell and passes taps back to J, which opens the
 * book's deeplink.
 */
package android.support.v4.media.session

import analytics4.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.navigation.NavController
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import app.theme.AppTheme
import app.ui.modifier.noRippleClickable
import app.ui6.ErrorSource
import bhakti.BookCard
import books.BookListViewModel
import books.ErrorState
import books.LoadingState
import books.SuccessState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import io.BooksTracker
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The Vrat books list (route Screen.VratBooks, decompiled as b_2.J): a toolbar with back button and
 * the collection's title, then a loader, an error view or a two-column grid of book cards. A null
 * view model, deeplink handler or tracker is taken from Koin; the view model gets [route]
 * (the collection id).
 */
@Composable
fun J(
    navController: NavController,
    route: String?,
    viewModel: BookListViewModel? = null,
    deeplinkHandler: DeeplinkHandler? = null,
    booksTracker: BooksTracker? = null,
    analyticsTracker: AnalyticsTracker? = null,
) {
    // route reaches the view model only through the Koin parameters; a view model passed in is
    // used as it is, while route still feeds the analytics below.
    val viewModel = viewModel ?: koinViewModel<BookListViewModel>(parameters = { parametersOf(route) })
    // An instance passed in is used first, so callers can supply their own instead of Koin's.
    val deeplinks = deeplinkHandler ?: koinInject()
    val tracker = booksTracker ?: koinInject()
    val analytics = analyticsTracker ?: koinInject()
    // Every uiState change recomposes J; the title and the branch below both come from this value.
    val state by viewModel.uiState.collectAsState()
    // Taken once; the load-time and time-spent events both count from here.
    val startTime = remember { System.currentTimeMillis() }
    // Remembered across recompositions, so a retry that goes from loading back to success does not
    // send a second load event.
    val loadTracked = remember { mutableStateOf(false) }
    // How the screen was left: stays "background" unless a back action replaces it.
    val exitSource = remember { mutableStateOf("background") }
    // Empty until loaded, so a back click before success sends "" as the title.
    val title = (state as? SuccessState)?.title ?: ""

    // Keyed on Unit, so it runs once when J enters composition and not on each recomposition.
    LaunchedEffect(Unit) {
        analytics.trackWidget(ScreenName.BOOKS, Widget.SCREEN, Action.ENTRY, mapOf(EventProperty.CURRENT_SCREEN to ScreenName.BOOKS.value))
    }
    // One load event, on the first success.
    LaunchedEffect(state) {
        // The flag is set before sending, so a relaunch for a later state finds it already set.
        if (state is SuccessState && !loadTracked.value) {
            loadTracked.value = true
            // The time goes out as a string of milliseconds: success 850 ms after startTime sends
            // "850". The book details pair route ("" when null) with the title.
            analytics.trackWidget(ScreenName.BOOKS, Widget.PAGE, Action.SUCCESS,
                mapOf(EventProperty.PAGE_LOAD_TIME_MS to (System.currentTimeMillis() - startTime).toString(),
                    EventProperty.BOOK_DETAILS to BooksTracker.buildBookDetails(route.orEmpty(), title)))
        }
    }
    // onDispose runs when J leaves composition, whether through back, a book tap or the host going
    // away; exitSource holds whichever value was set last.
    DisposableEffect(Unit) {
        onDispose {
            analytics.trackWidget(ScreenName.BOOKS, Widget.SCREEN, Action.EXIT,
                mapOf(EventProperty.TIME_ON_PAGE_MS to (System.currentTimeMillis() - startTime).toString(),
                    EventProperty.SOURCE to exitSource.value))
        }
    }
    // System back and the toolbar button: same event, then the screen closes.
    val onBack = { source: String ->
        exitSource.value = source
        tracker.trackBackClick(ScreenName.BOOKS.value, route.orEmpty(), title)
        navController.popBackStack()
        Unit
    }
    // Takes system back while J is composed, so the default back handling does not also run.
    BackHandler { onBack("system_back") }

    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().background(Color.White).testTag("bhakti_books_list_screen"),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The toolbar's back path, tagged "back_button"; noRippleClickable shows no touch
            // ripple.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.size(32.dp).noRippleClickable(onClick = { onBack("back_button") })
                    .testTag("bhakti_books_list_back_button"),
                tint = AppTheme.colors.onSurface,
            )
            Spacer(Modifier.width(16.dp))
            // The title shows only once loaded.
            if (state is SuccessState) {
                Text(text = title, modifier = Modifier.testTag("bhakti_books_list_screen_title"), color = AppTheme.colors.onSurface)
            }
        }
        // current is a local copy of the delegated state, so the smart casts to each state type
        // hold inside the branches.
        when (val current = state) {
            is LoadingState -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.testTag("bhakti_books_list_screen_loader"), color = AppTheme.colors.primary)
            }
            // A network failure gets the network view; any other shows the state's message.
            is ErrorState -> ErrorScreen(
                mode = if (current.errorType == ErrorSource.NETWORK) NetworkError else GenericError(current.message),
                onRetry = { viewModel.retry() },
            )
            is SuccessState -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().testTag("bhakti_books_list"),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The index is unused. The tap sets exitSource first, so the dispose event records
                // "book_click"; a book without a cta passes a null deeplink to open.
                itemsIndexed(current.books) { _, book ->
                    BookCardItem(book, onClick = {
                        // Opening a book leaves this screen by deeplink.
                        exitSource.value = "book_click"
                        deeplinks.open(book.cta?.deeplink)
                    }, modifier = Modifier)
                }
            }
        }
    }
}

/** Book card (b_2.I): the cover image with a dark strip at the bottom holding the title. */
@Composable
fun BookCardItem(book: BookCard, onClick: () -> Unit, modifier: Modifier) {
    // A fixed card height; the image request and the bottom strip are both sized from it.
    val cardHeight = 180.dp
    // The image is requested at twice the card height.
    val imageSizePx = with(LocalDensity.current) { (cardHeight * 2).roundToPx() }
    val context = LocalContext.current
    // The whole card is the tap target.
    Box(modifier = modifier.fillMaxWidth().height(cardHeight).noRippleClickable(onClick = onClick)) {
        // Only the height is fixed in pixels and the width is Undefined, so the loader scales by
        // height: at density 2.0, 360 dp becomes 720 px.
        val request = ImageRequest.Builder(context)
            // A book without a thumbnail falls back to its full image.
            .data(book.thumbnailUrl ?: book.fullMedia?.url)
            .size(Size(Dimension.Undefined, Dimension(imageSizePx)))
            .build()
        // FillWidth fills the card's width and may crop the top and bottom; the grey placeholder
        // shows while the image loads.
        AsyncImage(
            model = request,
            contentDescription = book.title,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                .testTag("bhakti_book_card_item_build_image"),
            placeholder = ColorPainter(Color(0xFFE5E7EB)),
            contentScale = ContentScale.FillWidth,
        )
        // The earlier fillMaxWidth fixes the width, so fillMaxSize(0.2f) only cuts the height to a
        // fifth, 36 dp of the 180 dp card, aligned over the image's bottom.
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxSize(0.2f).align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)).background(Color(0xFF680200)),
        )
        // Drawn last, so it sits above the strip; at most two lines, and longer titles are
        // clipped, not ellipsized.
        Text(
            text = book.title,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)
                .testTag("bhakti_book_card_item_title"),
            color = Color.White,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Clip,
        )
    }
}
