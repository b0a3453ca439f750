/*
 * Bridges a generic three-argument callback to a member-status lookup. The Boolean and Membership
 * arguments are forwarded to the AnalyticsReporter that this function reference holds as its
 * receiver.
 */
package app.analytics7

import functions.ActionCallback
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import membership.Membership

/**
 * Adapts [AnalyticsReporter.resolveMemberStatus] to a three-argument callback whose last argument is a continuation.
 */
class DorreTroController(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), ActionCallback {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Each argument is cast before the call, so a caller passing another type gets a
        // ClassCastException and the lookup never runs.
        val value = p0 as Boolean
        val membership = p1 as Membership
        val continuation = p2 as Continuation<*>
        return (receiver as AnalyticsReporter).resolveMemberStatus(value, membership)
    }
}
