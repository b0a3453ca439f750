package app.auth

/** Which sign-in a logged-out user is sent to: the phone login (India) or the login choice. */
interface LoginRegion
