/*
 * Wraps an L2PujaInclusionsPayload in a PayloadBase subtype; equals and hashCode delegate to the
 * payload, and toString renders it under the label L2PujaInclusions.
 */
package app.payload2

import puja.payload.L2PujaInclusionsPayload

class L2PujaInclusionsItem(val payload: L2PujaInclusionsPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is L2PujaInclusionsItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "L2PujaInclusions(payload=$payload)"
    }
}
