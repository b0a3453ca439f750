package app.preferences

/**
 * Where a logged-out user is sent (as DeeplinkEffect does): the phone login in India's time zones,
 * the login choice elsewhere.
 */
enum class LogoutDestination {
    LOGIN,
    LOGIN_CHOICE,
}
