/*
 * Carries a BHL2OrderInfoPayload as a PayloadBase; items compare and hash by the payload alone,
 * and toString prints the payload under the shorter label Bhl2OrderInfo.
 */
package app.payload2

import app.puja.booking.BHL2OrderInfoPayload

class Bhl2OrderInfoItem(val payload: BHL2OrderInfoPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bhl2OrderInfoItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "Bhl2OrderInfo(payload=$payload)"
    }
}
