package mandir.coins

import app.http.HttpClient

/**
 * Wraps the client so it can be passed as one distinct holder type.
 */
internal class ClientHolder(val client: HttpClient)
