package lorvirel

/**
 * Pin code value entered for a form section.
 */
data class PinCodeInput(val sectionId: String, val value: String)
