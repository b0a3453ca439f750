package app.dorretro

data class DorreTroClip(
    val id: String,
    val url: String,
    val taskNumber: Int,
    val role: TaskStage,
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val godId: String,
    // Share of the task's progress reached before this clip, and this clip's own share
    val progressWeightBefore: Float = 0f,
    val progressWeight: Float = 1f,
    val completionThresholdPct: Int = 100,
    val completedRivUrl: String? = null,
)
