/*
 * Increments the stored bottom-sheet click count for the selected god's id.
 */
package com.fennevia.v2.mandirHome.avatars

private suspend fun GodAvatarListFragment.recordBottomsheetClick() {
    carpetItemsDB.carpetItemsDB.incrementBottomsheetClicks(selectedGodModel?.id ?: "")
}
