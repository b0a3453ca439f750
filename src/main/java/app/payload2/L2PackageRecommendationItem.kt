/*
 * Wraps a PackageRecommendationPayload as a PayloadBase; equal payloads give equal items with
 * equal hash codes, and toString prints the label L2PackageRecommendation with the payload.
 */
package app.payload2

import puja.payload.PackageRecommendationPayload

class L2PackageRecommendationItem(val payload: PackageRecommendationPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is L2PackageRecommendationItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "L2PackageRecommendation(payload=$payload)"
    }
}
