package app.network3

import http.HttpClient

/**
 * Only holds the client; it adds no behaviour of its own.
 */
class ApiClientHolder(val client: HttpClient) {

}
