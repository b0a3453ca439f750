/*
 * Shows a floating task pill above the bottom bar and, on request, a task bottom sheet, both built
 * from the current playback state and the task store's streak and rewards. A second composable
 * waits until every streak task is done, syncs rewards once, and then shows a tasks-completed
 * sheet followed by a streak share sheet. Both composables decide that all tasks are done in the
 * same way, by looking up each task's key in the queue store's completed keys. MandirContent also
 * writes shared UI state: the pill's visibility goes to BottomBarState, and task playback is
 * marked in ActiveContentHolder.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics.mandir.TaskL1Analytics
import analytics4.AnalyticsTracker
import app.mandir2.StreakSheet
import app.mandir2.TaskBottomSheet
import app.mandir2.TaskPill
import app.mandir2.TasksCompletedSheet
import app.mandir2.gradientBrush
import app.music.player.PlaybackController
import app.preferences.AppPreferences
import app.strings.Res
import app.strings.mandir_streak_share_text
import app.strings.mandir_task_pill_subtitle
import app.strings.mandir_tasks_completed_share_text
import app.task2.TaskStore
import app.dorretro.DorreTroController
import app.dorretro.DorreTroQueueStore
import app.dorretro.TaskStage
import app.ui6.ActiveContentHolder
import app.ui6.BottomBarState
import app.ui6.ContentType
import app.ui6.ShareHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mandir.network.response.taskKey
import mandir.network.response.taskProgress
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Recomposes whenever any collected flow emits, so every derived value below is recomputed from
 * the latest playback, streak, rewards and bottom-bar state.
 */
