/*
 * Declares one callback, onCollectCoinClick, for implementers to receive that click.
 */
package com.fennevia.notifa.interfaces

interface OnNotificationBottomSheetClickListener {
    fun onCollectCoinClick()
}
