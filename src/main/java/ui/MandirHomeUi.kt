package ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.mandir2.PhotoDarshanComponent
import app.mandir2.ProfileThumbnail
import app.mandir2.PromotionalAvatarDetails
import app.mandir2.TempleBellCard
import app.mandir2.ToolsBottomSheet
import app.mandir2.loadFlameGif
import app.navigation2.InteractionComponent as Interaction
import coil3.compose.AsyncImage
import mandir.network.response.God
import mandir.network.response.ToolCategory
import mandir.network.response.ToolItem
import mandir.network.response.ToolsData
import tour.TourStep
import kotlin.math.cos
import kotlin.math.sin

private val panel = Color(0xCC1B1B1B)

/**
 * One god's page of the mandir home: the selected god shows its darshans (a pager of their
 * pictures), the others their thumbnail; the name under it. A tap on the page is [onClick].
 */
@Composable
fun GodPage(
    god: God,
    topPadding: Dp,
    darshans: LazyPagingItems<PhotoDarshanComponent>,
    avatarPagerState: PagerState,
    isSelected: Boolean,
    avatarPositions: Map<String, Int>,
    onClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(top = topPadding).clickable(onClick = onClick).testTag("mandir_god_page_${god.id}"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isSelected && darshans.itemCount > 0) {
            HorizontalPager(avatarPagerState, Modifier.fillMaxWidth().weight(1f)) { page ->
                val darshan = darshans[page]
                if (darshan != null) {
                    // The darshan's picture; with none, the god's own on the home's background (the first commit's
                    // DarshanImage and GodFallbackImage, app/mandir2/MandirImages.java).
                    val url = darshan.darshanMedia.url.ifBlank { null }
                    if (url != null) {
                        AsyncImage(url, darshan.darshanMedia.contentDescription, Modifier.fillMaxSize().testTag("mandir_darshan_image"))
                    } else {
                        Box(Modifier.fillMaxSize().background(Color(0xFF1A0A00))) {
                            god.thumbMedia?.url?.let { AsyncImage(it, god.name, Modifier.fillMaxSize().testTag("mandir_god_fallback_image_build_image")) }
                        }
                    }
                }
            }
        } else {
            Box(Modifier.fillMaxWidth().weight(1f), Alignment.Center) { ProfileThumbnail(god, Modifier) }
        }
        Text(god.name, Modifier.padding(8.dp).testTag("mandir_god_name"), color = Color.White)
    }
}

/**
 * The header of the mandir home: back, the coin balance, search and profile, then the gods as
 * tabs ([settledIndex] marked) and the darshan's label. Each part reports where it stands
 * ([onPositioned]) for the guided tour.
 */
@Composable
fun GodHeader(
    selectedGod: God?,
    gods: List<God>,
    coinCount: Int,
    darshanLabel: String?,
    modifier: Modifier,
    highlightTabs: Boolean,
    isInternational: Boolean,
    compact: Boolean,
    settledIndex: Int,
    hideTabs: Boolean,
    onTabClick: (Int) -> Unit,
    onBack: () -> Unit,
    isTabSelected: Boolean,
    onSearch: () -> Unit,
    onProfile: () -> Unit,
    onPositioned: (String, Rect) -> Unit,
    onStory: (Boolean) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(12.dp).testTag("mandir_header")) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            if (!isTabSelected) Text("Back", Modifier.clickable(onClick = onBack).testTag("mandir_header_back"), color = Color.White)
            Text("Search", Modifier.clickable(onClick = onSearch).testTag("mandir_header_search"), color = Color.White)
            // the god strip's stories icon and Bhakti reels chip (onStory's isReels false and true)
            Text("Stories", Modifier.clickable { onStory(false) }.testTag("mandir_header_stories"), color = Color.White)
            Text("Reels", Modifier.clickable { onStory(true) }.testTag("mandir_header_reels_chip"), color = Color.White)
            Text(
                "$coinCount",
                Modifier.clickable(onClick = onProfile).testTag("mandir_coins")
                    .onGloballyPositioned { onPositioned("coins", it.boundsInRoot()) },
                color = Color.White,
            )
        }
        if (!hideTabs) {
            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp).horizontalScroll(rememberScrollState())
                    .onGloballyPositioned { onPositioned("gods_tabs", it.boundsInRoot()) }
                    .background(if (highlightTabs) panel else Color.Transparent),
                Arrangement.spacedBy(12.dp),
            ) {
                gods.forEachIndexed { index, god ->
                    Text(
                        god.name,
                        Modifier.clickable { onTabClick(index) }.testTag("mandir_god_tab_$index"),
                        color = if (index == settledIndex) Color(0xFFFFC107) else Color.White,
                    )
                }
            }
        }
        if (darshanLabel != null) Text(darshanLabel, Modifier.testTag("mandir_darshan_label"), color = Color.White)
    }
}

