/*
 * Carries a PujaProcessPayload as a PayloadBase; two items match exactly when their payloads
 * match, the hash code is the payload's, and toString labels it L2PujaProcess.
 */
package app.payload2

import puja.payload.PujaProcessPayload

class L2PujaProcessItem(val payload: PujaProcessPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is L2PujaProcessItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "L2PujaProcess(payload=$payload)"
    }


}
