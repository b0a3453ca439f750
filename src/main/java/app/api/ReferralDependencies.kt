/*
 * Groups the HTTP client with a TokenManager into one object.
 */
package app.api

import app.preferences.TokenManager
import io.ktor.client.HttpClient

class ReferralDependencies( val client: HttpClient, val tokenManager: TokenManager)
