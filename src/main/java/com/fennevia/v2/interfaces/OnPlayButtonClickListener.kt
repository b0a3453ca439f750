/*
 * Callback reporting a play click with its position, container view and card view.
 */
package com.fennevia.v2.interfaces

import android.view.View

interface OnPlayButtonClickListener {
    fun onPlayItemClicked(
        position: Int,
        itemContainer: View,
        cardView: View,
    )
}
