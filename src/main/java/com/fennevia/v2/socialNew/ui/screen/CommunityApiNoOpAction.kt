/*
 * A singleton function object whose invocation does nothing, for callers that need a no-op
 * callback.
 */
package com.fennevia.v2.socialNew.ui.screen

object CommunityApiNoOpAction : () -> Unit {

    override fun invoke() {}
}
