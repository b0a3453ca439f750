/*
 * Carries an L2PackageListPayload as a PayloadBase whose equals and hashCode depend on the payload
 * alone; toString shows the payload under the label L2PackageList.
 */
package app.payload2

import puja.payload.L2PackageListPayload

class L2PackageListItem(val payload: L2PackageListPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is L2PackageListItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "L2PackageList(payload=$payload)"
    }
}
