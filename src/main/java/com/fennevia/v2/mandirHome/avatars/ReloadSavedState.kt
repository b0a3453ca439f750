/*
 * Reloads the fragment's saved state by calling loadSavedState with true.
 */
package com.fennevia.v2.mandirHome.avatars

internal suspend fun GodAvatarListFragment.reloadSavedState() {
    loadSavedState(true)
}
