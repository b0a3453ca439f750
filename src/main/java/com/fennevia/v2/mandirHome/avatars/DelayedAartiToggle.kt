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
                // Second parameter keeps its default value
                onMandirActionLeftOneClick(category, source = "deeplink")
            }
        }
    }
}
