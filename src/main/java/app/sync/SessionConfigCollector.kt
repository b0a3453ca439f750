/*
 * Wraps two repository reads as a suspend lambda. Mode 0 keeps copying every stored config into
 * the repository's cache. Any other mode returns the first stored config.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class SessionConfigCollector(
    private val mode: Int,
    private val repository: SessionConfigRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                // Keeps the in-memory copy in step with the stored configs.
                repository.sessionConfigsStore.data.collect { config ->
                    repository.cachedSessionConfig.set(config)
                }
                return Unit
            }
            else -> {
                // first() suspends until the store emits once.
                return repository.sessionConfigsStore.data.first()
            }
        }
    }
}
