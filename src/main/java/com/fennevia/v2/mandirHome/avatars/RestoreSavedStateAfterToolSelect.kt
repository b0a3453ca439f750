package com.fennevia.v2.mandirHome.avatars

/**
 * Reloads saved state with applyFromPending false, so pending values are not applied here.
 */
suspend fun GodAvatarListFragment.restoreSavedStateAfterToolSelect() {
    loadSavedState(
        applyFromPending = false
    )
}
