package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics.mandir.TaskL1Analytics
import app.common.AudioSource
import app.common.AudioSourceState
import app.components.MandirTaskPill
import app.dorretro.DorreTroController
import app.dorretro.DorreTroQueueStore
import app.mandir2.StreakSheet
import app.mandir2.TaskBottomSheet
import app.mandir2.TasksCompletedSheet
import app.preferences.AppPreferences
import app.strings.Res
import app.strings.mandir_streak_share_text
import app.strings.mandir_tasks_completed_share_text
import app.ui6.ShareHelper
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import app.mandir2.rememberBackgroundBrush
import app.music.player.PlaybackController
import app.navigation2.TextComponent
import app.task2.TaskStore
import mandir.network.response.computeProgress
import mandir.network.response.taskKey
import mandir.network.response.taskNo
import mandir.network.response.timelineAfter
import org.koin.compose.koinInject

/**
 * The task audio (DorreTro) bar drawn beside the music one ([app.ui2.MiniPlayerBar.renderMiniPlayer]) at the
 * bottom of a screen: the first commit's task pill and its opener (MandirContent of app/ui2/MandirScreenKt.kt,
 * whose share sheets keep that file out). The pill ([MandirTaskPill]) shows the current task clip with its
 * progress; a tap opens the task sheet ([TaskBottomSheet]) with today's tasks and the streak, where a task
 * starts its audio. It is hidden on tab index 2 and on the music bar's player routes. When a song is current
 * too, exactly one of the two bars shows: the one that is playing, or, when both play or both are paused, the
 * one whose audio started last.
 */
