/*
 * Keeps an in-memory copy of the coin balance stored in DataStore and exposes it as a read-only
 * state flow. It also reads the stored coin expiry on demand.
 */
package app.flow8

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

public class CoinsBalanceStore(
    public val dataStore: DataStore<Preferences>,
) {

    public val coinsKey: Preferences.Key<Int> = intPreferencesKey("coins_balance")

    /**
     * Starts at 0 and stays there until the collector below delivers the first stored value.
     */
    public val balanceMutable: MutableStateFlow<Int> = MutableStateFlow(0)

    public val balance: StateFlow<Int> = balanceMutable.asStateFlow()

    /**
     * No replay and room for 8 buffered values, so a subscriber sees only values sent after it
     * subscribed.
     */
    public val balanceEvents: MutableSharedFlow<Int> = MutableSharedFlow(0, 8)

    public val balanceEventsFlow: SharedFlow<Int> = balanceEvents.asSharedFlow()

    init {
        // Nothing here cancels this scope, so the collector keeps running; a missing key maps to a
        // balance of 0.
        CoroutineScope(Dispatchers.IO).launch {
            // Mirrors the stored balance into the state flow.
            dataStore.data.collect { preferences ->
                balanceMutable.value = preferences[coinsKey] ?: 0
            }
        }
    }

    public val expiryKey: Preferences.Key<String> = stringPreferencesKey("coins_expiry")

    /** The stored expiry of the coin balance; null when none is stored. */
    public suspend fun fetchExpiry(): String? = dataStore.data.first()[expiryKey]
}
