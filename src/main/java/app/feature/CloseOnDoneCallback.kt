package app.feature

import app.dialogs.ResultScope
import app.results.UpdateResult

/**
 * Mode 0 runs [onMatch] and closes the scope unless [onMismatch] returns false.
 * Other modes run [onMatch] for a result code of -1 and [onMismatch] otherwise.
 */
class CloseOnDoneCallback(
    private val onMatch: () -> Any?,
    private val onMismatch: (() -> Any?)?,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * A cast failure is thrown for a value of the wrong type, so each mode must only receive its
     * own result type.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val snapshot = value as ResultScope
                onMatch()
                // With no mismatch callback the scope always closes; otherwise a false return
                // keeps it open.
                if (onMismatch == null || onMismatch.invoke() as Boolean) {
                    snapshot.close()
                }
            }
            else -> {
                // A non-matching code with a null onMismatch throws on the non-null assertion.
                val result = value as UpdateResult
                (if (result.resultCode == -1) onMatch else onMismatch)!!.invoke()
            }
        }
    }
}
