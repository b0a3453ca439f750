/*
 * Single-method callback that gives its implementer a boolean show-more flag.
 */
package com.fennevia.v2.home.rashifalcard.interfaceClass

interface OnShowMoreTouchListener {
    fun onShowMoreClick(showMore:Boolean)
}
