/*
 * Waits one second, then calls the god list API with true.
 */
package com.fennevia.v2.mandirHome.home

import kotlinx.coroutines.delay

internal suspend fun MainMandirFragment.callGodListAfterDelay() {
    delay(1000L)
    callGodListApi(true)
}
