package app.teltaza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.navigation2.ScreenElement
import app.recommendations.TeltazaApi
import app.recommendations.TeltazaL1PageKey
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import com.fennevia.common.navigation.DeeplinkHandler
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import status.network.HttpClientHolder
import teltaza.data.TeltazaStoresResponse

/**
 * The Teltaza store listing (the L1 page): the listing's header, cards and widgets from
 * gw3/smbff/external/v1/teltaza/stores, page after page as the list is scrolled to its end, with
 * the footer below. Store cards open their store through their deeplink. [onBack] null shows no
 * top bar (the Home tab).
 */
@Composable
fun TeltazaStoreList(onBack: (() -> Unit)?, tag: String) {
    val client = koinInject<HttpClient>()
    val api = remember(client) { TeltazaApi(HttpClientHolder(client)) }
    val deeplinkHandler = koinInject<DeeplinkHandler>()
    val scope = rememberCoroutineScope()
    // The first page's state; later pages are appended to [pages] without a full-screen loader.
    var firstPage by remember { mutableStateOf<DownloadState>(LoadingState) }
    val pages = remember { mutableStateOf(listOf<TeltazaStoresResponse>()) }
    var nextKey by remember { mutableStateOf<TeltazaL1PageKey?>(null) }
    var loadingMore by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }

    LaunchedEffect(attempt) {
        firstPage = LoadingState
        val state = api.getTeltazaStores(0, null, null)
        val page = (state as? ApiStateSuccess<*>)?.data as? TeltazaStoresResponse
        if (page != null) {
            pages.value = listOf(page)
            nextKey = page.nextKey(0)
        }
        firstPage = state
    }

    TeltazaPage(
        title = "",
        state = firstPage,
        onBack = onBack,
        onRetry = { attempt++ },
        tag = tag,
        bottomBar = {
            val footer = pages.value.firstOrNull()?.data?.footer.orEmpty()
            if (footer.isNotEmpty()) TeltazaElementColumn(footer, deeplinkHandler)
        },
    ) {
        val first = pages.value.firstOrNull()
        val elements = ArrayList<ScreenElement>()
        first?.data?.header?.let(elements::addAll)
        for (page in pages.value) {
            elements.addAll(page.data.cards)
            page.data.widgets?.let(elements::addAll)
        }
        val key = nextKey
        TeltazaElements(
            elements,
            deeplinkHandler,
            onEndReached = if (key == null) null else {
                {
                    if (!loadingMore) {
                        loadingMore = true
                        scope.launch {
                            val state = api.getTeltazaStores(key.page, key.yodaCount, key.hermesCount)
                            val page = (state as? ApiStateSuccess<*>)?.data as? TeltazaStoresResponse
                            if (page != null) {
                                pages.value = pages.value + page
                                nextKey = page.nextKey(key.page)
                            }
                            loadingMore = false
                        }
                    }
                }
            },
        )
    }
}

/** The key of the page after [page], or null when this was the last one. */
private fun TeltazaStoresResponse.nextKey(page: Int): TeltazaL1PageKey? =
    if (isLastPage) null else TeltazaL1PageKey(page + 1, nextYodaCount, nextHermesCount)
