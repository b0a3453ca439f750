package com.fennevia.v2.mandirHome.home

import android.view.View
import android.view.ViewStub
import kotlinx.coroutines.delay
import com.fennevia.v2.common.gone

// Hides the vertical swipe nudge, after the given delay if there is one.
// Extension for: MainMandirFragment (uses binding + isVerticalSwipeNudgeVisible field)
suspend fun MainMandirFragment.hideVerticalSwipeNudge(
    delayMillis: Long?,
    viewStub: ViewStub?
) {
    // A null delay hides the nudge at once, while a non-null value suspends first, so cancelling
    // the coroutine leaves it shown.
    if (delayMillis != null) delay(delayMillis)

    // Both the stub and the inflated layout are hidden, because either one may be what is on
    // screen.
    viewStub?.visibility = View.GONE
    binding?.verticalSwipeNudgeLayout?.gone()
    // The flag is cleared last, after both views are gone.
    isVerticalSwipeNudgeVisible = false

}
