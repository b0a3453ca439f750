/*
 * Function object that forwards each invocation to ctaClick without extra logic.
 */
package com.fennevia.v2.mandirHome.avatars

class PaidAartiCtaClick(private val ctaClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        ctaClick()
    }
}