/** A column of the darshan's tools (its interactions): each a round button, lit while active or highlighted. */
@Composable
fun ToolColumn(
    tools: List<Interaction>,
    badges: Map<String, String>?,
    activeToolIds: Set<String>,
    highlightedToolId: String?,
    isMusicPlaying: Boolean,
    icons: Map<String, String>,
    glowBytes: ByteArray?,
    onClick: (String) -> Unit,
    onPositioned: (String, Rect) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (tool in tools) {
            val id = tool.id ?: tool.text
            val lit = id in activeToolIds || id == highlightedToolId
            Column(
                Modifier.clickable { onClick(id) }.testTag("mandir_tool_$id")
                    .onGloballyPositioned { onPositioned(id, it.boundsInRoot()) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(Modifier.size(48.dp).background(if (lit) Color(0xFFFFC107) else panel, CircleShape), Alignment.Center) {
                    AsyncImage(icons[id] ?: tool.iconMedia.url, tool.text, Modifier.size(32.dp))
                }
                Text(badges?.get(id) ?: tool.text, color = Color.White)
            }
        }
    }
}

/** The bell of the mandir home; a tap rings it ([onRing], and [onEvent] "ring") when [enabled]. */
@Composable
fun TempleBell(
    modifier: Modifier,
    isRight: Boolean,
    mirrored: Boolean,
    enabled: Boolean,
    isAartiPlaying: Boolean,
    file: ByteArray?,
    onRing: (() -> Unit)?,
    onEvent: (String) -> Unit,
) {
    TempleBellCard(
        modifier = modifier,
        leftIcon = !isRight,
        rightIcon = isRight,
        showSparkles = isAartiPlaying,
        isRinging = isAartiPlaying,
        player = null,
        onClick = if (enabled) ({
            onRing?.invoke()
            onEvent("ring")
        }) else null,
        fetchMedia = { it },
    )
}

/**
 * The aarti thali at the foot of the darshan: a tap is [onClick]; a long press starts the aarti
 * ([onStart]) and, while it runs, a tap stops it ([onStop]). Its image, flame and tap area as the
 * first commit's thali lambda (app/mandir2/IconContent.java) draws them.
 */
@Composable
fun AartiThali(
    url: String,
    enabled: Boolean,
    aartiActive: Boolean,
    compact: Boolean,
    defaultUrl: String,
    bottomInset: Dp,
    onClick: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    val flameGif by produceState<ByteArray?>(null, loadFlameGif)
    // While the aarti is active the thali orbits (the first commit's thali_orbit, app/mandir2/ThaliOrbitContent.kt):
    // as its progress grows to 1 it moves toward a point left of centre and circles it once each 2.5 s.
    val orbitProgress = remember { Animatable(0f) }
    LaunchedEffect(aartiActive) { orbitProgress.animateTo(if (aartiActive) 1f else 0f) }
    val angle = if (aartiActive || orbitProgress.value > 0f) {
        rememberInfiniteTransition("thali_orbit").animateFloat(
            0f, 6.2831855f, infiniteRepeatable(tween(2500, easing = LinearEasing), RepeatMode.Restart), "thali_angle",
        ).value
    } else 0f
    BoxWithConstraints(Modifier.fillMaxSize().padding(bottom = 24.dp + bottomInset), Alignment.BottomCenter) {
        val p = orbitProgress.value
        val w = maxWidth.value
        val h = maxHeight.value
        val dx = 0.18f * w * p * cos(angle) + (0.36f * w - (w / 2f - 48f)) * p
        val dy = 0.16f * w * p * sin(angle) + (0.42f * h + 0.16f * w - (h - 96f)) * p
        Box(Modifier.offset(dx.dp, dy.dp).size(96.dp).testTag("mandir_aarti_thali")) {
            AsyncImage(
                url.ifBlank { defaultUrl },
                "thali",
                Modifier.fillMaxSize().testTag("mandir_aarti_thali_active_image").combinedClickable(
                    enabled = enabled,
                    onClick = { if (aartiActive) onStop() else onClick() },
                    onLongClick = onStart,
                ),
            )
            // The flame is drawn only while the aarti runs and its gif bytes are loaded.
            if (aartiActive && flameGif != null) {
                AsyncImage(flameGif, null, Modifier.fillMaxSize().testTag("mandir_aarti_thali_flame_gif_bytes_image"))
            }
            // A disabled thali takes a tap on its tap area, with no ripple.
            if (!enabled) {
                Box(Modifier.fillMaxSize().testTag("mandir_aarti_thali_tap_area")
                    .clickable(remember { MutableInteractionSource() }, null, onClick = onClick))
            }
        }
    }
}

