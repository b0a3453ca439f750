package app.util

import com.a4b.cam.session.CurrentTimeProvider
import com.a4b.cam.session.SystemTimeProvider

/** The app's wall clock; [timeProvider] reads the system time in milliseconds. */
object AppClock {
    private val provider: CurrentTimeProvider = SystemTimeProvider()

    fun timeProvider(): CurrentTimeProvider = provider
}
