/*
 * Both tests load tasks and the streak through a TaskStore over StreakRepository against the
 * backend from Backend.start(). They call loadTasks before loadTask(null), and the sheet is given
 * state.value and result.value only after both calls return. Each test renders TaskBottomSheet and
 * inspects the semantics nodes of the app's windows through AppWindows. The first test counts play
 * buttons, finds the date and clicks close. The second changes the process-wide
 * WindowRecomposerPolicy factory and checks that no indeterminate progress indicator appears. Each
 * test stops its backend in finally.
 */
package app.mandir2

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.flow10.StreakRepository
import app.preferences.AppPreferences
import app.task2.TaskStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import puja.AppWindows
import testing.Backend
import testing.ComposeScreen

/** The task sheet over the stand-in's tasks and streak: each task listed, a done one without its play button; its close dismisses it. */
@RunWith(RobolectricTestRunner::class)
class TaskBottomSheetTest {
    @Test
    fun showsTheTasks() {
        val stub = Backend.start()
        try {
            val store = TaskStore(StreakRepository(Backend.client(), AppPreferences(RuntimeEnvironment.getApplication())))
            runBlocking { store.loadTasks(); store.loadTask(null) }
            val tasks = store.state.value!!.tasks
            val streak = store.result.value!!
            var dismissed = false
            ComposeScreen {
                // The set holding only the first task's id is the done set, so the count below
                // expects one play button fewer than there are tasks.
                TaskBottomSheet({ dismissed = true }, streak.streakTask, streak.items, tasks, streak.streakCount, store.state.value!!.taskList,
                    setOf(tasks[0].id!!), null, false, false, null, null, {})
            }
            val ui = AppWindows()
            // Waiting for the last task's title means the list has rendered to its end before
            // buttons are counted; on failure the message lists every text found.
            assertTrue(ui.texts().toString(), ui.awaitText(tasks.last().title!!))
            val play = ui.nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_task_bottom_sheet_task_play_pause_button" }
            // With four tasks, for example, three play buttons are expected.
            assertEquals(tasks.size - 1, play)
            // the day's date over the streak; the close button dismisses the sheet
            assertTrue(ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_task_bottom_sheet_date" })
            ui.click("mandir_task_bottom_sheet_close_button")
            assertTrue("dismissed", dismissed)
        } finally {
            stub.stop()
        }
    }

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun playingTaskShowsNoLoader() {
        val stub = Backend.start()
        // an endless animation (a loader) doesn't run, as in app/ralmeto/ui/RalmetoLinkTest
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                // Each infinite operation is cancelled at once, so no endlessly repeating
                // animation keeps running while the test advances frames.
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
            })
        }
        try {
            val store = TaskStore(StreakRepository(Backend.client(), AppPreferences(RuntimeEnvironment.getApplication())))
            runBlocking { store.loadTasks(); store.loadTask(null) }
            val tasks = store.state.value!!.tasks
            val streak = store.result.value!!
            // the first task playing, not buffering
            ComposeScreen {
                // No task is passed as done here, unlike in the test above.
                TaskBottomSheet({}, streak.streakTask, streak.items, tasks, streak.streakCount, store.state.value!!.taskList,
                    emptySet(), 0, true, false, null, null, {})
            }
            val ui = AppWindows()
            assertTrue(ui.texts().toString(), ui.awaitText(tasks.last().title!!))
            // An indeterminate progress indicator exposes ProgressBarRangeInfo.Indeterminate in
            // its semantics, so any node carrying it fails the check.
            assertTrue("a loader shows", ui.nodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
        } finally {
            // WindowRecomposerPolicy is process-wide, so the lifecycle-aware factory is put back
            // even when an assertion has failed, or later tests would inherit the cancelling
            // policy.
            WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
            stub.stop()
        }
    }
}