/** The darshan's offering: its title, opened to its description and choices (its CTA), and a details link. */
@Composable
fun OfferingPanel(
    offering: PromotionalAvatarDetails,
    expanded: Boolean,
    onToggle: () -> Unit,
    onSelect: (String) -> Unit,
    onDetails: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth().padding(16.dp).background(panel, RoundedCornerShape(12.dp)).padding(12.dp).testTag("mandir_offering")) {
        Text(offering.title, Modifier.clickable(onClick = onToggle), color = Color.White)
        if (expanded) {
            offering.description?.let { Text(it, color = Color.White) }
            offering.cta?.let { cta -> Text(cta.toString(), Modifier.clickable { onSelect(offering.title) }, color = Color.White) }
        }
        Text("Details", Modifier.clickable(onClick = onDetails).testTag("mandir_offering_details"), color = Color.White)
    }
}

/** A line of news over the darshan; highlighted ones stand out. */
@Composable
fun AnnouncementBanner(text: String, highlighted: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Text(
        text,
        modifier.padding(12.dp).background(if (highlighted) Color(0xFFFFC107) else panel, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(8.dp).testTag("mandir_banner"),
        color = Color.White,
    )
}

/** A hint over the home pointing at [tools]; [expanded] shows their names. A tap anywhere is [onDismiss]. */
@Composable
fun HintOverlay(onDismiss: () -> Unit, tools: List<String>, expanded: Boolean, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize().background(Color(0x66000000)).clickable(onClick = onDismiss).testTag("mandir_hint"), Alignment.Center) {
        if (expanded) Text(tools.joinToString(), color = Color.White)
    }
}

/**
 * The offerings sheet as the first commit's MandirScreen calls it: the first commit's [ToolsBottomSheet]
 * over [state] on the [config] category, with the coin balance; a tool's CTA is [onItem], closing is [onDismiss].
 */
@Composable
fun ToolSheet(
    state: ToolsData,
    config: ToolCategory?,
    coinCount: Int,
    onItem: (ToolItem) -> Unit,
    onAction: (String, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onProfile: (String, Boolean) -> Unit,
    onActionAndClose: (String, Boolean) -> Unit,
) {
    ToolsBottomSheet(state, config, coinCount, {}, { _, tool -> onItem(tool) }, onDismiss, null, null)
}

/** One step of the guided tour over the tool or tab at [bounds]: "next" or "skip". */
@Composable
fun TourStepOverlay(step: TourStep, index: Int, total: Int, bounds: Rect?, onAction: (String) -> Unit, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize().background(Color(0x99000000)).testTag("mandir_tour_step"), Alignment.Center) {
        Column(Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp)) {
            Text(step.title)
            Text("${index + 1}/$total")
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("Skip", Modifier.clickable { onAction("skip") })
                Text("Next", Modifier.clickable { onAction("next") })
            }
        }
    }
}

/** The end of the guided tour: its [summary], and a button that closes it. */
@Composable
fun TourCompletion(summary: String, onDone: () -> Unit, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize().background(Color(0x99000000)).testTag("mandir_tour_done"), Alignment.Center) {
        Column(Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp)) {
            Text(summary)
            Text("Done", Modifier.clickable(onClick = onDone))
        }
    }
}
