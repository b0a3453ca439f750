package flags

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Switches set from the A/B experiments (app.experiment.ExperimentRepository.applyExperiments);
 * off until the experiments are known.
 */
object FeatureFlags {
    /** Whether the astrologer re-consultation featured card shows ("VARIANT" of its experiment). */
    val astroReconsultationFeaturedCard = MutableStateFlow(false)
}
