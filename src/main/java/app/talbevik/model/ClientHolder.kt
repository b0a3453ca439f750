/*
 * Holds one Ktor HttpClient, exposed as a read-only property.
 */
package app.talbevik.model

import io.ktor.client.HttpClient

class ClientHolder(val client: HttpClient)
