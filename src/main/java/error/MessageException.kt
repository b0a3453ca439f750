/*
 * Exception whose message is a required non-null string.
 */
package error

class MessageException(override val message: String)
    : Exception(message)
