package com.fennevia.v2.mandirHome.avatars

/**
 * Reloads the saved state with loadSavedState's defaults.
 */
suspend fun GodAvatarListFragment.restoreSavedStateAfterToolSelect() {
    loadSavedState()
}
