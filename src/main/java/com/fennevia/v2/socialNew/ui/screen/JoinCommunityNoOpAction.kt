/*
 * A singleton function object whose invocation has no effect.
 */
package com.fennevia.v2.socialNew.ui.screen

object JoinCommunityNoOpAction : () -> Unit {

    override fun invoke() {}
}
