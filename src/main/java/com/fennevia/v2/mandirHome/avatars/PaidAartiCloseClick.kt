/*
 * Function object that forwards each invocation to onCloseClick without extra logic.
 */
package com.fennevia.v2.mandirHome.avatars

class PaidAartiCloseClick(private val onCloseClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCloseClick()
    }
}
