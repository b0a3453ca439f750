package app.storiesdata

import app.reaction.type.MediaType
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoryPostReactionsPatch
import app.reaction.type.StoryReactionDelta
import app.reaction.type.StoryReactionsPatchItem
import app.stories.network.StoriesApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/**
 * The stories screen's data (StoriesRepository over StoriesApi) against the stand-in backend: the
 * posts come in their order (tutorial posts only when asked for), and reactions the app sends are
 * counted on their post.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so these fields are set up again each time. The
     * reaction test expects story-krishna to start with no counts.
     */
    private val stub = Backend.start()
    private val client = Backend.client()
    private val repository = StoriesRepository(StoriesApi(client))

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    @Test
    fun postsComeInOrderAndTutorialOnlyWhenAsked() = runBlocking {
        // fetchPosts gives back a nullable list; the !! makes the test fail at once if it is null.
        val posts = repository.fetchPosts(false)!!
        assertEquals(listOf("story-aarti", "story-krishna"), posts.map { it.id })
        assertEquals(MediaType.IMAGE, posts[0].attachment!!.type)
        assertEquals(MediaType.VIDEO, posts[1].attachment!!.type)
        assertEquals("Open Mandir", posts[0].cta!!.text)
        assertTrue(posts.none { it.tutorial })
        // With true, only the tutorial post comes back and the regular posts are left out.
        assertEquals(listOf("story-tutorial"), repository.fetchPosts(true)!!.map { it.id })
    }

    @Test
    fun sentReactionsAreCountedOnTheirPost() = runBlocking {
        val patch = StoryPostReactionsPatch(arrayListOf(
            StoryReactionsPatchItem("story-krishna", arrayListOf(StoryReactionDelta(ReactionBurstType.HEART, 2), StoryReactionDelta(ReactionBurstType.OM, 1)))
        ))
        assertTrue(repository.sendReactions(patch))
        // The second patch adds to the first rather than replacing it: HEART is 2 + 1 = 3, while
        // OM stays at 1 because this patch does not mention it.
        assertTrue(repository.sendReactions(StoryPostReactionsPatch(arrayListOf(
            StoryReactionsPatchItem("story-krishna", arrayListOf(StoryReactionDelta(ReactionBurstType.HEART, 1)))
        ))))
        val krishna = repository.fetchPosts(false)!!.single { it.id == "story-krishna" }
        assertEquals(mapOf(ReactionBurstType.HEART to 3, ReactionBurstType.OM to 1), krishna.reactionCounts.associate { it.type to it.count })
        // Reactions sent to story-krishna leave story-aarti with an empty reactionCounts list.
        assertTrue(repository.fetchPosts(false)!!.single { it.id == "story-aarti" }.reactionCounts.isEmpty())
    }
}
