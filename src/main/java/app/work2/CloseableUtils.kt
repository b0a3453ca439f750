package app.work2

import app.membership.MembershipState

object CloseableUtils {
    /** The membership status as the membership events report it: the backend's status, "NA" without a membership. */
    fun statusLabel(membership: MembershipState?): String = membership?.status ?: "NA"
}
