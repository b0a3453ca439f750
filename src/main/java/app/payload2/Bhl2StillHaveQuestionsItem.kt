/*
 * Wraps a BHL2StillHaveQuestionsPayload as a PayloadBase whose equals and hashCode both delegate
 * to the payload, so equal items always share a hash; toString labels it Bhl2StillHaveQuestions.
 */
package app.payload2

import app.puja.booking.BHL2StillHaveQuestionsPayload

class Bhl2StillHaveQuestionsItem(val payload: BHL2StillHaveQuestionsPayload,) : PayloadBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bhl2StillHaveQuestionsItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "Bhl2StillHaveQuestions(payload=$payload)"
    }


}
