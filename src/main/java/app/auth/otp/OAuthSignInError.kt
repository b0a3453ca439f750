/*
 * Value type pairing an OAuth error reason with a message; equality, hash and text form all use
 * both fields.
 */
package app.auth.otp

import app.auth.otp.ErrorType2 as OAuthErrorReason

class OAuthSignInError(val reason: OAuthErrorReason, val message: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OAuthSignInError) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hash is the reason's hash times 31 plus the message's hash, so equal errors hash alike.
        val base = reason.hashCode() * 31
        return message.hashCode() + base
    }

    override fun toString(): String {
        return "OAuthSignInError(reason=$reason, message=$message)"
    }
}
