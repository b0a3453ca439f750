/*
 * Routes a one-argument callback from a DeeplinkPrefetchJob by variant: 0 reports the value as an
 * Exception, and any other variant queues a ReferralRepository task built from the value as a
 * ScreenResult.
 */
package my

import app.pointer.ReferralRepository
import hz.ErrorSource
import kotlin.jvm.internal.Lambda
import app.ui4.ScreenResult
import app.options2.SessionMetadataEntry

public class ErrorAndResultCallback(
    @JvmField public val job: DeeplinkPrefetchJob,
    @JvmField public val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            // Передаёт полученную ошибку в обработчик ошибок
            0 -> {
                val error = value as Exception
                job.errorReporter.report(
                    error,
                    ErrorSource.EventProcessingTaskExecution,

                    job.sessionMetadata?.let {
                        // Metadata is attached only when the job has session metadata; otherwise
                        // the report gets null.
                        SessionMetadataEntry(it, job.metadataIndex)
                    },
                )
            }
            // Добавляет задачу обработки полученного результата
            else -> {
                val result = value as ScreenResult
                // The task is only appended here, not run.
                job.pendingTasks.add(ReferralRepository(18, job, result))
            }
        }
    }

}
