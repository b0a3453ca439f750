/*
 * Holds the shared Ktor client that status network calls use.
 */
package status.network

import io.ktor.client.HttpClient

class HttpClientHolder(val httpClient: HttpClient)
