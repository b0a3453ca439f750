package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import cardutil.ruleKey
import app.mandir.InteractionClickHandler
import glow.ListIndexPredicate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import mandir.GodViewModel
import mandir.TaskGodViewModel
import paging.PageCollector
import lanvomex.network.TagLibraryResponse
import app.calendar2.TagLibraryViewModel
import app.wallpaper2.WallpaperScreenViewModel

/**
 * Coroutine body shared by several screens; [resumeCase] selects which one runs,
 * [receiver] and [argument] are the values it works on.
 */
class SuspendTask(
    val resumeCase: Int,
    val index: Int,
    val receiver: Any?,
    val argument: Any?
) {

    suspend fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        when (resumeCase) {
            0 -> {
                // load the next suggestions page and append the cards not shown yet
                val viewModel = receiver as SectionViewModel
                val stateFlow = viewModel.stateFlow
                val repo = viewModel.repository
                val keyArg = argument as String?
                val page: AstroSuggestionsPage? = repo.fetchSuggestionsPage(keyArg)

                // Drops the page when the session generation moved on after this load started, so
                // a stale response never lands in state of a newer session.
                if (repo.sessionState.generation.value != index) {
                    return Unit
                }

                // A null page counts as a failed load-more; the cards stay as they are and
                // loadMoreFailed lets the screen offer a retry.
                if (page == null) {
                    stateFlow.update { it.copy(isLoadingMore = false, loadMoreFailed = true) }
                    return Unit
                }

                val cursor = page.nextCursor
                viewModel.currentKey = cursor
                stateFlow.update { value ->
                    val knownKeys = value.cards.mapNotNull { ruleKey(it) }.toSet()
                    // Cards with no rule key always pass; keyed cards already in the list are
                    // dropped, so a repeated page adds nothing.
                    val cards = page.section.cards.filter { ruleKey(it) == null || ruleKey(it) !in knownKeys }
                    // New cards go after the existing ones. endReached also turns true when
                    // every card of the page was a duplicate, e.g. 10 fetched, 10 known, 0 kept.
                    value.copy(
                        cards = value.cards + cards,
                        isLoadingMore = false,
                        endReached = page.isLastPage || cursor == null || cards.isEmpty()
                    )
                }
                return Unit
            }

            1 -> {
                // load the first page and hand every emission to the collector
                val pageSource = receiver as PageSource
                val keyParam = pageSource.key
                val pageParam = 1
                val attrsMap = argument as Map<*, *>
                // Always starts at page 1; the collector gets the source, the index and 1.
                pageSource.loader.load(keyParam, pageParam, attrsMap).collect(PageCollector(pageSource, index, 1))
                return Unit
            }

            2 -> {
                // suspend until the selected god flow emits a value accepted by the predicate
                val vm = receiver as TaskGodViewModel
                val flow = vm.selectedGod
                // Returns the first accepted value, so this suspends until the flow emits one.
                return flow.first(ListIndexPredicate(argument as List<*>, index, 0))
            }

            3 -> {
                val holder = receiver as (String) -> Unit
                val idString = argument as String

                // wait 8000 milliseconds
                delay(8000)

                // force-clear only if the glow still belongs to this tap
                val expectedGen = index
                val currentGen = InteractionClickHandler.glowCounts[idString]
                // The glow counter acts as a generation: a newer tap on the same id changes it,
                // and this older timer then leaves the glow alone. A missing entry also skips the
                // clear.
                if (currentGen != null && currentGen == expectedGen) {
                    holder.invoke(idString)
                }
                return Unit
            }

            4 -> {
                // suspend until the loaded flow emits a value accepted by the predicate
                val ui = receiver as GodViewModel
                return ui.loaded.first(ListIndexPredicate(argument as List<*>, index, 1))
            }

            5 -> {
                // load a page of library tags and merge it into the UI state
                val termId = argument as String
                val vm = receiver as TagLibraryViewModel
                val page = index
                val resp = vm.apiService.fetchLibraryTags(termId, page, 10)

                // A response for a query the user has already replaced is thrown away, so results
                // from different terms never mix.
                if (vm.searchQuery != termId) {
                    // the query changed meanwhile, stop
                    return Unit
                }

                when (resp) {
                    is ApiStateSuccess -> {
                        val data: TagLibraryResponse = resp.data
                        val current = vm.uiState.value
                        vm.uiState.value = current.copy(
                            isLoading = false,
                            libraries = data.libraries + current.libraries,
                            currentPage = data.page,
                            isLastPage = data.isLastPage
                        )
                    }

                    is BackendError -> {
                        val current = vm.uiState.value
                        // On error only the loading flag drops; libraries and paging fields keep
                        // their old values.
                        vm.uiState.value = current.copy(isLoading = false)
                    }

                    is LoadingState -> {
                        // while loading, keep state
                        return Unit
                    }
                }
                return Unit
            }

            6 -> {
                // animate to zero, then run the pending action
                val anim = receiver as Animatable<Float, AnimationVector1D>
                // index is the duration in milliseconds; the action runs only after the animation
                // finishes, and not if the coroutine is cancelled during it.
                anim.animateTo(0f, tween(durationMillis = index, easing = LinearEasing))
                val action = argument as () -> Unit
                action.invoke()
                return Unit
            }

            7 -> {
                // repeated delay + increment index in infinite loop
                val items = receiver as List<*>
                // index is the interval in seconds, e.g. 3 gives a 3000 ms wait between steps.
                val interval = index
                val counter = argument as MutableIntState

                // first delay
                delay(1000L * interval)

                // Runs until the coroutine is cancelled. An empty list makes the modulo divide by
                // zero and throw.
                while (true) {
                    // each loop: increment index, mod list size, then sleep interval
                    counter.intValue = (counter.intValue + 1) % items.size
                    delay(1000L * interval)
                }
                // unreachable
            }

            8 -> {
                // This case: load wallpapers for a filter id and update state
                val vm = receiver as WallpaperScreenViewModel
                val stateHolder = vm.state

                val page = index
                val filterId = argument as String

                if (page == 1) {
                    // first page: show loading and clear the previous error
                    stateHolder.value = stateHolder.value.copy(
                        isLoading = true,
                        error = null
                    )
                }

                val api = vm.wallpaperApi
                // Skips loading emissions and waits for the first result.
                val apiResult = api.loadWallpapers(filterId, page, vm.autoLoad).first { it !is LoadingState }

                // The selected filter changed while loading, so this result is dropped.
                if (stateHolder.value.selectedFilterId != filterId) {
                    // changed meanwhile, stop
                    return Unit
                }

                when (apiResult) {
                    is ApiStateSuccess -> {
                        val resp = apiResult.data
                        val sections =
                            if (page == 1) emptyList()
                            else stateHolder.value.sections
                        stateHolder.value = stateHolder.value.copy(
                            sections = resp.cards + sections,
                            isLoading = false,
                            isLoadingMore = false,
                            isLastPage = resp.isLastPage == true,
                            currentPage = page
                        )
                    }

                    is BackendError -> {
                        stateHolder.value = stateHolder.value.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = if (page == 1) apiResult else null
                        )
                    }

                    else -> {
                        stateHolder.value = stateHolder.value.copy(
                            isLoading = false,
                            isLoadingMore = false
                        )
                    }
                }

                return Unit
            }

            9 -> {
                // clear the queued entry for this item
                val queue = (receiver as TaskGodViewModel).queue
                val itemId = argument as String
                val baseKey = index
                queue.clear(itemId, baseKey)
                return Unit
            }

            else -> {
                // scroll the lazy state to the given item
                val lvm = receiver as t1.w_2
                val index0 = 0
                val idx = index
                // Passes idx and 0 to f.
                lvm.f(idx, index0)
                return Unit
            }
        }
    }
}
