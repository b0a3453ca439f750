/*
 * Carries a cancel result: message, membership before and after, status, validTill and originating
 * step.
 */
package paywall3

import app.membership.MembershipState as Membership

internal data class Cancelled(
    val message: String?,
    val before: Membership?,
    val after: Membership?,
    val status: String?,
    val validTill: Long?,
    val fromStep: String?
) : ApiClient
