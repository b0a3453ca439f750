/*
 * Holds one session identifier as an immutable value.
 */
package session

data class SessionDetails(
    val sessionId: String,
)
