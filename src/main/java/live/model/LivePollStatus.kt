/*
 * Wraps a single status string that is empty when absent.
 */
package live.model

import kotlinx.serialization.Serializable

@Serializable
data class LivePollStatus(val status: String = "")
