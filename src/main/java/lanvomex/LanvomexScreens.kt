/*
 * Provides a full-screen story viewer for Lanvomex stories, plus a helper that finishes the host
 * activity. MandirContent owns the fetch: it holds the loaded list, the error text and a retry
 * counter in remembered state. Once a non-empty list arrives, it hands the list to storyPager.
 * storyPager owns the current index and one progress animation shared by every story. The timer,
 * right-side taps past the last story, the close button and an empty result all leave through
 * onBack, while CTAs leave through onDeeplink or the private share helper.
 */
package lanvomex

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.continuation.LanvomexStoriesApi
import app.dashboard.StoryDto
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import coil3.compose.AsyncImage
import org.koin.compose.koinInject

/** Pieces the Lanvomex story, video and reel routes share. */
object LanvomexScreens {

    /** How long a story stays up when the story gives no duration. */
    private const val DEFAULT_STORY_MS = 5000L

    /**
     * Finishes the hosting activity; routes call it on back when they have no previous back stack
     * entry to return to. Remembered per activity.
     */
    @Composable
    fun rememberFinishAction(): () -> Unit {
        // Keying remember on the activity gives callers the same lambda for as long as the
        // activity stays the same. With no activity in the composition, the lambda does nothing.
        val activity = LocalActivity.current
        return remember(activity) { { activity?.finish() } }
    }

