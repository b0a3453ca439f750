/*
 * Handles the stop event of a Rive animation by logging its state under two tags and, when
 * allowed, clearing its key from shared state. The four r2.z0_2 holders of key sets are passed in,
 * and invoke reads activeKeys before handing all four plus the key to a clearing routine.
 * caseIndex picks that routine: 0 calls dismiss, any other value calls
 * RememberPredictiveBackHandler, while the logging and the decision are the same in both.
 */
package app.mandir

// Runs when a Rive animation stops; clears its key unless it is the aarti animation.
class StopCallback
    (
    val key: String,
    val source: ua0.d0_2,
    val isAarti: Boolean,
    val isToolRive: Boolean,
    val activeKeys: r2.z0_2<Set<String>>,
    val clearedKeys: r2.z0_2<Set<String>>,
    val staleKeys: r2.z0_2<Set<String>>,
    val sourceKeys: r2.z0_2<Set<String>>,
    val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The URL goes through the text helper only for the log line; it plays no part in
                // the decision.
                val cleanUrl = kotlin.text.z_2.H(40, source.c)
                val stillActive = key in activeKeys.value
                AppLog.d(
                    tag = "ToolActionFlow",
                    message = "[Rive] onStop fired: key=$key, url=$cleanUrl, isAarti=$isAarti, isToolRive=$isToolRive, stillActive=$stillActive",
                )
                // Clearing needs a non-aarti animation whose key is still active: isAarti false
                // with the key present gives true, while a repeated stop after the key is gone
                // gives false and does nothing.
                val willClear = !isAarti && key in activeKeys.value
                AppLog.d(
                    tag = "MandirGlow",
                    message = "rive_onStop | id=$key | isAartiRive=$isAarti | willClear=$willClear",
                )
                if (willClear) {
                    // Arguments go in the order clearedKeys, activeKeys, staleKeys, sourceKeys,
                    // key, which differs from the constructor order; keep it when editing either
                    // branch.
                    dismiss(
                        clearedKeys,
                        activeKeys,
                        staleKeys,
                        sourceKeys,
                        key,
                    )
                }
            }

            else -> {
                val cleanUrl = kotlin.text.z_2.H(40, source.c)
                val stillActive = key in activeKeys.value
                AppLog.d(
                    tag = "ToolActionFlow",
                    message = "[Rive] onStop fired: key=$key, url=$cleanUrl, isAarti=$isAarti, isToolRive=$isToolRive, stillActive=$stillActive",
                )
                val willClear = !isAarti && key in activeKeys.value
                AppLog.d(
                    tag = "MandirGlow",
                    message = "rive_onStop | id=$key | isAartiRive=$isAarti | willClear=$willClear",
                )
                if (willClear) {
                    RememberPredictiveBackHandler(
                        clearedKeys,
                        activeKeys,
                        staleKeys,
                        sourceKeys,
                        key,
                    )
                }
            }
        }
    }
}
