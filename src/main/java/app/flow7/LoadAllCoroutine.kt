/*
 * Starts one async resolveUrl for each distinct non-blank id before awaiting any of them. Each id
 * then maps to its URL, or to itself when the result is null.
 */
package app.flow7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadAll(
    ids: Collection<String>,
    repository: HomeRepositoryAdapter,
): Map<String, String> {
    return ids
        .filter { it.isNotBlank() }
        .distinct()
        .associateWith { id -> async { repository.resolveUrl(id) } }
        .mapValues { (id, deferred) -> deferred.await() ?: id }
}
