/*
 * Sets visibleFlag to false, then only on a first launch that is both ready and visible passes
 * TransitionSerializer.delayMillis to x80.d0_2.p before setting it true.
 */
package app.reels.ui

internal class DelayedFlagCoroutine(
    private val isFirstLaunch: Boolean,
    private val isReady: Boolean,
    private val isVisible: Boolean,
    private val visibleFlag: r2.z0_2,
) {
    suspend operator fun invoke() {
        visibleFlag.value = false
        if (isFirstLaunch.not() || isReady.not() || isVisible.not()) return
        x80.d0_2.p(TransitionSerializer.delayMillis)
        visibleFlag.value = true
    }
}
