/*
 * Renders a paged generic screen. It writes the screen's page key into the NudgeViewModel state,
 * collects the ViewModel's paging flow as lazy items, and passes those items inside the paging
 * renderer to the action dispatcher. The dispatcher also receives a remembered list state and a
 * CTA handler. The ViewModel and the handler default to instances supplied by Koin.
 */
package app.pages

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavController
import app.components.renderPagingItems as RenderPagingItems
import app.nudge.viewmodel.NudgeViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui6.CtaClickHandler
import wallpaper.ScreenActionDispatcher

@Composable
fun ScreenContent(
    screen: Screen.Generic,
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: NudgeViewModel = koinViewModel(),
    ctaHandler: CtaClickHandler = koinInject()
) {
    // The effect below is keyed on this value, so it restarts whenever a different page key
    // arrives.
    val pageKey = screen.pageKey

    // Tell the ViewModel which page to load; the key is only written when it differs.
    LaunchedEffect(pageKey) {
        if (viewModel.state.value != pageKey) {
            viewModel.state.value = pageKey
        }
    }

    // Collect the PagingData from the ViewModel
    val lazyPagingItems = viewModel.pages.collectAsLazyPagingItems()
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    RenderPagingItems(
        pagingItems = lazyPagingItems,
        content = {
            ScreenActionDispatcher(
                modifier = modifier,
                listState = listState,
                lazyPagingItems = lazyPagingItems,
                ctaHandler = ctaHandler
            )
        }
    )
}
