package app.auth.otp

import analytics4.MethodTracker

/** Wall-clock reads of the OTP step. */
object ClockUtils {
    fun now(): Long = System.currentTimeMillis()

    /** Starts the sign-in timer (MethodTracker.primary) unless it already runs. */
    object Timing {
        fun start() = MethodTracker.primary.setMethod(MethodTracker.method)
    }
}
