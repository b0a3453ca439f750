/*
 * Calls checkStackAndDismiss directly, on whatever thread invokes it, without switching threads.
 */
package com.fennevia.v2.mandirHome.home.music.ui

internal fun MusicPlayerBottomSheetFragment.checkStackAndDismissOnMain() {
    checkStackAndDismiss()
}