    /**
     * The Lanvomex stories of [date] (the LanvomexStories route), loaded from the panchangam
     * stories endpoint with [priority], [rashi] and the route's [queryParams]. The viewer opens at
     * [initialIndex]; each story runs for its duration, a tap on the left 40% goes back and
     * elsewhere goes on, and the last one closes the viewer through [onBack]. A story's primary
     * CTA goes to [onDeeplink]; its share CTA shares the link with [context]. With [autoOpen]
     * (the route's autoOpen "1") the first story's CTA opens at once.
     */
    @Composable
    fun MandirContent(
        onBack: () -> Unit,
        onDeeplink: (String) -> Unit,
        rashi: String?,
        date: String,
        priority: String,
        initialIndex: Int,
        queryParams: Map<String, String>,
        sourceScreen: String,
        context: Context,
        autoOpen: Boolean,
    ) {
        val api: LanvomexStoriesApi = koinInject()
        var stories by remember { mutableStateOf<List<StoryDto>?>(null) }
        var error by remember { mutableStateOf<String?>(null) }
        // attempt is read only as an effect key: bumping it from the Retry button relaunches the
        // fetch with unchanged arguments.
        var attempt by remember { mutableIntStateOf(0) }
        // A change to any key cancels the running fetch and starts a new one. stories is not
        // cleared here, so a reload keeps showing the previous list until a new result replaces
        // it.
        LaunchedEffect(date, priority, rashi, queryParams, attempt) {
            error = null
            // A success with no data or no stories becomes an empty list, which closes the viewer.
            // A result that is neither success nor BackendError changes nothing, so with no
            // earlier list the loader keeps showing.
            when (val result = api.fetchStories(date, queryParams, rashi, priority, 1, 20)) {
                is ApiStateSuccess -> stories = result.data?.stories.orEmpty()
                is BackendError -> error = result.message
                else -> Unit
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .testTag("lanvomex_stories_screen_$sourceScreen"),
            contentAlignment = Alignment.Center,
        ) {
            // Copying the delegated state into a local lets the smart cast to non-null work in the
            // branches below.
            val loaded = stories
            // The error branch is checked first, so an error hides any previously loaded list
            // until a retry clears it.
            when {
                error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = error ?: "", color = Color.White, textAlign = TextAlign.Center)
                    // Retry only increments the counter; the effect above does the reload.
                    TextButton(onClick = { attempt++ }) { Text("Retry") }
                    TextButton(onClick = onBack) { Text("Close") }
                }
                // Shown until the first usable result. It stays up if the fetch neither succeeds
                // nor reports a BackendError.
                loaded == null -> CircularProgressIndicator(modifier = Modifier.testTag("lanvomex_stories_loader"))
                // Nothing to show: the viewer closes itself.
                loaded.isEmpty() -> LaunchedEffect(Unit) { onBack() }
                else -> storyPager(loaded, initialIndex, onBack, onDeeplink, context, autoOpen)
            }
        }
    }

    /**
     * Shows one story at a time from a list that must not be empty: coerceIn with an upper bound
     * of lastIndex -1 would throw.
     */
    @Composable
    private fun storyPager(
        stories: List<StoryDto>,
        initialIndex: Int,
        onBack: () -> Unit,
        onDeeplink: (String) -> Unit,
        context: Context,
        autoOpen: Boolean,
    ) {
        // Clamping keeps an out-of-range start valid. For example, with 5 stories, initialIndex 7
        // starts at 4 and -1 starts at 0.
        var index by remember { mutableIntStateOf(initialIndex.coerceIn(0, stories.lastIndex)) }
        // One Animatable drives every story; the timer effect snaps it back to 0 before each run.
        val progress = remember { Animatable(0f) }
        // Shared by the timer and right-side taps: past the last story it closes the viewer
        // instead of moving on.
        val goNext = {
            if (index < stories.lastIndex) index++ else onBack()
        }
        // Read again on every recomposition, so a new index switches the image, texts, CTA and
        // timer to that story together.
        val story = stories[index]
        // Empty when any link in the footer chain is missing. A blank URL hides the CTA button and
        // turns off autoOpen.
        val ctaUrl = story.footer?.primaryCta?.cta?.payload?.url.orEmpty()
        // Keyed on Unit, so autoOpen fires once per pager, and only for the story shown first, not
        // for later ones.
        LaunchedEffect(Unit) {
            if (autoOpen && ctaUrl.isNotBlank()) onDeeplink(ctaUrl)
        }
        // Restarts with every story: the bar fills over the story's duration, then the next opens.
        LaunchedEffect(index) {
            progress.snapTo(0f)
            // A missing duration uses 5000 ms, and values below 1 become 1 ms, so a zero or
            // negative duration advances almost at once.
            val duration = (story.durationMs ?: DEFAULT_STORY_MS).coerceAtLeast(1L).toInt()
            progress.animateTo(1f, tween(duration, easing = LinearEasing))
            // Reached only when the animation completes. A tap that changes index cancels this
            // effect first, so goNext does not also run here.
            goNext()
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(stories.size) {
                    // The left 40% of the width goes back and the rest goes forward: on a 1000 px
                    // wide area, a tap at x 399 goes back and one at x 400 goes on. Going back
                    // from the first story does nothing.
                    detectTapGestures { offset ->
                        if (offset.x < size.width * 0.4f) {
                            if (index > 0) index--
                        } else {
                            goNext()
                        }
                    }
                },
        ) {
            // Uses the first non-null of three payload image fields. A blank or missing URL leaves
            // only the black background.
            val imageUrl = story.payload?.imageUrl ?: story.payload?.image?.url ?: story.payload?.media?.url
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = story.title?.text,
                    modifier = Modifier.fillMaxSize().testTag("lanvomex_story_image"),
                    contentScale = ContentScale.Crop,
                )
            }
            // The overlay stays clear of the system bars while the image behind it fills the whole
            // screen.
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // One segment per story: earlier stories show full, the current one follows
                    // the shared animation, and later ones show empty.
                    stories.forEachIndexed { i, _ ->
                        LinearProgressIndicator(
                            progress = { if (i < index) 1f else if (i == index) progress.value else 0f },
                            modifier = Modifier.weight(1f).height(3.dp),
                        )
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = story.tag?.title?.text.orEmpty(),
                        color = Color.White,
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.weight(1f).padding(start = 12.dp),
                    )
                    // The share button appears only when the share CTA carries a non-blank URL.
                    val shareUrl = story.footer?.shareCta?.cta?.payload?.url
                    if (!shareUrl.isNullOrBlank()) {
                        IconButton(onClick = { share(context, story.title?.text.orEmpty(), shareUrl) }) {
                            Icon(Icons.Filled.Share, contentDescription = null, tint = Color.White)
                        }
                    }
                    IconButton(onClick = onBack, modifier = Modifier.testTag("lanvomex_stories_close")) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
                // Pushes the title, subtitle and CTA to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(
                        text = story.title?.text.orEmpty(),
                        color = Color.White,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // The subtitle falls back to the payload description; if both are blank, the
                    // line is hidden.
                    val subtitle = story.subtitle?.text ?: story.payload?.description
                    if (!subtitle.isNullOrBlank()) {
                        Text(text = subtitle, color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    }
                    if (ctaUrl.isNotBlank()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // A tap only calls onDeeplink. The timer keeps running, so the pager can
                        // still advance or close behind the opened link.
                        Button(
                            onClick = { onDeeplink(ctaUrl) },
                            modifier = Modifier.fillMaxWidth().testTag("lanvomex_story_cta"),
                        ) {
                            Text(story.footer?.primaryCta?.title?.text.orEmpty())
                        }
                    }
                }
            }
        }
    }

    /** Shares [link] with [title] through the system share sheet. */
    private fun share(context: Context, title: String, link: String) {
        // A blank title sends just the link; otherwise the title and the link go on separate
        // lines.
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, if (title.isBlank()) link else "$title\n$link")
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an activity. The
        // chooser gets no title.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
