/*
 * Callback contract reporting a click by list position plus an inner index.
 */
package com.fennevia.v2.interfaces

interface OnGodItemClickListener {
    fun onGodItemClicked(
        position: Int,
        index: Int,
    )
}
