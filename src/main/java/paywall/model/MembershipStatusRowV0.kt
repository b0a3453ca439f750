/*
 * Holds a label and value pair of strings, both required when deserialized, and compares rows by
 * content. Two rows are equal when both fields match, and hashCode is the label hash times 31 plus
 * the value hash.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
class MembershipStatusRowV0(val label: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || !(other is MembershipStatusRowV0)) {
            return false
        }
        val myObject = other
        if (label != myObject.label) {
            return false
        }
        return value == myObject.value
    }

    override fun hashCode(): Int {
        return label.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        return "MembershipStatusRowV0(label=$label, value=$value)"
    }
}
