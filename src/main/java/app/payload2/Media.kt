package app.payload2

/**
 * Wraps a media card payload as one ReelTextTheme variant, holding it unchanged.
 */
data class Media(val payload: MediaCardPayload) : ReelTextTheme()
