package mandir.coins

import io.ktor.client.HttpClient

/**
 * Wraps the client so it can be passed as one distinct holder type.
 */
internal class ClientHolder(val client: HttpClient)
