/*
 * Wraps a BHL2SupportCardPayload, imported under the alias SupportCardPayload, as a PayloadBase;
 * equality and hashing go by the payload only, and toString uses the label Bhl2SupportCard.
 */
package app.payload2

import app.puja.booking.BHL2SupportCardPayload as SupportCardPayload

class Bhl2SupportCardItem(val payload: SupportCardPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bhl2SupportCardItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "Bhl2SupportCard(payload=$payload)"
    }
}
