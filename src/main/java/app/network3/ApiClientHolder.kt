/*
 * Wraps a Ktor HttpClient, passed in and exposed unchanged as client.
 */
package app.network3

import io.ktor.client.HttpClient

class ApiClientHolder(val client: HttpClient) {

}
