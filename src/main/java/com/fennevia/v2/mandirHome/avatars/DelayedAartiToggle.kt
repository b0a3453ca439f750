package com.fennevia.v2.mandirHome.avatars

import kotlinx.coroutines.delay

suspend fun toggleAartiAfterDelay(
    fragment: GodAvatarListFragment,
    startAarti: Boolean,
    category: String
) {
    // Waits one second first; nothing runs if the avatar check fails afterwards.
    delay(1000L)
    with(fragment) {
        if (notUyogOrLockedOrMandirConnectAvatar()) {
            if (startAarti) {
                togglePaidAartiMode()
            } else {
                // Opens the tools as the L1 menu does, with the deeplink as its source
                onMandirActionLeftOneClick(category, 1, "deeplink")
            }
        }
    }
}
