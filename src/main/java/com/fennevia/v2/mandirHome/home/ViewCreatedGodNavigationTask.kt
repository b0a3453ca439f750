/*
 * Waits 100 ms, then asks the fragment to move to the god with the given id.
 */
package com.fennevia.v2.mandirHome.home

import kotlinx.coroutines.delay

internal class ViewCreatedGodNavigationTask(
    private val fragment: MainMandirFragment,
    private val godId: String
) {
    suspend fun run() {
        delay(100)
        fragment.goToGodUsingId(godId)
    }
}
