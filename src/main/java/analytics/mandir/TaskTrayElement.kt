/*
 * Holds one tray entry as a value: task number, state text and task name.
 */
package analytics.mandir

data class TaskTrayElement(
    val taskNumber: Int,
    val state: String,
    val taskName: String
)
