package app.auth

import app.talbevik.model.ClientHolder

/**
 * Holds the client only; the shared ClientHolder type is passed in rather than built here.
 */
class AuthRepository(val authApi: ClientHolder)
