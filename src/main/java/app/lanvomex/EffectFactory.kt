/*
 * Builds a one-argument function whose result depends on kind. Kinds 0, 1 and 2 create an
 * EffectDisposal with the same kind number. Any kind other than 0 to 3 creates one with kind 3 for
 * a RingtoneAnalytics target. These branches ignore the argument. Kind 3 instead changes the
 * target's state using the argument and returns Unit.
 */
package app.lanvomex

import app.analytics4.PreviousScreenTracker
import app.localities.di.PermissionCtaTracker
import app.lanvomex.analytics.LanvomexAnalytics
import app.perf2.RingtoneAnalytics

class EffectFactory : (Any?) -> Any? {
    val kind: Int
    val value: Long
    val target: Any?

    constructor(value: Long, target: Any?, kind: Int) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    /**
     * Sets the same three fields as the other constructor and only takes its first two parameters
     * in the opposite order.
     */
    constructor(target: Any?, value: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    override fun invoke(arg: Any?): Any? {
        val value = this.value
        val target = this.target
        return when (kind) {
            // Each cast fails with ClassCastException if target is not the type this kind expects.
            0 -> EffectDisposal(target as PermissionCtaTracker, value, 0)
            1 -> EffectDisposal(value, target as LanvomexAnalytics, 1)
            2 -> EffectDisposal(value, target as PreviousScreenTracker, 2)
            3 -> {
                // Moves the current offset by the stored delta and notifies the state's listener
                val offsetState = target as v1.z_2
                val moved = e5.j_2.c(((arg as j1.d_2).d() as e5.j_2).a, value)
                offsetState.g(moved)
                offsetState.c.invoke()
                Unit
            }
            else -> EffectDisposal(target as RingtoneAnalytics, value, 3)
        }
    }
}
