package app.mandir

import androidx.compose.runtime.MutableState as MutableState2

/**
 * `onLoop` callback for the glow animations: once an id has played one full loop and is still
 * in the glow set, it is cleared.
 */
class GlowLoopCallback(
    private val id: String,
    private val category: String,
    private val loopedIdsState: MutableState2<*>,
    private val logger: MutableState2<*>,
    private val loggerLogType: MutableState2<*>,
    private val loggerLogNote: MutableState2<*>,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Kind 0 clears a glow item and any other kind clears a tool item.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // The membership check keeps a repeated onLoop from removing and logging an id
                // that is already cleared.
                if ((loopedIdsState.value as Set<*>).contains(id)) {
                    removeGlowItem(logger, loopedIdsState, loggerLogType, loggerLogNote, id)
                }
            }
            else -> {
                if ((loopedIdsState.value as Set<*>).contains(id)) {
                    removeToolItem(logger, loopedIdsState, loggerLogType, loggerLogNote, id)
                }
            }
        }
    }
}
