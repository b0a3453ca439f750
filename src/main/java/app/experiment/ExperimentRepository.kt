package app.experiment

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fennevia.common.navigation.NavigationTabs
import com.fennevia.v2.common.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import app.ui6.LoadingState

/**
 * Loads, applies, and persists A/B experiment config.
 *
 * Login gating and timeouts are handled by [ExperimentCoordinator].
 */
class ExperimentRepository(
    private val api: ExperimentClientHolder,
    val dataStore: DataStore<Preferences>,
) : CacheEntryMarker {

    private val experimentsState = MutableStateFlow<Map<String, String>>(emptyMap())

    /** Read-only public view of loaded experiments. */
    override fun getExperiments(): StateFlow<Map<String, String>> = experimentsState.asStateFlow()

    /**
     * Fetches the experiment config from the remote endpoint and returns:
     *  - [ApiStateSuccess] carrying an [ExperimentConfig] stamped with the current time;
     *  - the received [BackendError] unchanged on failure;
     *  - a [BackendError] of type UNKNOWN if the call ended in a [LoadingState].
     */
    suspend fun fetchRemote(): ApiState<ExperimentConfig> {
        // Suspends until the first non-loading emission, so a loading state never reaches the when
        // below unless the flow yields one after filtering.
        val state = api.fetchExperiments().first { it !is LoadingState }

        return when (state) {

            is ApiStateSuccess -> {
                val response = state.data
                // Later entries with the same code overwrite earlier ones, so the last variant for
                // a duplicated code wins.
                val experiments = response.experiments.associate { it.code to it.variant }
                // The timestamp marks when the remote call resolved and is kept with the cached copy.
                ApiStateSuccess(
                    ExperimentConfig(experiments, Clock.System.now().toEpochMilliseconds()),
                    true,
                )
            }

            is BackendError -> state

            is LoadingState -> BackendError(ErrorSource.UNKNOWN, -1, "Unexpected loading state")
        }
    }

    /** Returns an empty string when [code] is absent. */
    fun getVariant(code: String): String = experimentsState.value[code] ?: ""

    /** Updates in-memory state and syncs feature flags. */
    fun applyExperiments(experiments: Map<String, String>) {
        // Replaces the whole map, so codes missing from the new config stop resolving and read as
        // an empty string.
        experimentsState.value = experiments
        // The Lanvomex tab is shown for any non-blank variant except "control" in any letter case;
        // a missing or blank value hides it.
        val lanvomexExp = experiments["lanvomex_tab_experiment"]
        NavigationTabs.showLanvomex.value =
            !lanvomexExp.isNullOrBlank() &&
                    !lanvomexExp.equals("control", ignoreCase = true)

        val astroReconsultationExp = experiments["astro_reconsultation_featured_card"]
        // Exact, case-sensitive match: only the variant "VARIANT" enables the card, and a missing
        // code disables it.
        FeatureFlags.astroReconsultationFeaturedCard.value =
            astroReconsultationExp == "VARIANT"
    }

    /**
     * Loads the most recently persisted config from DataStore and pre-populates in-memory
     * state. Returns `null` if no cached value exists or it cannot be parsed.
     */
    suspend fun loadFromCache(): ExperimentConfig? {
        val prefs = dataStore.data.first()
        val raw = prefs[CACHE_KEY] ?: return null
        // A stored value that fails to decode is treated the same as no cache at all, not as an
        // error.
        val cached = runCatching { Json.decodeFromString(ExperimentConfig.serializer(), raw) }.getOrNull()
            ?: return null
        // Applying here updates state and feature flags before the caller gets the config.
        applyExperiments(cached.experiments.mapValues { it.value.code })
        return cached
    }

    companion object {
        val CACHE_KEY = stringPreferencesKey("experiment_config_cache")
    }
}
