/*
 * Wraps a puja L2PackageCardPayload, aliased locally as PackageCardPayload, in a PayloadBase;
 * equals and hashCode consult only the payload, and toString prints it as L2PackageCard.
 */
package app.payload2

import puja.payload.L2PackageCardPayload as PackageCardPayload

class L2PackageCardItem(val payload: PackageCardPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is L2PackageCardItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "L2PackageCard(payload=$payload)"
    }
}
