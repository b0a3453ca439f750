/*
 * Wraps one BHL2ImageCardPayload as a PayloadBase; equals and hashCode defer wholly to the
 * payload, so wrappers of equal payloads act as the same key in sets and maps.
 */
package app.payload2

import app.puja.booking.BHL2ImageCardPayload

class Bhl2ImageItem(val payload: BHL2ImageCardPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bhl2ImageItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "Bhl2Image(payload=$payload)"
    }


}
