/*
 * Builds a TimedValueDisposable from the three stored values, passing 0 as its last argument for
 * kind 0 and 1 for every other kind.
 */
package app.mandir

import analytics.mandir.MandirAnalytics

/**
 * Creates a disposable effect for the given kind.
 */
class DisposableEffectFactory(
    val eventName: Long,
    val orientation: MandirAnalytics,
    val isTelugu: r2.z0_2,
    val kind: Int,
) : Function1<r2.j0_2, TimedValueDisposable> {
    /**
     * The scope argument is never read.
     */
    override fun invoke(scope: r2.j0_2): TimedValueDisposable {
        return when (kind) {
            0 -> TimedValueDisposable(eventName, orientation, isTelugu, 0)
            else -> TimedValueDisposable(eventName, orientation, isTelugu, 1)
        }
    }
}
