/*
 * Holds a PujaBenefitsPayload as a PayloadBase; equality checks instance identity first, then
 * payload equality, and the hash is taken straight from the payload.
 */
package app.payload2

import puja.payload.PujaBenefitsPayload

class L2PujaBenefitsItem(val payload: PujaBenefitsPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is L2PujaBenefitsItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "L2PujaBenefits(payload=$payload)"
    }
}
