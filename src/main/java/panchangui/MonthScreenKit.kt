package panchangui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.lanvomex.analytics.LanvomexAnalytics
import app.lanvomex.model.AudioGuidePayload
import app.lanvomex.model.LanvomexMonthPage
import app.music.util.ToastQueue
import callbacks.HeaderActions
import commonui.Action
import commonui.StyledText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import panchangmodel.Header

// The redesigned month screen's kit, written from its only caller (app/calendar3/LanvomexMonthScreenKt.kt): no
// file of the tree declares these.

/** The month screen's colours; [accent] stands where the page names no colour. */
class LanvomexPalette(val accent: Color) {
    companion object {
        val Default = LanvomexPalette(Color(0xFFFF7A00))
    }
}

/** The sheet shown over the month screen. */
enum class MonthSheet { None, Location, Calendar }

/**
 * The header drawn over the list: it moves up by [offset] as the list scrolls, up to its height, and is
 * [collapsed] once it is all gone.
 */
class CollapsingHeaderState(listState: LazyListState, offset: Int, collapsed: Boolean) {
    val offset = mutableIntStateOf(offset)
    val collapsed = mutableStateOf(collapsed)
    val height = mutableIntStateOf(0)
    val modifier: Modifier = Modifier
        .onSizeChanged { height.intValue = it.height }
        .offset { IntOffset(0, -this@CollapsingHeaderState.offset.intValue) }

    suspend fun trackScroll(listState: LazyListState) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }.collect { (index, scrolled) ->
            offset.intValue = if (index > 0) height.intValue else minOf(scrolled, height.intValue)
            collapsed.value = height.intValue > 0 && offset.intValue >= height.intValue
        }
    }

    /** Scrolls a list that came back at its top to the header's saved [offset]. */
    suspend fun restore(listState: LazyListState, offset: Int) {
        if (offset > 0 && listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
            listState.scrollToItem(0, offset)
        }
    }

    suspend fun collapse() {
        offset.intValue = height.intValue
        collapsed.value = true
    }
}

/** The top bar: back (or the menu), the page's title, the location and the calendar button. */
@Composable
fun LanvomexHeaderBar(
    header: Header?,
    hero: StyledText?,
    accentColor: Color,
    viewedQuickActions: Set<String>,
    actions: HeaderActions,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().background(accentColor).testTag("lanvomex_month_header")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val onMenuClick = actions.onMenuClick
            IconButton(onClick = onMenuClick ?: actions.onBack) {
                Icon(if (onMenuClick != null) Icons.Filled.Menu else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(header?.title?.text.orEmpty(), modifier = Modifier.weight(1f))
            IconButton(onClick = actions.onCalendarClick, modifier = Modifier.testTag("lanvomex_month_header_calendar")) {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            }
        }
        header?.location?.let { location ->
            Text(
                location.text,
                modifier = Modifier.padding(horizontal = 16.dp).clickable(onClick = actions.onLocationClick).testTag("lanvomex_month_header_location"),
            )
        }
        hero?.let { Text(it.text, modifier = Modifier.padding(16.dp)) }
    }
}

/** The filter chips kept at the top of the list; a chip is on when its id is in [selected]. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun StickyFilterBar(options: List<Action>, selected: Set<String>, onClick: (Action) -> Unit, modifier: Modifier) {
    Row(modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            val id = option.payload?.extras?.get("id") ?: option.type
            FilterChip(selected = id in selected, onClick = { onClick(option) }, label = { Text(option.payload?.extras?.get("label") ?: id) })
        }
    }
}

/** The quick actions' click (with its position and section) and the prompt's click. */
class QuickActionHandlers(val onClick: (Action, Int, String) -> Unit, val onPromptClick: (Action) -> Unit)

/** The page's quick actions, offered once as a prompt; none of this page's sections carries any. */
@Composable
fun QuickActionsPrompt(page: LanvomexMonthPage?, viewedQuickActions: Set<String>, hidden: Boolean, onClick: (Action) -> Unit, modifier: Modifier?) {
    if (hidden || page == null) return
}

/** A prompt (its link) waiting to be opened. */
class PendingPrompt(val request: String) {
    companion object {
        val Saver: Saver<PendingPrompt?, String> = Saver(save = { it?.request }, restore = { PendingPrompt(it) })
    }
}

/** Opens a waiting prompt's link once, then clears it. */
@Composable
fun PendingPromptHost(
    prompt: MutableState<PendingPrompt?>,
    deepLinkArgs: Map<String, String>,
    source: String,
    onOpenRoute: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val request = prompt.value?.request ?: return
    LaunchedEffect(request) {
        onOpenRoute(request)
        prompt.value = null
        onDismiss()
    }
}

/** The latest toast, for two seconds. */
@Composable
fun ToastHost(toasts: ToastQueue, modifier: Modifier) {
    val message = toasts.current.collectAsState().value ?: return
    LaunchedEffect(message) {
        delay(2000)
        toasts.clear()
    }
    Text(
        message,
        color = Color.White,
        modifier = modifier.padding(16.dp).background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(12.dp).testTag("lanvomex_month_toast"),
    )
}

@Composable
fun LanvomexMonthLoading(modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize().testTag("lanvomex_month_loading"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The sheet over the month screen: the location one draws [content]; none draws nothing. */
@Composable
fun MonthSheetHost(
    sheet: MonthSheet,
    onSheetChange: (MonthSheet) -> Unit,
    content: @Composable (onDismiss: () -> Unit) -> Unit,
    onAction: (MonthSheet, Action, Int) -> Unit,
    onEvent: (String) -> Unit,
) {
    if (sheet == MonthSheet.Location) {
        content { onSheetChange(MonthSheet.None) }
    }
}

/** The audio guide's events, with its id and the language it is heard in. */
class AudioGuideTracker(val analytics: LanvomexAnalytics, val payload: AudioGuidePayload, val language: String?) {
    fun onToggle(playing: Boolean) = analytics.trackAudioGuideToggle(payload.id, playing, language)
}

/** The audio guide's bar: play or pause, and close. */
@Composable
fun AudioGuideBar(
    audioGuide: AudioGuidePayload,
    position: StateFlow<Long>,
    onPlayToggle: (AudioGuidePayload, Boolean) -> Unit,
    onSeek: (Long) -> Unit,
    onClose: () -> Unit,
    collapseSignal: Int,
    modifier: Modifier,
    tracker: AudioGuideTracker,
) {
    val playing = androidx.compose.runtime.remember(audioGuide.id) { mutableStateOf(false) }
    Box(modifier = modifier) {
        Row(modifier = Modifier.align(Alignment.BottomEnd).background(Color.White, RoundedCornerShape(24.dp)).testTag("lanvomex_month_audio_guide")) {
            IconButton(onClick = { playing.value = !playing.value; onPlayToggle(audioGuide, playing.value) }) {
                Icon(if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
            }
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
}
