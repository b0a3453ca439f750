package pujanetwork

import io.ktor.client.HttpClient

/**
 * The puja network service of the puja module (inbox.ModuleHolder, a shared singleton). Nothing
 * calls it yet: it holds the app's client only.
 */
class PujaService(val client: HttpClient)
