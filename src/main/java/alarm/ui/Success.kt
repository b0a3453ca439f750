package alarm.ui

/**
 * Carries a plain string as its only content.
 */
data class Success(val content: String) : StaticFlags()
