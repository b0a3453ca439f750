package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.compose3.LoadingIndicator
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.ErrorSource
import app.ui6.LoadingState
import app.ui6.toErrorType
import app.components.GenericError as GenericMediaWidgetV0
import app.components.NoInternetError as TagListPayload

/**
 * Content states helper
 *
 * Provides three reusable composables for handling different state combinations:
 * 1. renderApiState - For API calls with loading/success/error states inside a bottom sheet
 * 2. renderApiStateWithRetry - For API calls with loading/success/error states on a full screen
 * 3. renderPagingItems - For paginated content with loading/error/content states
 *
 * Network errors show the network error screen; any other error shows the server message.
 */

/** Upper bound for the width of bottom sheet content. */
val BottomSheetMaxWidth: Dp = 320.dp

/**
 * Renders content based on API state (loading/success/error) inside a bottom sheet
 * Shows a loading indicator while loading, an error screen on failure, or content on success
 *
 * @param apiState The API state to handle
 * @param modifier Modifier for the outer container box
 * @param onRetry Optional callback passed to the error screen's retry action
 * @param content Composable content to render on success state
 */
@Composable
fun renderApiState(
    apiState: DownloadState,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    content: @Composable (data: Any) -> Unit
) {
    // Width is capped by 85% of the window height so the content fits on small screens
    val windowHeight = LocalWindowInfo.current.containerSize.height
    // containerSize is in pixels, so the scaling happens before converting to Dp through the
    // current density.
    val maxHeight = with(LocalDensity.current) { (windowHeight * 0.85f).toDp() } // 85% of window height

    // The smaller of the fixed cap and 85% of the window height wins; with a 300dp-tall window the
    // height cap is 255dp, so the width drops below 320dp.
    val containerWidth = if (BottomSheetMaxWidth < maxHeight) BottomSheetMaxWidth else maxHeight

    Box(
        modifier = modifier
            .sizeIn(
                maxWidth = containerWidth,
                maxHeight = maxHeight
            )
            .fillMaxWidth()
    ) {
        // The when has no else branch, so adding a new DownloadState subtype makes this stop
        // compiling until it is handled here.
        when (apiState) {
            is LoadingState -> {
                LoadingIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("common_bottom_sheet_wrapper_loader")
                )
            }

            is BackendError -> {
                // Only network failures get the dedicated screen; every other source shows the
                // server-provided message, which may be null.
                val errorType = when (apiState.type) {
                    ErrorSource.NETWORK -> TagListPayload
                    else -> GenericMediaWidgetV0(apiState.message)
                }
                // The error screen is given the capped width explicitly because the outer sizeIn
                // only bounds the box and would let the error screen shrink to its own content.
                Box(modifier = Modifier.width(containerWidth)) {
                    ErrorScreen(mode = errorType, onRetry = onRetry)
                }
            }

            is ApiStateSuccess<*> -> {
                // The success payload is untyped, so the caller's content must cast it to the type
                // it expects.
                content(apiState.data as Any)
            }
        }
    }
}

/**
 * Renders content based on paging items state (loading/error/content)
 * Handles loading state when list is empty
 * Handles error state when list is empty
 * Otherwise shows content
 *
 * @param pagingItems The collected paging items
 * @param backgroundColor Optional background color for the container
 * @param content Composable content rendered when items are successfully loaded
 */
@Composable
fun renderPagingItems(
    pagingItems: LazyPagingItems<*>,
    backgroundColor: Color = Color.Unspecified,
    content: @Composable () -> Unit
) {
    // Unspecified is treated as "no background" so no background modifier is added at all.
    val containerModifier = Modifier
        .fillMaxSize()
        .let { if (backgroundColor != Color.Unspecified) it.background(backgroundColor, RectangleShape) else it }

    Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
        // Only the refresh state is checked; append and prepend loads never replace the list with
        // a loader or error screen.
        val loadState = pagingItems.loadState.refresh
        val isEmpty = pagingItems.itemCount == 0

        when {
            // The loader shows only while the list is empty, so a refresh over items already
            // loaded keeps them on screen.
            loadState is LoadState.Loading && isEmpty -> {
                LoadingIndicator(
                    modifier = Modifier.testTag("common_screen_wrapper_loader")
                )
            }
            // An error with items already loaded falls through to content, keeping stale items
            // visible instead of an error screen.
            loadState is LoadState.Error && isEmpty -> {
                // Extract error from the refresh error state
                val error = loadState.error
                // Paging errors carry a raw Throwable, so the source is derived with toErrorType
                // rather than read from a field.
                val errorType = when (error.toErrorType()) {
                    ErrorSource.NETWORK -> TagListPayload
                    else -> GenericMediaWidgetV0(error.message)
                }
                ErrorScreen(
                    mode = errorType,
                    onRetry = { pagingItems.retry() }
                )
            }
            else -> content()
        }
    }
}

/**
 * Renders content based on API state (loading/success/error) on a full-size container
 * Shows a loading indicator while loading, an error screen on failure, or content on success
 *
 * @param apiState The API state to handle
 * @param onRetry Optional callback passed to the error screen's retry action
 * @param backgroundColor Optional background color
 * @param content Composable content to render on success
 */
@Composable
fun renderApiStateWithRetry(
    apiState: DownloadState,
    onRetry: (() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    content: @Composable (data: Any) -> Unit
) {
    val containerModifier = Modifier
        .fillMaxSize()
        .let { if (backgroundColor != Color.Unspecified) it.background(backgroundColor, RectangleShape) else it }

    Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
        when (apiState) {
            is LoadingState -> {
                // This test tag differs from the paging loader's so tests can tell the two
                // full-screen wrappers apart.
                LoadingIndicator(
                    modifier = Modifier.testTag("common_screen_wrapper_loader_2")
                )
            }

            is BackendError -> {
                val errorType = when (apiState.type) {
                    ErrorSource.NETWORK -> TagListPayload
                    else -> GenericMediaWidgetV0(apiState.message)
                }
                ErrorScreen(
                    mode = errorType,
                    onRetry = onRetry
                )
            }

            is ApiStateSuccess<*> -> {
                content(apiState.data as Any)
            }
        }
    }
}