@Composable
fun MandirContent(
    variant: Int,
    source: String?,
    modifier: Modifier,
    dorreTroController: DorreTroController = koinInject(),
    taskStore: TaskStore = koinInject(),
    queueStore: DorreTroQueueStore = koinInject(),
    playbackController: PlaybackController = koinInject(),
    analytics: AnalyticsTracker = koinInject()
): Unit {
  val playbackState by dorreTroController.state.collectAsState()
  val rewards by taskStore.rewards.collectAsState()
  val streak by taskStore.streak.collectAsState()
  val completedTaskKeys by queueStore.completedKeys.collectAsState()
  val currentTask = playbackState.currentTask
  // Progress is null when there is no current task or no streak loaded; otherwise taskProgress
  // derives it from the playback position and duration.
  val progress: Float? = if (currentTask != null) {
    streak?.let { taskProgress(it, currentTask, playbackState.position, playbackState.duration) }
  } else {
    null
  }
  // The active gradient is used while a streak is in progress and the idle one otherwise; a
  // gradient with no colors counts as missing, which leaves background null.
  val gradient = (if (playbackState.streakInfo != null) streak?.style?.activeGradient else streak?.style?.idleGradient)
      ?.takeIf { it.colors.isNotEmpty() }
  val background = gradient?.let { gradientBrush(it) }
  val pill = streak?.style?.pill
  val inStreak = playbackState.streakInfo != null
  val defaultSubtitle = stringResource(Res.string.mandir_task_pill_subtitle)
  val pillLabel = pill?.label?.text?.takeUnless { it.isBlank() }
  // In a streak, a pill label "Day" with streakDay 3 gives "Day 3"; with no streak or a blank
  // label, the task's own title is used.
  val title = (if (inStreak) pillLabel?.let { "$it ${playbackState.streakDay}" } else null) ?: currentTask?.title
  val isWelcome = currentTask?.stage == TaskStage.WELCOME
  // The branches are checked in order, so the welcome stage keeps the task subtitle even when a
  // label exists; a label "Task" with task number 2 gives "Task 2".
  val subtitle = when {
    inStreak -> defaultSubtitle
    isWelcome -> currentTask?.subtitle
    pillLabel != null -> "$pillLabel ${currentTask?.number}"
    else -> currentTask?.subtitle
  }
  val tasks = streak?.tasks ?: emptyList()
  // Each task's key uses its order, or its 1-based position when order is null; an empty task list
  // never counts as all completed.
  val allTasksCompleted = tasks.isNotEmpty() && tasks.withIndex().all { (index, task) ->
    completedTaskKeys.contains(taskKey(task.order ?: (index + 1), task.trackName))
  }
  val hidePill = variant == 2 || source in pillHiddenSources
  val musicState by playbackController.state.collectAsState()
  val activeContentType by ActiveContentHolder.contentType.collectAsState()
  // Marking the task as active whenever its audio starts feeds the tie-break below, where both
  // players share one play state.
  LaunchedEffect(playbackState.isPlaying) {
    if (playbackState.isPlaying) {
      ActiveContentHolder.contentType.value = ContentType.TASK
    }
  }
  // When music and task audio are in the same play state, the most recently active content wins.
  val showPill = if (currentTask != null && !hidePill) {
    if (musicState.currentSong != null) {
      // For example, if both are paused and music was marked active last, the pill hides; if music
      // plays while the task is paused, the pill also hides.
      val musicActive = if (musicState.isPlaying == playbackState.isPlaying) {
        activeContentType == ContentType.MUSIC
      } else {
        musicState.isPlaying
      }
      !musicActive
    } else {
      true
    }
  } else {
    false
  }
  val density = LocalDensity.current
  val bottomBarHeight by BottomBarState.heightPx.collectAsState()
  val bottomBarHidden by BottomBarState.isHidden.collectAsState()
  val bottomInsetPx = if (bottomBarHidden) 0 else bottomBarHeight
  // A bar 160 px tall at density 2 gives 80 dp plus an 8 dp gap, so 88 dp; a hidden or zero-height
  // bar gives 0 dp with no gap.
  val bottomPadding = with(density) { bottomInsetPx.toDp() }.takeIf { bottomInsetPx > 0 }?.let { it + 8.dp } ?: 0.dp
  // The padding is converted back to pixels, gap included, so TaskPill gets the same offset as the
  // container padding.
  val bottomPaddingPx = with(density) { bottomPadding.roundToPx() }
  // Publishes visibility so the bottom bar can react to whether the pill is on screen.
  LaunchedEffect(showPill) {
    BottomBarState.pillVisible.value = showPill
  }
  DisposableEffect(Unit) {
    onDispose { }
  }
  var showSheet by remember { mutableStateOf(false) }
  val sourceName = source ?: "Mandir"
  // Keyed on the tracker, so the wrapper is rebuilt only when a different tracker is injected.
  val taskAnalytics = remember(analytics) { TaskL1Analytics(analytics) }
  // Logs a view each time the sheet opens, and again if the source name changes while it stays
  // open.
  LaunchedEffect(showSheet, sourceName) {
    if (showSheet) {
      taskAnalytics.trackSheetViewed(sourceName, rewards)
    }
  }
  AnimatedVisibility(
    visible = showPill,
    modifier = modifier.padding(bottom = bottomPadding).fillMaxWidth().testTag("common_mandir_task_pill_container"),
    enter = fadeIn(animationSpec = tween()),
    exit = fadeOut(animationSpec = tween()),
  ) {
    TaskPill(
      task = currentTask,
      bottomOffsetPx = bottomPaddingPx,
      title = title,
      subtitle = subtitle,
      progress = progress,
      pill = pill,
      isPlaying = playbackState.isPlaying,
      onTogglePlayback = { dorreTroController.togglePlayback() },
      background = background,
      streak = streak,
      onClick = { showSheet = true },
    )
  }
  if (showSheet) {
    DisposableEffect(Unit) {
      onDispose { }
    }
    TaskBottomSheet(
      {
        // The dismissal is logged with the completion state before the sheet is hidden.
        taskAnalytics.trackSheetDismissed(sourceName, allTasksCompleted, rewards)
        showSheet = false
      },
      rewards?.streakSection,
      rewards?.days ?: emptyList(),
      tasks,
      rewards?.completedCount ?: 0,
      streak?.summary,
      completedTaskKeys,
      currentTask?.number,
      playbackState.isPlaying,
      playbackState.isBuffering,
      progress,
      streak?.style?.sheetTitle,
      { task ->
        taskAnalytics.trackTaskClicked(sourceName, task, tasks, currentTask, playbackState, rewards, streak, completedTaskKeys)
        // The click is logged with the full playback and streak context before the chosen task
        // starts playing.
        dorreTroController.playTask(task)
      },
    )
  }
}

/**
 * Shows the post-completion sheets at most once per stored flag, with share text taken from the
 * rewards data or from string resources.
 */
