package config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.experiment.ExperimentRepository
import org.koin.compose.koinInject

/** The remote config the redesigned Lanvomex layout and the new home read before they draw. */
object ConfigState {

    /**
     * The experiment codes and their variants, as ExperimentRepository holds them; a change
     * recomposes the caller. Callers draw nothing while the value is null.
     */
    @Composable
    fun collectMap(): State<Map<String, String>?> {
        val experimentRepository: ExperimentRepository = koinInject()
        return experimentRepository.getExperiments().collectAsState()
    }
}
