package reels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reels.Reel
import app.stories.storyVideoPlayer
import com.fennevia.R
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.compose.koinInject

private val reelsJson = Json { ignoreUnknownKeys = true; coerceInputValues = true }

/** The reels screens the navigation graph opens. */
object ReelScreens {

    /**
     * A reel and the reels after it (Screen.Reels): pages of gw4/smbff/external/v1/reels
     * (collection_id, reel_id, then last_token for the next page), one reel a page, swiped up and
     * down. Only the page in view plays; a tap pauses or resumes it. A reel's CTA opens its
     * deeplink through onDeeplink. Back runs onBack; with no previous entry the system back runs it
     * too, since popping would leave no screen. entryPoint is where the reel was opened from
     * (home_icon, shared_link...), for the reels analytics (app.timer.ReelsAnalytics, out of the
     * build).
     */
    @Composable
    fun reelDetailScreen(
        reelId: String?,
        collectionId: String?,
        entryPoint: String,
        hasPreviousEntry: Boolean,
        onBack: () -> Unit,
        onDeeplink: (String) -> Unit,
        httpClient: HttpClient = koinInject(),
    ) {
        val reels = remember(reelId, collectionId) { mutableStateListOf<Reel>() }
        var lastToken by remember(reelId, collectionId) { mutableStateOf<String?>(null) }
        var loading by remember(reelId, collectionId) { mutableStateOf(false) }
        var error by remember(reelId, collectionId) { mutableStateOf<String?>(null) }
        var paused by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        suspend fun loadNext() {
            if (loading) return
            loading = true
            error = null
            when (val page = fetchReelsPage(httpClient, collectionId, reelId, lastToken)) {
                is ReelsPage.Loaded -> {
                    val known = reels.mapNotNullTo(HashSet()) { it.reelId }
                    reels += page.reels.filter { reel -> reel.reelId.let { it == null || known.add(it) } }
                    lastToken = page.lastToken
                }
                is ReelsPage.Failed -> error = page.message
            }
            loading = false
        }
        LaunchedEffect(reelId, collectionId) { if (reels.isEmpty()) loadNext() }
        BackHandler(enabled = !hasPreviousEntry, onBack = onBack)
        val pagerState = rememberPagerState { reels.size }
        // The next page loads when the last loaded reel comes into view.
        LaunchedEffect(pagerState.currentPage, reels.size) {
            if (reels.isNotEmpty() && pagerState.currentPage >= reels.lastIndex && lastToken != null) loadNext()
        }
        LaunchedEffect(pagerState.currentPage) { paused = false }
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("reels_screen")) {
            when {
                reels.isNotEmpty() -> VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
                    ReelPage(
                        reel = reels[index],
                        playing = index == pagerState.currentPage && !paused,
                        onTap = { paused = !paused },
                        onDeeplink = onDeeplink,
                    )
                }
                loading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
                else -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(error ?: stringResource(R.string.something_went_wrong), color = Color.White, modifier = Modifier.padding(16.dp))
                    TextButton(onClick = { scope.launch { loadNext() } }, modifier = Modifier.testTag("reels_retry")) {
                        Text(stringResource(R.string.try_again))
                    }
                }
            }
            IconButton(onClick = onBack, modifier = Modifier.statusBarsPadding().padding(4.dp).testTag("reels_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        }
    }

    @Composable
    private fun ReelPage(reel: Reel, playing: Boolean, onTap: () -> Unit, onDeeplink: (String) -> Unit) {
        val media = reel.media
        val url = media?.hlsUrl?.takeIf { it.isNotBlank() } ?: media?.url?.takeIf { it.isNotBlank() } ?: media?.fallbackUrl
        Box(Modifier.fillMaxSize().clickable(onClick = onTap).testTag("reels_page_" + reel.reelId)) {
            if (url != null) {
                storyVideoPlayer(url, playing, Modifier.fillMaxSize(), onLoading = {})
            }
            Column(
                Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                reel.title?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = Color.White, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                reel.description?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = Color.White, style = MaterialTheme.typography.bodySmall, maxLines = 3, overflow = TextOverflow.Ellipsis)
                }
                val cta = reel.cta
                val deeplink = cta?.deeplink
                if (!cta?.text.isNullOrBlank() && !deeplink.isNullOrBlank()) {
                    Button(onClick = { onDeeplink(deeplink) }, modifier = Modifier.fillMaxWidth().testTag("reels_cta")) {
                        Text(cta?.text ?: "")
                    }
                }
            }
        }
    }
}

private sealed interface ReelsPage {
    class Loaded(val reels: List<Reel>, val lastToken: String?) : ReelsPage
    class Failed(val message: String) : ReelsPage
}

/**
 * One page of the reels feed: its items' reels (an item is {"reel": Reel} or a reel itself; the
 * feed's transition pages are skipped) and the token of the next page, null on the last one.
 */
private suspend fun fetchReelsPage(httpClient: HttpClient, collectionId: String?, reelId: String?, lastToken: String?): ReelsPage = try {
    val response = httpClient.get("gw4/smbff/external/v1/reels") {
        parameter("collection_id", collectionId)
        parameter("reel_id", reelId)
        parameter("last_token", lastToken)
    }
    val body = reelsJson.parseToJsonElement(response.bodyAsText()).jsonObject
    if (!response.status.isSuccess()) {
        ReelsPage.Failed(body["error"]?.jsonObject?.get("message")?.jsonPrimitive?.contentOrNull ?: "Unable to load reels")
    } else {
        val data = body["data"]?.jsonObject
        val reels = data?.get("items")?.jsonArray.orEmpty().mapNotNull { item ->
            val o = item as? JsonObject ?: return@mapNotNull null
            val reel = (o["reel"] as? JsonObject) ?: o.takeIf { it["reel_id"] != null } ?: return@mapNotNull null
            reelsJson.decodeFromJsonElement(Reel.serializer(), reel)
        }
        val next = data?.get("last_token")?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
        ReelsPage.Loaded(reels, next)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ReelsPage.Failed(e.message ?: "Unable to load reels")
}
