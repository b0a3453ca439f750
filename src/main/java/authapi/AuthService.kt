package authapi

import app.talbevik.model.ClientHolder

/**
 * The sign-in API of the accounts module (accounts.AccountsModule registers it beside the
 * ClientHolder, AuthRepository and LoginViewModel): it holds the same client as AuthRepository,
 * whose flows make the auth calls.
 */
class AuthService(val authApi: ClientHolder)
