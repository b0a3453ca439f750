/*
 * Increments the carpet DAO's bottom-sheet click count for the selected god's id.
 */
package com.fennevia.v2.mandirHome.avatars

suspend fun GodAvatarListFragment.incrementBottomsheetClicksForSelectedGod() {
    val carpetDao = carpetItemsDB.carpetItemsDB
    // With no selected god, an empty id is passed instead.
    carpetDao.incrementBottomsheetClicks(selectedGodModel?.id ?: "")
}
