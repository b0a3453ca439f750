/*
 * Holds one NetworkApiClient and exposes it through the read-only api property.
 */
package app.api4

import app.coroutines.NetworkApiClient

class ApiHolder(val api: NetworkApiClient)
