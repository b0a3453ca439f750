/*
 * Waits one second, then clicks binding's actionView only when
 * notUyogOrLockedOrMandirConnectAvatar() holds.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlinx.coroutines.delay

suspend fun performBindingClickAfterDelay(fragment: GodAvatarListFragment) {
    delay(1000L)
    if (fragment.notUyogOrLockedOrMandirConnectAvatar()) {
        fragment.binding?.actionView?.performClick()
    }
}
