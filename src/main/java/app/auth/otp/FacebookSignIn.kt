/*
 * Fetches the name and email of the user behind a Facebook access token through an asynchronous
 * Graph "me" request, then passes the token string and the email to onComplete.
 */
package app.auth.otp

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONObject
import logging.AppLogger as Logger

internal object FacebookSignIn {
    fun fetchProfile(
        token: AccessToken,
        onComplete: (FacebookLoginResult) -> Unit,
        onError: (String?) -> Unit
    ) {
        Logger.d("FacebookSignIn", "Token permissions: ${token.permissions}")
        Logger.d("FacebookSignIn", "Declined permissions: ${token.declinedPermissions}")

        // A null response object gives a null email, and org.json's optString returns an empty
        // string when the key is absent.
        GraphRequest.newMeRequest(token) { obj: JSONObject?, _ ->
            val email = obj?.optString("email")
            onComplete(FacebookLoginResult(token.token, email))
        }.apply {
            val params = Bundle()
            params.putString("fields", "name,email")
            parameters = params
        }.executeAsync()
    }

}
