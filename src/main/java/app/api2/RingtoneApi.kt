/*
 * Holds the shared HTTP client used by the fetch functions.
 */
package app.api2

import io.ktor.client.HttpClient

class RingtoneApi(val httpClient: HttpClient) {

}
