/*
 * Keeps one cart item and its add-ons in a preferences DataStore and mirrors them in state flows
 * for the UI. The constructor starts a collector on the IO dispatcher that rebuilds the item and
 * add-on map from each DataStore emission, then sets loading to false. addItem and clear change
 * the in-memory item flow at once and write or erase the stored keys in a separate coroutine, so
 * the collector later sees the same change come back. The collector reads every key in the
 * companion, and clear erases all of them.
 */
package app.lastviewed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import time.AppClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CartStore(val dataStore: DataStore<Preferences>) {

    private val storeItemState: MutableStateFlow<PujaCartItem?>
    val storeItem: StateFlow<PujaCartItem?>
    private val addonsState: MutableStateFlow<Map<String, Int>>
    /** Current cart add-ons. */
    val addonsFlow: StateFlow<Map<String, Int>>
    /**
     * Starts true and turns false once an emission is handled to the end; an emission cut short by
     * a missing field does not change it.
     */
    private val loadingState: MutableStateFlow<Boolean>
    val loading: StateFlow<Boolean>
    /** The cart item the puja screen shows; the same flow as [storeItem]. */
    val cartState: StateFlow<PujaCartItem?> get() = storeItem

    init {
        storeItemState = MutableStateFlow(null)
        storeItem = storeItemState.asStateFlow()
        addonsState = MutableStateFlow(emptyMap())
        addonsFlow = addonsState.asStateFlow()
        loadingState = MutableStateFlow(true)
        loading = loadingState.asStateFlow()
        CoroutineScope(Dispatchers.IO).launch {
            // A read error becomes one empty-preferences emission, so the item turns null, add-ons
            // empty and loading false instead of the exception escaping.
            dataStore.data.catch { emit(emptyPreferences()) }.collect { prefs ->
                storeItemState.value = prefs[storeIdKey]?.let { id ->
                    val now = AppClock.instance.clock().millis()
                    // The close time is stored in seconds and compared in milliseconds: 100 s
                    // becomes 100_000 ms, and once the clock reaches that the cart is cleared.
                    val closeByMs = prefs[storeCloseEpochKey]?.toLong()?.times(1000L)
                    if (closeByMs != null && now >= closeByMs) {
                        CoroutineScope(Dispatchers.IO).launch { clear() }
                        // Skipping here leaves storeItem, addons and loading as they were for this
                        // emission; the launched clear then writes an edit without the id, which
                        // arrives as a new emission.
                        return@collect
                    }
                    // Product id, service type and price are required, and if any is absent the
                    // emission is skipped; a missing name or package becomes an empty string and a
                    // missing close time becomes 0.
                    PujaCartItem(
                        storeId              = id,
                        productId            = prefs[productIdKey] ?: return@collect,
                        serviceType          = prefs[serviceTypeKey] ?: return@collect,
                        pujaName             = prefs[pujaNameKey] ?: "",
                        price                = prefs[priceKey] ?: return@collect,
                        promoType            = prefs[promoTypeKey],
                        promoText            = prefs[promoTextKey],
                        promoIconUrl         = prefs[promoIconUrlKey],
                        storeCloseEpochSeconds = prefs[storeCloseEpochKey] ?: 0L,
                        packageName          = prefs[packageNameKey] ?: "",
                    )
                }
                // Add-ons text that fails to parse as a String-to-Int map yields an empty map, not
                // an error.
                addonsState.value = prefs[addonsKey]
                    ?.runCatching { Json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), this) }
                    ?.getOrDefault(emptyMap()) ?: emptyMap()
                loadingState.value = false
            }
        }
    }

    fun clear() {
        // The flows are reset before the stored write runs, so the UI sees an empty cart at once
        // even while the edit is pending.
        storeItemState.value = null
        addonsState.value = emptyMap()
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { prefs ->
                prefs.remove(storeIdKey)
                prefs.remove(productIdKey)
                prefs.remove(serviceTypeKey)
                prefs.remove(pujaNameKey)
                prefs.remove(priceKey)
                prefs.remove(addonsKey)
                prefs.remove(promoTypeKey)
                prefs.remove(promoTextKey)
                prefs.remove(promoIconUrlKey)
                prefs.remove(storeCloseEpochKey)
                prefs.remove(packageNameKey)
            }
        }
    }

    fun addItem(item: PujaCartItem) {
        storeItemState.value = item
        // Only the item flow is set here and add-ons are left as they are; the write runs later on
        // the IO dispatcher, so DataStore may still hold the old item for a moment.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { prefs ->
                prefs[storeIdKey] = item.storeId
                prefs[productIdKey] = item.productId
                prefs[serviceTypeKey] = item.serviceType
                prefs[pujaNameKey] = item.pujaName
                prefs[priceKey] = item.price
                // Absent promo fields remove their keys, so a previous item's promo cannot carry
                // over to this one.
                item.promoType?.let { prefs[promoTypeKey] = it } ?: prefs.remove(promoTypeKey)
                item.promoText?.let { prefs[promoTextKey] = it } ?: prefs.remove(promoTextKey)
                item.promoIconUrl?.let { prefs[promoIconUrlKey] = it } ?: prefs.remove(promoIconUrlKey)
                // Stored in seconds as the item holds it; 0 (no close time) removes the key.
                item.storeCloseEpochSeconds.takeIf { it > 0L }?.let { prefs[storeCloseEpochKey] = it } ?: prefs.remove(storeCloseEpochKey)
                prefs[packageNameKey] = item.packageName
            }
        }
    }

    companion object {
        /**
         * These names are the stored identifiers; renaming one leaves data saved under the old
         * name unread and never cleared.
         */
        val storeIdKey           = stringPreferencesKey("puja_cart_store_id")
        val productIdKey         = stringPreferencesKey("puja_cart_product_id")
        val serviceTypeKey       = stringPreferencesKey("puja_cart_service_type")
        val pujaNameKey          = stringPreferencesKey("puja_cart_puja_name")
        val priceKey             = stringPreferencesKey("puja_cart_price")
        val addonsKey            = stringPreferencesKey("puja_cart_addons")
        val promoTypeKey         = stringPreferencesKey("puja_cart_promo_type")
        val promoTextKey         = stringPreferencesKey("puja_cart_promo_text")
        val promoIconUrlKey      = stringPreferencesKey("puja_cart_promo_icon_url")
        /**
         * Held in seconds, as in PujaCartItem.
         */
        val storeCloseEpochKey   = longPreferencesKey("puja_cart_store_close_epoch")
        val packageNameKey       = stringPreferencesKey("puja_cart_package_name")
    }
}
