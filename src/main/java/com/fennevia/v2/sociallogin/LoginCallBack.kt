package com.fennevia.v2.sociallogin

/**
 * Told by the social login sheet how a sign-in ended: [loginDone] once the user is signed in and
 * stored, [loginError] when the backend answers the login with an error.
 */
interface LoginCallBack {
    fun loginDone()

    fun loginError()
}
