package app.task2

import app.flow10.StreakRepository
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mandir.network.response.MandirTaskStreakResponse
import mandir.network.response.MandirTasksResponse as Lesson

/**
 * Today's mandir tasks and the user's streak, as the backend last returned them. The task view
 * model's init posts the streak (loadTask) once its saved state is restored; the playback
 * analytics read both.
 */
class TaskStore(private val streakRepository: StreakRepository) {

    /** Today's task list; null until it is first fetched. */
    private val lessonState = MutableStateFlow<Lesson?>(null)
    val state: StateFlow<Lesson?> = lessonState.asStateFlow()

    /** The streak returned by the last streak call; null until one succeeds. */
    private val streakState = MutableStateFlow<MandirTaskStreakResponse?>(null)
    val result: StateFlow<MandirTaskStreakResponse?> = streakState.asStateFlow()

    /**
     * Calls the streak endpoint, with the task completion time when one is given, and keeps a
     * successful answer; a failure leaves the previous streak.
     */
    suspend fun loadTask(completedAt: Long?): ApiState<MandirTaskStreakResponse> {
        val response = streakRepository.postStreakCompletion(completedAt)
        if (response is ApiStateSuccess) streakState.value = response.data
        return response
    }

    /** Fetches today's tasks and keeps a successful answer; a failure leaves the previous list. */
    suspend fun loadTasks(): ApiState<Lesson> {
        val response = streakRepository.fetchTasks()
        if (response is ApiStateSuccess) lessonState.value = response.data
        return response
    }
}