@Composable
fun MiniPlayerBar(
    tabIndex: Int,
    screenName: String?,
    modifier: Modifier = Modifier,
    dorreTroController: DorreTroController = koinInject(),
    musicController: PlaybackController = koinInject(),
    taskStore: TaskStore = koinInject(),
    queueStore: DorreTroQueueStore = koinInject(),
    preferences: AppPreferences = koinInject(),
) {
    val taskState by dorreTroController.state.collectAsState()
    val musicState by musicController.state.collectAsState()
    val audioSource by AudioSourceState.current.collectAsState()
    val lesson by taskStore.state.collectAsState()
    val streak by taskStore.result.collectAsState()
    val completedTaskKeys by queueStore.keys.collectAsState()
    val clip = taskState.currentClip
    val isPlayerScreen = tabIndex == 2 || screenName in app.ui2.MiniPlayerBar.playerScreens
    val isVisible = if (clip != null && !isPlayerScreen) {
        if (musicState.currentSong != null) {
            // The music bar's rule, seen from the task side.
            if (musicState.isPlaying == taskState.isPlaying) audioSource == AudioSource.TASK else taskState.isPlaying
        } else {
            true
        }
    } else {
        false
    }
    val tasks = lesson?.tasks ?: emptyList()
    // A task's key uses its number, or its 1-based list position when it has none. An empty list
    // never counts as all completed.
    val allTasksCompleted = tasks.isNotEmpty() && tasks.withIndex().all { (index, task) ->
        completedTaskKeys.contains(taskKey(task.taskNo(index), task.godId))
    }
    val pill = lesson?.taskPill
    // A gradient with no colors is treated as absent, leaving the pill without a background brush.
    val gradient = (if (allTasksCompleted) pill?.backgroundComplete else pill?.background)?.takeIf { it.colors.isNotEmpty() }
    val background = gradient?.let { rememberBackgroundBrush(it) }
    val progress = lesson?.computeProgress(clip, taskState.currentPositionMs, taskState.durationMs)
    val playingTaskIndex = clip?.let { current ->
        tasks.withIndex().indexOfFirst { (index, task) -> task.taskNo(index) == current.taskNumber }.takeIf { it >= 0 }
    }
    var showSheet by remember { mutableStateOf(false) }
    val taskL1Analytics = TaskL1Analytics(koinInject())
    LaunchedEffect(showSheet) {
        if (showSheet) {
            if (taskStore.state.value == null) taskStore.loadTasks()
            if (taskStore.result.value == null) taskStore.loadTask(null)
            // The sheet's entry and impression, then each task's impression with its status (the first commit's
            // app/mandir/MandirTaskImpressionTracker); the entry source is the screen the sheet opened over.
            val streakCount = taskStore.result.value?.streakCount ?: 0
            val attendanceCount = taskStore.result.value?.totalDays ?: 0
            taskL1Analytics.trackTaskL1Entry("Mandir", screenName ?: "NA", streakCount, attendanceCount)
            taskL1Analytics.trackTaskL1Impression("Mandir", screenName ?: "NA", streakCount, attendanceCount)
            val player = dorreTroController.state.value
            taskStore.state.value?.tasks?.forEachIndexed { index, task ->
                val taskNo = task.taskNo(index)
                val isCurrent = player.currentClip?.taskNumber == taskNo
                // A done task that is the current clip counts as completed only while the player has a next clip.
                val status = when {
                    taskKey(taskNo, task.godId) in queueStore.keys.value && (!isCurrent || player.hasNext) -> "Completed"
                    isCurrent && player.isPlaying -> "Playing"
                    isCurrent -> "Paused"
                    else -> "Not_started"
                }
                taskL1Analytics.trackTaskL1TaskImpression(
                    task.title?.takeUnless { it.isBlank() } ?: task.godName.orEmpty(), taskNo, task.godName.orEmpty(),
                    task.godId, task.godType.orEmpty(), task.trackName.orEmpty(), status, streakCount, attendanceCount,
                )
            }
        }
    }
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier.padding(bottom = 8.dp).fillMaxWidth().testTag("app_task_mini_player_container"),
        enter = fadeIn(animationSpec = tween()),
        exit = fadeOut(animationSpec = tween()),
    ) {
        if (clip == null) return@AnimatedVisibility
        MandirTaskPill(
            title = clip.title,
            subtitle = clip.subtitle,
            icon = clip.imageUrl,
            titleStyle = TextComponent(clip.title, "font12SemiBold"),
            subtitleStyle = null,
            timerLabel = pill?.seekBarColor,
            timerSeconds = pill?.pillRadiusDp,
            onClick = { showSheet = true },
            isPlaying = taskState.isPlaying,
            onPlayPause = { if (taskState.isPlaying) dorreTroController.pause() else dorreTroController.resumeManual() },
            progress = progress,
            trailingText = null,
            onTimerTick = null,
            backgroundBrush = background,
        )
    }
    // The first commit's daily flag (AppPreferences.MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY, cleared by the
    // daily mandir reset): once the day's last task is done, the tasks-completed sheet shows, once a day.
    val completedSheetShownToday by remember {
        preferences.dataStore.data.map { it[AppPreferences.MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY] ?: false }
    }.collectAsState(initial = true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    if (allTasksCompleted && !completedSheetShownToday) {
        val shareText = streak?.streak?.allTasksCompletedShareText
            ?: stringResource(Res.string.mandir_tasks_completed_share_text, tasks.size, tasks.size, "")
        TasksCompletedSheet(
            tasks.size,
            tasks.size,
            { scope.launch { preferences.dataStore.edit { it[AppPreferences.MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY] = true } } },
            { ShareHelper(context.applicationContext).shareText(shareText) },
        )
    }
    // The first commit's streak sheet follows the tasks-completed sheet (app/ui2/MandirScreenKt.kt's sheet queue),
    // once a day (AppPreferences.MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY, cleared by the daily mandir reset).
    val streakSheetShownToday by remember {
        preferences.dataStore.data.map { it[AppPreferences.MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY] ?: false }
    }.collectAsState(initial = true)
    val streakSection = streak?.streak
    if (allTasksCompleted && completedSheetShownToday && !streakSheetShownToday && streakSection != null) {
        val shareText = stringResource(Res.string.mandir_streak_share_text, "")
        StreakSheet.BottomSheet(
            { scope.launch { preferences.dataStore.edit { it[AppPreferences.MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY] = true } } },
            { ShareHelper(context.applicationContext).shareText(shareText) },
            streak = streakSection,
            weekDays = streak?.items ?: emptyList(),
        )
    }
    val currentLesson = lesson
    if (showSheet && currentLesson != null) {
        TaskBottomSheet(
            { showSheet = false },
            streak?.streakTask,
            streak?.items ?: emptyList(),
            tasks,
            streak?.streakCount ?: 0,
            currentLesson.taskList,
            tasks.withIndex().filter { (index, task) -> taskKey(task.taskNo(index), task.godId) in completedTaskKeys }
                .mapNotNull { it.value.id }.toSet(),
            playingTaskIndex,
            taskState.isPlaying,
            taskState.isBuffering,
            progress,
            pill?.seekBarColor,
            { index ->
                // A tapped task starts its audio, then the tasks after it, wrapping round to those before.
                val taskNo = tasks[index].taskNo(index)
                val clips = currentLesson.timelineAfter(taskNo, completedTaskKeys)
                if (clips.isNotEmpty()) {
                    dorreTroController.setQueue(clips)
                    dorreTroController.startManual()
                }
            },
        )
    }
}
