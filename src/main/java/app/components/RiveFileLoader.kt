/*
 * Parses Rive bytes inside withContext(x80.n0_2.a) and reports one result to the collector.
 * Non-ByteArray input yields DeeplinkExecutorCallback. A parse failure is logged to Crashlytics,
 * passed to the current errorHandler value, and yields NoFileResult. Success yields ComposeLayout.
 * The file is then held until the coroutine is cancelled.
 */
package app.components

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import androidx.compose.runtime.State
import app.rive.runtime.kotlin.core.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

class RiveFileLoader(
    private val bytes: Any?,
    private val errorHandler: State<(Exception) -> Unit>
) {
    suspend operator fun invoke(collector: (ComposeResult) -> Unit) {
        val riveBytes = bytes as? ByteArray
        if (riveBytes == null) {
            collector(DeeplinkExecutorCallback)
            return
        }
        // A Ref holder lets the finally block see a file that was assigned inside the withContext
        // lambda.
        val fileRef = Ref.ObjectRef<File?>()
        try {
            try {
                withContext(x80.n0_2.a) {
                    fileRef.element = File(riveBytes)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Throwables that are not Exceptions, such as Errors, are wrapped so that both the
                // logger and the handler receive an Exception.
                val ex = e as? Exception ?: Exception("Failed to parse Rive ByteArray", e)
                CrashLogger.getInstance().setCustomKey("context", "rive_parse_failed")
                CrashLogger.getInstance().recordException(ex)
                errorHandler.value(ex)
            }
            val file = fileRef.element
            collector(if (file != null) ComposeLayout(file) else NoFileResult)
            // Keep the file alive until cancellation; it is released in the finally block.
            awaitCancellation()
        } finally {
            // Only a parsed file is released; if parsing failed or was cancelled, element is still
            // null and nothing is released.
            fileRef.element?.let { loadedFile ->
                com.bumptech.glide.c_2.n(loadedFile.release())
            }
        }
    }
}
