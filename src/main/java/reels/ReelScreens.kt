package reels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics4.AnalyticsTracker
import androidx.media3.exoplayer.ExoPlayer
import app.player2.ExoPlayerController
import app.player2.PlayerController
import app.reels.Reel
import app.reels.ReelCollectionTransition
import app.reels.ReelsConfig
import app.reels.ReelsTheme
import app.reels.ui.TransitionScreens
import app.reels.ui.renderReelScreen
import app.reels3.ApiClient
import app.reels3.Item
import app.reels3.ReelsSlot
import app.reels3.Transition
import app.sync2.ReelTimeline
import app.timer.ReelsAnalytics
import app.ui6.ShareHelper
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
     * down, each drawn by the first commit's reel page (app.reels.ui.renderReelScreen; its own
     * pager host stands only in R8 names); a page's transition follows its reels (the first
     * commit's ReelTimeline rule) and is drawn by its transition page (TransitionScreens), as the
     * first commit's pager page (ReelPagerContent) picks them. Only the page in view has a player and plays. A reel's
     * CTA opens its deeplink through onDeeplink. Back runs onBack; with no previous entry the
     * system back runs it too, since popping would leave no screen. entryPoint is where the reel
     * was opened from (home_icon, shared_link...), for the reels analytics (app.timer.ReelsAnalytics).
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
        val pages = remember(reelId, collectionId) { mutableStateListOf<ApiClient>() }
        val reels = pages.mapNotNull { (it as? Item)?.reel }
        var lastToken by remember(reelId, collectionId) { mutableStateOf<String?>(null) }
        var loading by remember(reelId, collectionId) { mutableStateOf(false) }
        var error by remember(reelId, collectionId) { mutableStateOf<String?>(null) }
        var muted by remember { mutableStateOf(false) }
        var inFullscreen by remember { mutableStateOf(false) }
        var collectionFtuxPending by remember { mutableStateOf(true) }
        val config = remember { ReelsConfig() }
        val theme = remember { ReelsTheme() }
        val context = LocalContext.current
        val shareHelper = remember(context) { ShareHelper(context.applicationContext) }
        val tracker = koinInject<AnalyticsTracker>()
        val scope = rememberCoroutineScope()
        suspend fun loadNext() {
            if (loading) return
            loading = true
            error = null
            try {
            when (val page = fetchReelsPage(httpClient, collectionId, reelId, lastToken)) {
                is ReelsPage.Loaded -> {
                    val known = pages.mapNotNullTo(HashSet()) { (it as? Item)?.reel?.reelId }
                    pages += ReelTimeline().apply { addReels(page.reels.filter { reel -> reel.reelId.let { it == null || known.add(it) } }, page.transition) }.items
                    lastToken = page.lastToken
                }
                is ReelsPage.Failed -> error = page.message
            }
            } finally {
                loading = false
            }
        }
        LaunchedEffect(reelId, collectionId) { if (pages.isEmpty()) loadNext() }
        BackHandler(enabled = !hasPreviousEntry, onBack = onBack)
        val pagerState = rememberPagerState { pages.size }
        // The next page loads when the last loaded reel comes into view.
        LaunchedEffect(pagerState.currentPage, pages.size) {
            if (pages.isNotEmpty() && pagerState.currentPage >= pages.lastIndex && lastToken != null) loadNext()
        }
        // One slot a page, its index the slot id; the analytics follow the slot in view
        val slots = pages.mapIndexed { i, page -> ReelsSlot(i.toLong(), page) }
        val analytics = remember(reelId, collectionId, pages.isNotEmpty()) {
            ReelsAnalytics(tracker, entryPoint, slots.firstOrNull() ?: ReelsSlot(0L, Item(Reel())), config, hasPreviousEntry) {
                pages.mapIndexed { i, page -> ReelsSlot(i.toLong(), page) }
            }
        }
        LaunchedEffect(analytics, pagerState.currentPage, pages.size) {
            val slot = slots.getOrNull(pagerState.currentPage) ?: return@LaunchedEffect
            analytics.currentSlot = slot
            analytics.position = pagerState.currentPage
            val reel = (slot.page as? Item)?.reel ?: return@LaunchedEffect
            analytics.sendPageImpression(slot, reel, false)
            analytics.previousReel = reel
        }
        // The analytics take the mute and fullscreen state as it changes (the first commit's EngagementStepAction bodies)
        LaunchedEffect(analytics, muted) { analytics.isMuted = muted }
        LaunchedEffect(analytics, inFullscreen) { analytics.isFullscreen = inFullscreen }
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("reels_screen")) {
            when {
                pages.isNotEmpty() -> VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
                    val current = index == pagerState.currentPage
                    when (val page = pages[index]) {
                    // A transition page plays its continue bar for the config's transition time while in view, then
                    // turns to the page after it; its back leaves the reels (ReelPagerContent's transition branch).
                    is Transition -> Box(Modifier.fillMaxSize().testTag("reels_page_transition")) {
                        TransitionScreens.renderTransitionScreen(
                            page.transition,
                            theme.transitionScreen,
                            config.transitionDurationMs,
                            current,
                            { if (index < pages.lastIndex) scope.launch { pagerState.animateScrollToPage(index + 1) } },
                            { analytics.sendTransitionBack(page); onBack() },
                        )
                    }
                    is Item -> Box(Modifier.fillMaxSize().testTag("reels_page_" + page.reel.reelId)) {
                        val reel = page.reel
                        renderReelScreen(
                            slots[index],
                            reel,
                            rememberReelPlayer(reel, current),
                            current,
                            analytics,
                            config.ctaDelayMs,
                            reel.collection?.id?.let { id -> reels.filter { it.collection?.id == id } }.orEmpty(),
                            theme,
                            muted,
                            { muted = it },
                            inFullscreen,
                            { inFullscreen = it },
                            onBack,
                            { selected -> scope.launch { pagerState.scrollToPage(pages.indexOfFirst { (it as? Item)?.reel == selected }.coerceAtLeast(0)) } },
                            { target -> target.cta?.deeplink?.takeIf { it.isNotBlank() }?.let(onDeeplink) },
                            { if (index < pages.lastIndex) scope.launch { pagerState.animateScrollToPage(index + 1) } },
                            {},
                            {},
                            {},
                            { shareReel(shareHelper, reel) },
                            {},
                            collectionFtuxPending,
                            { collectionFtuxPending = false },
                        )
                    }
                    }
                }
                loading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
                else -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(error ?: stringResource(R.string.something_went_wrong), color = Color.White, modifier = Modifier.padding(16.dp))
                    TextButton(onClick = { scope.launch { loadNext() } }, modifier = Modifier.testTag("reels_retry")) {
                        Text(stringResource(R.string.try_again))
                    }
                }
            }
            // A reel page has its own back in its top bar
            if (pages.isEmpty()) {
                IconButton(onClick = onBack, modifier = Modifier.statusBarsPadding().padding(4.dp).testTag("reels_back")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
        }
    }

    /** The player of the reel in view: it loads the reel's video and plays it, and is let go when the reel leaves. */
    @Composable
    private fun rememberReelPlayer(reel: Reel, current: Boolean): PlayerController? {
        val media = reel.media
        val url = media?.hlsUrl?.takeIf { it.isNotBlank() } ?: media?.url?.takeIf { it.isNotBlank() }
        if (!current || url == null) return null
        val context = LocalContext.current
        val player = remember(url) { ExoPlayerController(ExoPlayer.Builder(context).build()).also { it.load(url, true) } }
        DisposableEffect(player) { onDispose { player.release() } }
        LaunchedEffect(player) { player.observePlayback() }
        return player
    }

    private fun shareReel(shareHelper: ShareHelper, reel: Reel) {
        val share = reel.share
        val text = share?.text ?: reel.title ?: return
        val link = share?.deeplink
        if (link.isNullOrBlank()) shareHelper.shareText(text) else shareHelper.shareText(link, text, null)
    }
}

private sealed interface ReelsPage {
    class Loaded(val reels: List<Reel>, val transition: ReelCollectionTransition?, val lastToken: String?) : ReelsPage
    class Failed(val message: String) : ReelsPage
}

/**
 * One page of the reels feed: its items' reels (an item is {"reel": Reel} or a reel itself), the
 * page's transition (shown after its reels) and the token of the next page, null on the last one.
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
        val transition = (data?.get("transition") as? JsonObject)?.let { reelsJson.decodeFromJsonElement(ReelCollectionTransition.serializer(), it) }
        ReelsPage.Loaded(reels, transition, next)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ReelsPage.Failed(e.message ?: "Unable to load reels")
}
