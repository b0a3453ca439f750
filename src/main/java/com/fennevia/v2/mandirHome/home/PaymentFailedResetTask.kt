/*
 * Waits one second, then clears the shared view model's isAvatarUnlockInProfress flag.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import kotlinx.coroutines.delay

internal class PaymentFailedResetTask(
    private val viewModel: MainActivitySharedViewModel
) {
    suspend fun run() {
        delay(1000)
        viewModel.isAvatarUnlockInProfress = false
    }
}
