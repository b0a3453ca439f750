/*
 * Waits one second, then asks the shared view model to show the notification pop-up. If a vertical
 * swipe nudge is configured, it is shown with its text and time.
 */
package com.fennevia.v2.mandirHome.home

import kotlinx.coroutines.delay

internal class CoinBottomSheetDismissalTask(
    private val fragment: MainMandirFragment
) {
    suspend fun run() {
        delay(1000)
        fragment.sharedViewModel.showNotificationPopUp.postValue(true)
        fragment.sharedViewModel.godsInfo?.verticalSwipeNudge?.let { nudge ->
            fragment.showVerticalSwipeNudge(
                nudge.text,
                nudge.time
            )
        }
    }
}
