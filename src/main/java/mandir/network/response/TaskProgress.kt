/*
 * Turns a lesson's tasks into an ordered playlist of DorreTroClip audio segments and measures
 * playback progress through one task. Each task gives up to three clips in intro, track, outro
 * order, and tasks whose godId:number key is in the completed set are skipped. buildTimeline plays
 * the remaining tasks from the top and appends an optional welcome clip, while timelineAfter
 * starts at a chosen task and wraps around. computeProgress maps a playing clip back to its task
 * and weights its stages into a 0–1 fraction.
 */
package mandir.network.response

import app.dorretro.DorreTroClip
import app.dorretro.TaskStage
import androidx.core.math.MathUtils
import mandir.network.response.MandirTasksResponse as Lesson

/**
 * Stage order used to sum the weights of the stages that come before the playing one.
 */
private val segmentOrder = listOf(TaskStage.INTRO, TaskStage.TRACK, TaskStage.OUTRO)

fun Lesson.computeProgress(
    clip: DorreTroClip?,
    position: Long,
    duration: Long
): Float {
    clip ?: return 0f
    // A welcome clip has no task, so its progress is just position over duration.
    if (clip.role == TaskStage.WELCOME) {
        return if (duration > 0) MathUtils.clamp(position.toFloat() / duration, 0f, 1f) else 0f
    }

    val target = clip.taskNumber
    // A task is matched by its taskNumber, or by its 1-based position when it has none, the same
    // rule taskNo uses.
    val idx = tasks.withIndex().indexOfFirst { (i, t) ->
        (t.taskNumber ?: (i + 1)) == target
    }.takeIf { it >= 0 } ?: return 0f
    val task = tasks[idx]

    // Only stages with a non-blank URL count, so missing stages do not hold progress below 1.
    val weights = buildMap<TaskStage, Float> {
        if (!task.introAudioUrl.isNullOrBlank()) put(TaskStage.INTRO, 0.15f)
        if (!task.trackAudioUrl.isNullOrBlank()) put(TaskStage.TRACK, 0.70f)
        if (!task.outroAudioUrl.isNullOrBlank()) put(TaskStage.OUTRO, 0.15f)
    }
    val total = weights.values.sum()
    if (total <= 0f) return 0f

    // Example: with all three stages, a TRACK clip at 30 of 60 seconds gives before 0.15 and
    // current 0.70, so (0.15 + 0.70 × 0.5) / 1.0 = 0.5; with only track and outro, an OUTRO clip
    // at the start gives 0.70 / 0.85 ≈ 0.82.
    val before = segmentOrder.takeWhile { it != clip.role }.sumOf { (weights[it] ?: 0f).toDouble() }.toFloat()
    val current = weights[clip.role] ?: 0f
    val frac = if (duration > 0) MathUtils.clamp(position.toFloat() / duration, 0f, 1f) else 0f
    return MathUtils.clamp((before + current * frac) / total, 0f, 1f)
}

private fun indexedUncompleted(
    lesson: Lesson,
    completedTaskKeys: Set<String>
): List<Pair<Int, MandirTodaysTaskItem>> =
    lesson.tasks.mapIndexedNotNull { i, t ->
        val taskNo = t.taskNumber ?: (i + 1)
        // The key must match the taskKey format callers store in completedTaskKeys.
        if (taskKey(taskNo, t.godId) in completedTaskKeys) null else taskNo to t
    }

fun taskKey(taskNo: Int, godId: String) = "$godId:$taskNo"

/** The task's number, or its 1-based list position when it has none. */
fun MandirTodaysTaskItem.taskNo(index: Int) = taskNumber ?: (index + 1)

private fun buildSegments(
    item: MandirTodaysTaskItem,
    taskNo: Int,
    completedRivUrl: String?,
    progressScale: Int
): List<DorreTroClip> {
    val intro = item.introAudioUrl?.let { createSegment(item, taskNo, TaskStage.INTRO, it, progressScale) }
    val track = item.trackAudioUrl?.let { createSegment(item, taskNo, TaskStage.TRACK, it, progressScale) }
    val outro = item.outroAudioUrl?.let { createSegment(item, taskNo, TaskStage.OUTRO, it, progressScale) }
    val segments = listOfNotNull(intro, track, outro)
    // Only the last segment of a task carries the completed animation URL, so it shows once per
    // task.
    return if (completedRivUrl == null || segments.isEmpty()) {
        segments
    } else {
        segments.mapIndexed { idx, seg ->
            if (idx == segments.lastIndex) seg.copy(completedRivUrl = completedRivUrl) else seg
        }
    }
}

private fun createSegment(
    item: MandirTodaysTaskItem,
    taskNo: Int,
    role: TaskStage,
    url: String,
    progressScale: Int
) = DorreTroClip(
    id = "${item.godId}-$taskNo-${role.name}",
    url = url,
    taskNumber = taskNo,
    role = role,
    title = item.title?.takeIf { it.isNotBlank() } ?: (item.godName ?: ""),
    subtitle = item.trackName?.takeIf { it.isNotBlank() } ?: (item.audioType ?: ""),
    imageUrl = item.imageUrl,
    godId = item.godId,
    completionThresholdPct = progressScale
)

fun Lesson.buildTimeline(
    withWelcome: Boolean,
    completedTaskKeys: Set<String>
): List<DorreTroClip> {
    // The welcome clip is dropped when withWelcome is false or its mp3 path is blank.
    val welcome = taskPill?.welcomeTask
        ?.takeIf { withWelcome }
        ?.let { work ->
            val godId = tasks.firstOrNull()?.godId ?: ""
            val mp3 = work.mp3Path?.takeIf { it.isNotBlank() } ?: return@let null
            DorreTroClip(
                id = "welcome",
                url = mp3,
                taskNumber = 0,
                role = TaskStage.WELCOME,
                title = work.title?.text ?: "",
                subtitle = work.subtitle?.text ?: "",
                imageUrl = work.media?.url,
                godId = godId
            )
        }
    val completedRivUrl = taskPill?.welcomeTask?.completedMedia?.url?.takeIf { it.isNotBlank() }
    // The completion threshold defaults to 80 when the lesson gives none.
    val progressScale = taskList?.completionThresholdPct ?: 80
    val disj = indexedUncompleted(this, completedTaskKeys).flatMap { (no, item) ->
        buildSegments(item, no, completedRivUrl, progressScale)
    }
    // The welcome clip is placed after all task segments.
    return disj + listOfNotNull(welcome)
}

fun Lesson.timelineAfter(
    taskNo: Int,
    completedTaskKeys: Set<String>
): List<DorreTroClip> {
    val order = indexedUncompleted(this, completedTaskKeys)
        .takeIf { list -> list.any { it.first == taskNo } } ?: return emptyList()
    val completedRivUrl = taskPill?.welcomeTask?.completedMedia?.url?.takeIf { it.isNotBlank() }
    val progressScale = taskList?.completionThresholdPct ?: 80
    // Returns empty when the requested task has no audio URLs to play.
    if (buildSegments(order.first { it.first == taskNo }.second, taskNo, completedRivUrl, progressScale).isEmpty()) {
        return emptyList()
    }
    // Start at the requested task, then wrap around to the tasks before it
    val launch = order.dropWhile { it.first != taskNo }
    return (launch + order.takeWhile { it.first != taskNo }).flatMap { (no, item) ->
        buildSegments(item, no, completedRivUrl, progressScale)
    }
}
