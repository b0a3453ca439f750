/*
 * Same increment as incrementBottomsheetClicksFirst: the selected god's id, or empty.
 */
package com.fennevia.v2.mandirHome.avatars

suspend fun GodAvatarListFragment.incrementBottomsheetClicksSecond() {
    carpetItemsDB.carpetItemsDB.incrementBottomsheetClicks(selectedGodModel?.id.orEmpty())
}
