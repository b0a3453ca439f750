/*
 * Waits 500 ms, then passes true and the non-null selectGodModel to MainMandirFragment's delete
 * listener, if one is set.
 */
package com.fennevia.v2.mandirHome.ownGod

import com.fennevia.model.SelectGodModel
import com.fennevia.v2.mandirHome.home.MainMandirFragment
import kotlinx.coroutines.delay

suspend fun OwnGodEditFragment.notifyOwnGodDeleted() {
    delay(500)
    selectGodModel?.let { oldGod: SelectGodModel ->
        MainMandirFragment.Companion.onOwnGodDeleteListener?.invoke(
            true,
            oldGod
        )
    }
}
