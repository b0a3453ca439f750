package app.cart

import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart's scroll-depth events: thresholds passed on arrival are only marked; a jump sends each newly passed one with its count. */
class CartScrollDepthTest {
    @Test
    fun thresholdsPassedOnArrivalAreNotReported() {
        val seen = mutableSetOf<Int>()
        val sent = mutableListOf<Pair<Int, Int>>()
        passSwipeThresholds(seen, true, 50) { t, count -> sent += t to count }
        passSwipeThresholds(seen, false, 60) { t, count -> sent += t to count }
        passSwipeThresholds(seen, false, 100) { t, count -> sent += t to count }
        passSwipeThresholds(seen, false, 100) { t, count -> sent += t to count }
        assertEquals(listOf(75 to 3, 100 to 4), sent)
    }
}
