/*
 * Holds a live nudge's id, state, status text and order id. The extra constructor takes a
 * seenFlags bitmask in which bits 1, 2, 4 and 8 mark which of those four were read, and it resets
 * the unmarked ones to their defaults.
 */
package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LiveNudgeStatus(
  val id: String = "",
  val state: String? = null,
  @SerialName("status_text") val statusText: String? = null,
  @SerialName("order_id") val orderId: String = "",
) {
  // Fields whose bit is missing from seenFlags fall back to their defaults.
  constructor(
    id: String,
    seenFlags: Int,
    state: String?,
    statusText: String?,
    orderId: String,
  ) : this(
    if ((seenFlags and 1) == 0) "" else id,
    if ((seenFlags and 2) == 0) null else state,
    if ((seenFlags and 4) == 0) null else statusText,
    if ((seenFlags and 8) == 0) "" else orderId,
  )

  companion object {

  }
}
