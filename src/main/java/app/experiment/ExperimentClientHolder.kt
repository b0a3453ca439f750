package app.experiment

import io.ktor.client.HttpClient

/**
 * Holds an [HttpClient] for experiment data fetching.
 */
class ExperimentClientHolder(
    val client: HttpClient,
)
