package time

import java.time.Clock

/** The app's source of the current time; [instance] reads the system clock. */
class AppClock private constructor(private val clock: Clock) {
    fun clock(): Clock = clock

    companion object {
        @JvmField
        val instance: AppClock = AppClock(Clock.systemUTC())
    }
}
