/*
 * Carries a failed cancel request's membership, failure reason and originating step.
 */
package paywall3

import app.membership.MembershipState as Membership

internal data class CancelFailed(
    val membership: Membership?,
    val reason: String,
    val fromStep: String?
) : ApiClient
