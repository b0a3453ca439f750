/*
 * Exception that carries a reason string, also passed on as its message.
 */
package app.ringtone2

class RingtonePermissionException(val reason: String) : Exception(reason)
