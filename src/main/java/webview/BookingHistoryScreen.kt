package webview

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.pages.WebViewScreen
import app.strings.StringResourceSupplier
import app.ui6.obtainViewModel
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.navigateBack
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * Screen.BookingHistoryWebView: the web bookings page (`<webBaseUrl>bookings?store_type=<path>`,
 * the URL DeeplinkResolver builds for a booking_history deeplink; without a [path], the page's
 * default `<webBaseUrl>bookings`) in a [WebViewScreen] with a back button and the page's own history.
 *
 * [title] is the toolbar title, booking_history_title without one. When the app banner shows
 * ([bannerVisible]) the page leaves room for it at the bottom.
 */
@Composable
fun BookingHistoryScreen(
    navController: NavHostController,
    path: String?,
    title: String?,
    deeplinkHandler: DeeplinkHandler,
    bannerVisible: Boolean,
) {
    val webBaseUrl = koinInject<String>(named("webBaseUrl"))
    val storeType = path?.ifBlank { null }
    val url = remember(webBaseUrl, storeType) {
        val page = "${webBaseUrl.trimEnd('/')}/bookings"
        if (storeType == null) page else "$page?store_type=${Uri.encode(storeType)}"
    }
    // StringResourceSupplier gives booking_history_title for any index outside its cases.
    val pageTitle = title ?: stringResource(remember { StringResourceSupplier(-1).invoke() })
    val webViewState = obtainViewModel()
    Box(
        Modifier
            .fillMaxSize()
            .padding(bottom = if (bannerVisible) 72.dp else 0.dp)
            .testTag("booking_history_screen")
    ) {
        WebViewScreen(
            url,
            pageTitle,
            true,
            false,
            true,
            onBack = remember(navController) { { navController.navigateBack() } },
            headers = emptyMap(),
            navigationCallback = webViewState,
            urlKey = webPageInfo(url, pageTitle),
        )
    }
}
