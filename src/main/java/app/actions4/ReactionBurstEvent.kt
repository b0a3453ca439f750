/*
 * Holds a burst id and its ReactionBurstType as a value; equality, hashing and the string form use
 * exactly these two fields.
 */
package app.actions4

import app.reaction.type.ReactionBurstType

class ReactionBurstEvent(val burstId: Int, val burstType: ReactionBurstType) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReactionBurstEvent) return false

		if (burstId != other.burstId) return false
		if (burstType != other.burstType) return false

		return true
	}

	override fun hashCode(): Int {
		var result = burstId.hashCode()
		// Mixing both fields with 31 keeps hashes consistent with equals.
		result = 31 * result + burstType.hashCode()
		return result
	}

	override fun toString(): String =
	/*language=TEXT*/
	"ReactionBurstEvent(id=$burstId, type=$burstType)"
}
