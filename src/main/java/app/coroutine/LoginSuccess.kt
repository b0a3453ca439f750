package app.coroutine

/**
 * Success state of the login flow.
 *
 * @param accessToken The access token of the saved session.
 */
data class LoginSuccess(
    val accessToken: String
) : OtpFlowBase()
