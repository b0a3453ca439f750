package app.auth.otp

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import app.auth.otp.ErrorType2 as OAuthErrorReason

/**
 * Google sign-in for the login screen: the returned function signs the last Google account out
 * (so the account picker shows) and opens Google's sign-in; the ID token goes to
 * [onIdTokenReceived], a failure or cancel to [onError] with GoogleSignInErrors' message.
 */
@Composable
fun rememberGoogleSignInLauncher(
    onIdTokenReceived: (String) -> Unit,
    onError: (OAuthSignInError) -> Unit,
): () -> Unit {
    val context = LocalContext.current
    val onToken by rememberUpdatedState(onIdTokenReceived)
    val onFailure by rememberUpdatedState(onError)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val idToken = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)?.idToken
            if (idToken.isNullOrEmpty()) onFailure(OAuthSignInError(OAuthErrorReason.ERROR, "Google sign-in failed")) else onToken(idToken)
        } catch (e: ApiException) {
            // 12501: the user closed the account picker.
            val reason = if (e.statusCode == 12501) OAuthErrorReason.CANCELLED else OAuthErrorReason.ERROR
            onFailure(OAuthSignInError(reason, GoogleSignInErrors.getErrorMessage(e.statusCode)))
        }
    }
    return remember(context, launcher) {
        {
            try {
                // getIdentifier gives 0 when google-services did not add the client id.
                val resId = context.resources.getIdentifier("default_web_client_id", "string", context.packageName)
                check(resId != 0) { "default_web_client_id not found. Ensure google-services.json is configured correctly." }
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(resId))
                    .requestEmail()
                    .requestProfile()
                    .build()
                val client = GoogleSignIn.getClient(context, options)
                client.signOut().addOnCompleteListener { launcher.launch(client.signInIntent) }
            } catch (e: Exception) {
                onFailure(OAuthSignInError(OAuthErrorReason.ERROR, e.message ?: "Google sign-in failed"))
            }
        }
    }
}

/**
 * Facebook login for the login screen: the returned function asks for the public profile and
 * email; the token and email (FacebookSignIn.fetchProfile) go to [onResult], a cancel or error to
 * [onError].
 */
@Composable
internal fun rememberFacebookLoginLauncher(
    onResult: (FacebookLoginResult) -> Unit,
    onError: (OAuthSignInError) -> Unit,
): () -> Unit {
    val context = LocalContext.current
    val onLogin by rememberUpdatedState(onResult)
    val onFailure by rememberUpdatedState(onError)
    val callbackManager = remember { CallbackManager.Factory.create() }
    DisposableEffect(callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                FacebookSignIn.fetchProfile(result.accessToken, { onLogin(it) }, { onFailure(OAuthSignInError(OAuthErrorReason.ERROR, it ?: "Facebook login failed")) })
            }

            override fun onCancel() = onFailure(OAuthSignInError(OAuthErrorReason.CANCELLED, "Facebook login was cancelled"))

            override fun onError(error: FacebookException) =
                onFailure(OAuthSignInError(OAuthErrorReason.ERROR, error.message ?: "Facebook login failed"))
        })
        onDispose { LoginManager.getInstance().unregisterCallback(callbackManager) }
    }
    return remember(context, callbackManager) {
        {
            val owner = context.findRegistryOwner()
            if (owner == null) {
                onFailure(OAuthSignInError(OAuthErrorReason.ERROR, "Facebook login needs an activity"))
            } else {
                LoginManager.getInstance().logIn(owner, callbackManager, listOf("public_profile", "email"))
            }
        }
    }
}

private tailrec fun Context.findRegistryOwner(): ActivityResultRegistryOwner? = when (this) {
    is ActivityResultRegistryOwner -> this
    is ContextWrapper -> baseContext.findRegistryOwner()
    else -> null
}
