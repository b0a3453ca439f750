package flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// kind 0 reads the onboarding flag, any other value the welcome flag; a missing value counts as false.
internal class FilteringCollector(
    private val downstream: FlowCollector<Boolean>,
    private val prefs: OnboardingPrefs,
    private val kind: Int,
) : FlowCollector<Preferences> {
    /**
     * Each stored snapshot yields one Boolean downstream; the mapping matches the two flows in
     * OnboardingPrefs, so changing a key here must change it there too.
     */
    override suspend fun emit(value: Preferences) {
        when (kind) {
            0 -> downstream.emit(value[prefs.onboardingDoneKey] ?: false)
            else -> downstream.emit(value[prefs.taskWelcomePlayedKey] ?: false)
        }
    }
}
