package flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingPrefs(val dataStore: DataStore<Preferences>) {

    /**
     * Renaming this key string orphans values already stored under the old name, so existing users
     * would read false again.
     */
    val onboardingDoneKey = booleanPreferencesKey("mandir_onboarding_done")

    /**
     * Emits on every data change, including edits to unrelated keys, so the same value can repeat.
     */
    val onboardingDoneFlow: Flow<Boolean> =
        dataStore.data.map { prefs -> prefs[onboardingDoneKey] ?: false }

    /**
     * Same rule as the onboarding key: the string is the stored identity.
     */
    val taskWelcomePlayedKey = booleanPreferencesKey("mandir_task_welcome_played")

    val taskWelcomePlayedFlow: Flow<Boolean> =
        dataStore.data.map { prefs -> prefs[taskWelcomePlayedKey] ?: false }

    /** Marks the mandir onboarding as done; the flag is only ever set to true. */
    suspend fun setOnboardingDone() {
        dataStore.edit { prefs -> prefs[onboardingDoneKey] = true }
    }

    /** Marks the task welcome as played; the flag is only ever set to true. */
    suspend fun setTaskWelcomePlayed() {
        dataStore.edit { prefs -> prefs[taskWelcomePlayedKey] = true }
    }
}
