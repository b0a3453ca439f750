/*
 * Shows one status full screen. A top bar holds back, title and share, above a body that shows a
 * loader, the image with its quote, or a no-results message with retry. Three remembered states
 * drive it: details, loading, and an attempt counter that keys the fetch effect. A non-blank route
 * url is shown at once with no fetch. Otherwise fetchStatus reads the status, and retry resets
 * loading and bumps attempt to run the fetch again.
 */
package app.status

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.strings.Res
import app.strings.back
import app.strings.retry
import app.strings.share_status
import app.strings.status_no_results
import app.strings.status_share_text
import app.strings.status_title
import app.theme.LocalAppTheme
import coil3.compose.AsyncImage
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import text.AppText

/** One status as the details screen shows it: its image, quote and the text shared with it. */
private data class StatusDetails(val id: String?, val imageUrl: String, val quote: String?, val shareText: String?)

/**
 * One status full screen (route Screen.StatusDetails), opened by a tap on a status card of the status
 * screen (StatusPage). The route gives the image [url]
 * directly, or the status by [statusId] within the filter [filterId], which is then read from
 * GET screen/status (the status feed's endpoint, whose first page starts with that status).
 * [pageKey] names the page it came from; the status feed keeps no per-page state, so
 * the screen only marks its test tag with it.
 */
@Composable
fun StatusDetailsScreen(
    navController: NavController,
    url: String?,
    pageKey: String?,
    filterId: String?,
    statusId: String?,
    client: HttpClient = koinInject(),
) {
    /**
     * A status seeded from the url keeps statusId as its id but has no quote or share text, so
     * sharing it sends only the image url and the app's invitation.
     */
    val details = remember { mutableStateOf(url?.takeIf { it.isNotBlank() }?.let { StatusDetails(statusId, it, null, null) }) }
    /**
     * Loading starts true only when there is no url and there is a status or filter to fetch. With
     * neither, the screen goes straight to no-results.
     */
    val loading = remember { mutableStateOf(details.value == null && (statusId != null || filterId != null)) }
    val attempt = remember { mutableStateOf(0) }
    /**
     * The effect runs on first composition and again each time attempt changes.
     */
    LaunchedEffect(attempt.value) {
        // The guard skips the fetch when a status is already shown or nothing is pending, as in
        // the url case.
        if (details.value != null || !loading.value) return@LaunchedEffect
        // runCatching turns any thrown error into null. A failed request and a page without the
        // status therefore both end in no-results.
        details.value = runCatching { fetchStatus(client, filterId, statusId) }.getOrNull()
        // Loading is cleared whether or not a status was found.
        loading.value = false
    }

    val context = LocalContext.current
    /**
     * The invitation text is formatted with the app's package name.
     */
    val appShareText = stringResource(Res.string.status_share_text, context.packageName)
    val shareTitle = stringResource(Res.string.share_status)
    /**
     * A snapshot taken for this composition, which the share click captures.
     */
    val shown = details.value

    Column(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
            .testTag("status_details_screen${pageKey?.let { "_$it" }.orEmpty()}"),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(Res.string.back),
                Modifier
                    .size(32.dp)
                    .padding(2.dp)
                    .testTag("status_details_back_button")
                    .clickable { navController.popBackStack() },
                Color.White,
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) pushes the share icon to the end of the row.
            AppText(
                text = stringResource(Res.string.status_title),
                style = { it.titleMedium },
                modifier = Modifier.weight(1f),
                color = Color.White,
            )
            // The share icon appears only once there is a status to share.
            if (shown != null) {
                Icon(
                    Icons.Filled.Share,
                    shareTitle,
                    Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .testTag("status_details_share_button")
                        .clickable {
                            // The status's own text, its image and the app's invitation, one a line.
                            val text = listOfNotNull(shown.shareText?.takeIf { it.isNotBlank() }, shown.imageUrl, appShareText)
                                .joinToString("\n")
                            // For share text "Good morning" the message is that text, the image
                            // url and the invitation on three lines. A blank share text is
                            // dropped.
                            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                            context.startActivity(Intent.createChooser(send, shareTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        },
                    Color.White,
                )
            }
        }

        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The branches are checked in order: the loader wins, then a found status, and the
            // no-results view otherwise.
            when {
                loading.value -> CircularProgressIndicator(
                    Modifier.testTag("status_details_loader"),
                    LocalAppTheme.current.colors.accent,
                )
                shown != null -> {
                    // Fit shows the whole image letterboxed on the black background, and the quote
                    // serves as its content description.
                    AsyncImage(
                        model = shown.imageUrl,
                        contentDescription = shown.quote,
                        modifier = Modifier.fillMaxSize().testTag("status_details_image"),
                        contentScale = ContentScale.Fit,
                    )
                    // A non-blank quote is overlaid on the image at the bottom centre.
                    if (!shown.quote.isNullOrBlank()) {
                        AppText(
                            text = shown.quote,
                            style = { it.bodyMedium },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp)
                                .testTag("status_details_quote"),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                else -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                        text = stringResource(Res.string.status_no_results),
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("status_details_no_results"),
                        color = Color.White,
                    )
                    // Retry is offered only when there is an id or filter to fetch again.
                    if (statusId != null || filterId != null) {
                        AppText(
                            text = stringResource(Res.string.retry),
                            style = { it.titleMedium },
                            modifier = Modifier
                                .padding(16.dp)
                                .testTag("status_details_retry")
                                .clickable {
                                    // Setting loading first lets the guard in the effect pass.
                                    // Bumping attempt then changes the effect's key and restarts
                                    // it.
                                    loading.value = true
                                    attempt.value++
                                },
                            color = LocalAppTheme.current.colors.accent,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The status [statusId] (or, without one, the first status of [filterId]) from the first page of
 * GET screen/status; null when the page has none.
 */
private suspend fun fetchStatus(client: HttpClient, filterId: String?, statusId: String?): StatusDetails? {
    // filter_id and status_id are sent only when non-null. page is always 0, so only the first
    // page is searched.
    val response = client.get("gw3/smbff/external/v1/screen/status") {
        if (filterId != null) parameter("filter_id", filterId)
        if (statusId != null) parameter("status_id", statusId)
        parameter("page", 0)
    }
    // Any non-2xx status returns null without reading the body.
    if (response.status.value !in 200..299) return null
    // A missing or non-object "data" gives null. A body that is not a JSON object throws, which
    // the caller catches.
    val data = Json.parseToJsonElement(response.bodyAsText()).jsonObject["data"] as? JsonObject ?: return null
    // A missing "cards" key reads as no cards, and entries that are not objects are dropped.
    val cards = data["cards"]?.jsonArray.orEmpty().mapNotNull { it as? JsonObject }
    // With a statusId, only the card whose "id" matches is taken; ids s1, s2 with statusId s2 give
    // s2, and s9 gives null rather than the first card. Without a statusId, the first card is
    // taken.
    val card = cards.firstOrNull { statusId != null && (it["id"]?.jsonPrimitive?.contentOrNull == statusId) }
        ?: cards.firstOrNull().takeIf { statusId == null }
        ?: return null
    // A card without bg_image.url counts as not found.
    val imageUrl = (card["bg_image"] as? JsonObject)?.get("url")?.jsonPrimitive?.contentOrNull ?: return null
    // quote and share_text are optional and stay null when absent or JSON null.
    return StatusDetails(
        card["id"]?.jsonPrimitive?.contentOrNull,
        imageUrl,
        card["quote"]?.jsonPrimitive?.contentOrNull,
        card["share_text"]?.jsonPrimitive?.contentOrNull,
    )
}
