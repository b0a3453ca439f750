/*
 * Keeps the stories screen in one StateFlow. load fetches the posts from StoriesRepository once
 * for each set of arguments, and onNext and onPrevious move the index without leaving the list.
 * onReaction raises the count shown on the post and also adds to a per-post tally that has not
 * been sent yet. sendReactions sends that tally. It runs when the lifecycle drops below STARTED,
 * on onClose and on onScreenDisposed, and it empties the tally before it launches the request.
 */
package app.stories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoriesUiState
import app.reaction.type.StoryPostReactionsPatch
import app.reaction.type.StoryReactionCount
import app.reaction.type.StoryReactionDelta
import app.reaction.type.StoryReactionsPatchItem
import app.storiesdata.StoriesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the stories screen: the posts, the shown index and the reaction burst to play.
 * Reactions are counted locally per post and sent to the server when the screen stops or closes.
 */
class StoryViewState(private val repository: StoriesRepository) : ViewModel() {

    /**
     * Starts as true with an empty list, index 0 and seed 0, so the screen loads with no post
     * shown.
     */
    val stateFlow = MutableStateFlow(StoriesUiState(true, emptyList(), 0, null, 0, null))
    val uiState: StateFlow<StoriesUiState> = stateFlow.asStateFlow()

    /** Reactions not yet sent, by post id. */
    val reactionCountsByPost: MutableMap<String, MutableMap<ReactionBurstType, Int>> = mutableMapOf()

    /**
     * Arguments of the last load call. A repeat call with equal values, compared by Triple
     * equality, returns at once. It is set before the fetch, so the same arguments never fetch
     * again, even after an error.
     */
    private var loadedKey: Triple<Boolean, String?, String?>? = null

    /** Loads the posts once per arguments; [storyId], when among them, is shown first. */
    fun load(tutorial: Boolean, storyId: String?, source: String?) {
        val key = Triple(tutorial, storyId, source)
        if (loadedKey == key) return
        loadedKey = key
        // Clears any old error so the screen shows loading instead of the previous message.
        stateFlow.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            val posts = repository.fetchPosts(tutorial)
            stateFlow.update { state ->
                if (posts == null) {
                    state.copy(isLoading = false, errorMessage = "Could not load stories")
                } else {
                    // indexOfFirst gives -1 when storyId is null or not found, and coerceAtLeast
                    // turns that into 0. For example, with ids [a, b, c], storyId "c" starts at 2
                    // and "x" starts at 0.
                    val start = posts.indexOfFirst { it.id == storyId }.coerceAtLeast(0)
                    state.copy(isLoading = false, posts = posts, currentIndex = start)
                }
            }
        }
    }

    /**
     * With 3 posts, index 2 stays at 2. With no posts, lastIndex is -1, so the index stays at 0.
     */
    fun onNext() = stateFlow.update { if (it.currentIndex < it.posts.lastIndex) it.copy(currentIndex = it.currentIndex + 1) else it }

    /**
     * The index never goes below 0.
     */
    fun onPrevious() = stateFlow.update { if (it.currentIndex > 0) it.copy(currentIndex = it.currentIndex - 1) else it }

    /** Counts a reaction on the current post and starts its burst. */
    fun onReaction(type: ReactionBurstType) {
        // With no current post, for example while loading or with an empty list, the reaction is
        // neither counted nor shown.
        val post = stateFlow.value.currentPost ?: return
        val counts = reactionCountsByPost.getOrPut(post.id) { mutableMapOf() }
        // Pending tally: two taps of type T on post "a" give {a: {T: 2}}.
        counts[type] = (counts[type] ?: 0) + 1
        stateFlow.update { state ->
            val updated = state.posts.map { p ->
                if (p.id != post.id) p else {
                    val old = p.reactionCounts.firstOrNull { it.type == type }
                    val rest = p.reactionCounts.filter { it.type != type }
                    // Removes the type's entry and appends it again with count + 1, so that entry
                    // moves to the end of the list. A type not yet present starts at 1.
                    p.copy(reactionCounts = rest + StoryReactionCount(type, (old?.count ?: 0) + 1))
                }
            }
            // The seed goes up on each reaction, so two reactions of the same type in a row still
            // give a new state.
            state.copy(posts = updated, reactionBurstType = type, reactionBurstSeed = state.reactionBurstSeed + 1)
        }
    }

    /**
     * Only the type is cleared; the seed keeps its value.
     */
    fun consumeReactionBurst() = stateFlow.update { it.copy(reactionBurstType = null) }

    fun onLifecycleStateChanged(state: Lifecycle.State) {
        // CREATED or DESTROYED, that is anything below STARTED, sends the pending reactions.
        if (!state.isAtLeast(Lifecycle.State.STARTED)) sendReactions()
    }

    fun onClose() = sendReactions()

    fun onScreenDisposed() = sendReactions()

    private fun sendReactions() {
        // With nothing pending there is no request.
        if (reactionCountsByPost.isEmpty()) return
        val items = reactionCountsByPost.map { (id, counts) ->
            StoryReactionsPatchItem(id, ArrayList(counts.map { (type, count) -> StoryReactionDelta(type, count) }))
        }
        // Cleared before the launch, so reactions made while the request runs go into the next
        // batch and are not sent twice. The Boolean that sendReactions returns is not used.
        reactionCountsByPost.clear()
        viewModelScope.launch { repository.sendReactions(StoryPostReactionsPatch(ArrayList(items))) }
    }
}
