/*
 * Drives StoriesScreen inside a ComposeScreen, with its callbacks wired to a StoryViewState that
 * loads through StoriesRepository over a client to the test backend. The test starts a load,
 * renders frames until loading ends, then clicks nodes by test tag and reads uiState after each
 * step. Reactions reach the backend only after onClose, so the last check fetches the posts again
 * through the same repository.
 */
package shared

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.flow11.M3u8Resolver
import app.flow11.VideoApi
import app.reaction.type.ReactionBurstType
import app.stories.StoryViewState
import app.stories.network.StoriesApi
import app.storiesdata.StoriesRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.ComposeScreen

/**
 * The stories screen (StoriesScreen over the StoryViewState view model, as StoriesScreenRoute joins
 * them) against the stand-in backend: the first story shows with its CTA, a reaction is counted and
 * its burst taken, and the reactions reach the backend when it closes.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesScreenTest {
    /**
     * Server and client belong to each test instance and are released in stop.
     */
    private val stub = Backend.start()
    private val client = Backend.client()
    private val repository = StoriesRepository(StoriesApi(client))
    private val viewModel = StoryViewState(repository)

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    @Test
    fun storiesShowReactAdvanceAndSendReactions() {
        // Only onSwipeUp sets this, so the CTA click must reach that callback.
        var ctaOpened = false
        val screen = ComposeScreen {
            val state by viewModel.uiState.collectAsState()
            StoriesScreen(
                state = state,
                onBack = {},
                onNext = viewModel::onNext,
                onPrevious = viewModel::onPrevious,
                onReactionClick = viewModel::onReaction,
                onSwipeUp = { ctaOpened = true },
                onReactionBurstConsumed = viewModel::consumeReactionBurst,
                whatsAppEnabled = false,
                sharedVideoSession = M3u8Resolver(VideoApi(client))
            )
        }
        viewModel.load(false, null, "test")
        // Polls up to 100 times, 50 ms apart, drawing frames while the load runs; once isLoading
        // is false, the remaining iterations do nothing.
        repeat(100) {
            if (!viewModel.uiState.value.isLoading) return@repeat
            Thread.sleep(50)
            screen.frames()
        }
        val loaded = viewModel.uiState.value
        assertEquals(listOf("story-aarti", "story-krishna"), loaded.posts.map { it.id })
        assertEquals(0, loaded.currentIndex)
        screen.node("stories_media_image")

        screen.click("stories_cta")
        assertTrue(ctaOpened)

        screen.click("stories_reaction_heart")
        // single fails unless the current post has exactly one HEART entry.
        val hearts = viewModel.uiState.value.currentPost!!.reactionCounts.single { it.type == ReactionBurstType.HEART }
        assertEquals(1, hearts.count)
        // the screen took the burst (queued its animation) and marked it consumed, within a few frames
        repeat(40) { if (viewModel.uiState.value.reactionBurstType != null) { Thread.sleep(50); screen.frames() } }
        assertEquals(null, viewModel.uiState.value.reactionBurstType)

        viewModel.onClose()
        // Idling the main looper for about 2 s lets the work queued by onClose finish before the
        // backend is read.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // A heart count of 1 read back from the server shows the reaction was sent.
        val sent = runBlocking { repository.fetchPosts(false)!! }.single { it.id == "story-aarti" }
        assertEquals(1, sent.reactionCounts.single { it.type == ReactionBurstType.HEART }.count)
    }
}
