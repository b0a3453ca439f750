/*
 * Records a god's completed task number and whether it was the first task completed that day.
 */
package app.dorretro

data class TaskCompletion(
    val godId: String,
    val taskNumber: Int,
    val isFirstTaskOfDay: Boolean,
) {
    override fun toString(): String =
        "NewTaskCompletion(godId=$godId, taskNumber=$taskNumber, isFirstTaskOfDay=$isFirstTaskOfDay)"
}
