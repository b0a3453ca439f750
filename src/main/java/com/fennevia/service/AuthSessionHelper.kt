package com.fennevia.service

/** Account ids of the sessions that FirebaseMessagingAuthHelper.getSessionData gives. */
object AuthSessionHelper {
    /** The shared account: the account id given for a guest session (no one has signed in). */
    const val COACH_ACCOUNT = "guest"
}