@Composable
fun MandirShareSheet(
    source: String?,
    taskStore: TaskStore = koinInject(),
    queueStore: DorreTroQueueStore = koinInject(),
    preferences: AppPreferences = koinInject(),
    shareHelper: ShareHelper = koinInject(),
    analytics: AnalyticsTracker = koinInject()
): Unit {
  val taskAnalytics = remember(analytics) { TaskL1Analytics(analytics) }
  val sourceName = source ?: "Mandir"
  val streak by taskStore.streak.collectAsState()
  val rewards by taskStore.rewards.collectAsState()
  // A missing or blank link falls back to the fixed default URL, which is also passed into the
  // resource strings.
  val shareLink = rewards?.share?.link?.url?.takeUnless { it.isBlank() } ?: "https://share.example/"
  val defaultStreakShareText = stringResource(Res.string.mandir_streak_share_text, shareLink)
  // A non-blank custom message gets the link on its own line; otherwise the resource text, already
  // formatted with the link, is used.
  val streakShareText = rewards?.share?.streakShareMessage?.takeUnless { it.isBlank() }
      ?.let { "$it\n$shareLink" } ?: defaultStreakShareText
  val completedTaskKeys by queueStore.completedKeys.collectAsState()
  // The mapped flow is remembered so it isn't rebuilt on each recomposition; starting from null
  // keeps "not loaded yet" apart from a stored false.
  val streakSheetShownFlow = remember { preferences.dataStore.data.map { it[AppPreferences.STREAK_SHEET_SHOWN] ?: false } }
  val streakSheetShown by streakSheetShownFlow.collectAsState(initial = null)
  val completedSheetShownFlow = remember { preferences.dataStore.data.map { it[AppPreferences.COMPLETED_SHEET_SHOWN] ?: false } }
  val completedSheetShown by completedSheetShownFlow.collectAsState(initial = null)
  // First values loaded from preferences, kept so later writes don't re-trigger the sheets.
  var initialStreakSheetShown by remember { mutableStateOf<Boolean?>(null) }
  // The first run sees the null initial value and changes nothing; the first loaded value is then
  // captured, and later changes are ignored.
  LaunchedEffect(streakSheetShown) {
    if (initialStreakSheetShown == null) initialStreakSheetShown = streakSheetShown
  }
  var initialCompletedSheetShown by remember { mutableStateOf<Boolean?>(null) }
  LaunchedEffect(completedSheetShown) {
    if (initialCompletedSheetShown == null) initialCompletedSheetShown = completedSheetShown
  }
  val tasks = streak?.tasks ?: emptyList()
  val allTasksCompleted = tasks.isNotEmpty() && tasks.withIndex().all { (index, task) ->
    completedTaskKeys.contains(taskKey(task.order ?: (index + 1), task.trackName))
  }
  val defaultCompletedShareText = stringResource(
    Res.string.mandir_tasks_completed_share_text,
    tasks.size,
    tasks.size,
    shareLink,
  )
  // Both placeholders become the task count, so "Done %1$d of %2$d" with 5 tasks gives "Done 5 of
  // 5", followed by the link.
  val completedShareText = rewards?.share?.completedShareMessage?.takeUnless { it.isBlank() }
      ?.replace("%1\$d", tasks.size.toString())
      ?.replace("%2\$d", tasks.size.toString())
      ?.let { "$it\n$shareLink" } ?: defaultCompletedShareText
  var rewardsJob by remember { mutableStateOf<Job?>(null) }
  var sheetQueue by remember { mutableStateOf(emptyList<MandirSheetType>()) }
  var showStreakSheet by remember { mutableStateOf(false) }
  val scope = rememberCoroutineScope()
  LaunchedEffect(completedTaskKeys, allTasksCompleted, streakSheetShown, completedSheetShown) {
    // The job is kept in state so a recomposition or key change (such as the flag the job writes)
    // can't start a second rewards sync, whether the first is in flight or done.
    if (!allTasksCompleted || rewardsJob != null) return@LaunchedEffect
    // Runs only when the completed sheet was stored as not yet shown and the streak flag has
    // finished loading.
    if (initialCompletedSheetShown != false || initialStreakSheetShown == null) return@LaunchedEffect
    // The job runs in the composition's scope rather than the effect's, so a key change, such as
    // the completed flag it writes, doesn't cancel it partway.
    rewardsJob = scope.launch {
      taskStore.syncRewards(completedTaskKeys)
      taskAnalytics.trackTasksCompleted(sourceName, tasks.size)
      preferences.setCompletedSheetShown(true)
      // The streak sheet is allowed only if it had not been shown as of the first load.
      showStreakSheet = initialStreakSheetShown == false
      // Queue order sets the display order: the completed sheet first, then the streak sheet.
      sheetQueue = sheetQueue + MandirSheetType.TASKS_COMPLETED + MandirSheetType.STREAK
    }
  }
  // Only the head of the queue is drawn; each dismiss callback drops that head, which brings up
  // the next entry.
  when (sheetQueue.firstOrNull()) {
    null -> Unit
    MandirSheetType.TASKS_COMPLETED -> {
      TasksCompletedSheet(
        tasks.size,
        tasks.size,
        { sheetQueue = sheetQueue.drop(1) },
        { shareHelper.share(completedShareText) },
      )
    }
    MandirSheetType.STREAK -> {
      // Nothing is drawn for the STREAK entry unless showStreakSheet was set by the rewards job.
      if (showStreakSheet) {
        StreakSheet(
          { sheetQueue = sheetQueue.drop(1) },
          { shareHelper.share(streakShareText) },
          share = rewards?.share,
          days = rewards?.days ?: emptyList(),
        )
      }
    }
  }
}
