package app.teltaza

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.navigation2.BannerComponent
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.navigation2.Section
import app.ui6.ApiStateSuccess
import app.widgets.SkuCardWidget
import app.widgets.StoreCardWidget
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.ErrorSource
import com.fennevia.common.navigation.DeeplinkHandler
import text.AppText

/**
 * One Teltaza page: an optional top bar with [title] and back, then [state]: a loader while it
 * loads, the error screen (network or server message) with retry on failure, else [content] with
 * the decoded data above [bottomBar].
 */
@Composable
internal fun TeltazaPage(
    title: String,
    state: DownloadState,
    onBack: (() -> Unit)?,
    onRetry: () -> Unit,
    tag: String,
    bottomBar: @Composable (Any?) -> Unit = {},
    content: @Composable (Any?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().testTag(tag)) {
        if (onBack != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack, modifier = Modifier.testTag("${tag}_back")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                AppText(text = title, style = { it.titleMedium }, maxLines = 1)
            }
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when (state) {
                is ApiStateSuccess<*> -> content(state.data)
                is BackendError -> ErrorScreen(
                    if (state.type == ErrorSource.NETWORK) NoInternetError else GenericError(state.message),
                    onRetry,
                )
                // Loading, and any state before the first request.
                else -> CircularProgressIndicator(modifier = Modifier.testTag("${tag}_loader"))
            }
        }
        if (state is ApiStateSuccess<*>) bottomBar(state.data)
    }
}

/**
 * The server-driven [elements] in a list, hidden ones left out. A CTA with a deeplink opens it;
 * other CTAs go to [onAction] with the CTA's action type.
 */
@Composable
internal fun TeltazaElements(
    elements: List<ScreenElement>,
    deeplinkHandler: DeeplinkHandler,
    modifier: Modifier = Modifier.fillMaxSize(),
    onAction: (CtaComponent) -> Unit = {},
    onEndReached: (() -> Unit)? = null,
    onBannerClick: ((CtaComponent, BannerComponent) -> Unit)? = null,
    onStoreCardClick: ((CtaComponent?, StoreCardWidget) -> Unit)? = null,
) {
    val visible = elements.mapNotNull { it.copyElement() }
    LazyColumn(modifier = modifier) {
        items(visible) { element -> RenderTeltazaElement(element, deeplinkHandler, onAction, onBannerClick, onStoreCardClick) }
        // Reaching the end of the list asks for the next page, with a loader in its place.
        if (onEndReached != null) {
            item(key = "teltaza_append_loader_${visible.size}") {
                LaunchedEffect(Unit) { onEndReached() }
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.testTag("teltaza_l1_append_loader"))
                }
            }
        }
    }
}

/** The [elements] one under another, for the short bars above and below a list. */
@Composable
internal fun TeltazaElementColumn(
    elements: List<ScreenElement>,
    deeplinkHandler: DeeplinkHandler,
    onAction: (CtaComponent) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (element in elements.mapNotNull { it.copyElement() }) RenderTeltazaElement(element, deeplinkHandler, onAction)
    }
}

/**
 * The store page's hold on its SKU cards: each item's quantity (by the card's s_id, else its id),
 * a change of one, and opening a card's detail sheet.
 */
class SkuCardHost(val quantities: Map<String, Int>, val onQuantityChange: (String, Int) -> Unit, val onOpen: (SkuCardWidget) -> Unit)

val LocalSkuCardHost = compositionLocalOf<SkuCardHost?> { null }

/**
 * One element; its CTA opens the CTA's deeplink, or else goes to [onAction]. An SKU card's tap
 * (its own CTA) opens its sheet where the page holds the cards; a banner's is first handed to [onBannerClick].
 */
@Composable
internal fun RenderTeltazaElement(element: ScreenElement, deeplinkHandler: DeeplinkHandler, onAction: (CtaComponent) -> Unit, onBannerClick: ((CtaComponent, BannerComponent) -> Unit)? = null, onStoreCardClick: ((CtaComponent?, StoreCardWidget) -> Unit)? = null) {
    val host = LocalSkuCardHost.current
    val onCta: (CtaComponent?) -> Unit = { cta ->
        if (cta != null) {
            if (!cta.deeplink.isNullOrBlank()) deeplinkHandler.openDeeplink(cta.deeplink, false) else onAction(cta)
        }
    }
    element.RenderElement(
        Modifier.fillMaxWidth(),
        null,
        null,
        { cta: CtaComponent?, widget: BaseWidget ->
            if (host != null && widget is SkuCardWidget && cta === widget.cta) host.onOpen(widget)
            else {
                if (onBannerClick != null && cta != null && widget is BannerComponent) onBannerClick(cta, widget)
                // A store card's tap (no CTA) or its CTA's, reported before the link opens.
                if (onStoreCardClick != null && widget is StoreCardWidget) onStoreCardClick(cta, widget)
                onCta(cta)
            }
        },
        { cta: CtaComponent?, _: Section? -> onCta(cta) },
    )
}
