/*
 * Stores the app's settings in two places. The first is a SharedPreferences file, read and written
 * synchronously through many alias methods. The second is a Preferences DataStore, read with
 * suspend helpers and watched through Flows. Key/value writes all go through editPrefs. Several
 * DataStore writes read the current value inside the same edit before deciding what to store:
 * first-wins campaign and deeplink, day-keyed session counts, district coordinates.
 * isMandirResetDue both answers and performs the daily reset, so a true result means the per-day
 * keys are already cleared. Objects are stored as JSON, using Gson in the legacy file and
 * kotlinx.serialization for cart, sets and maps.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.fennevia.rewards.model.TransactionModel
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import teltaza.data.BillingInfo
import teltaza.data.CheckoutCta
import teltaza.data.TeltazaCartItem

/**
 * The delegate keeps one DataStore per process for this file name, so every AppPreferences
 * instance shares it; the library does not allow two active DataStores on the same file.
 */
private val Context.appPreferencesDataStore by preferencesDataStore(name = "app_preferences")

/**
 * The app's preferences: the legacy key/value store ("mandir_db", the same file the language
 * migration and the legacy auth reader open) and the typed DataStore that the newer screens edit
 * through [dataStore] with the keys below.
 */
class AppPreferences(context: Context) {

    // Holds the application context so a screen's context passed in is not kept by this object;
    // the elvis covers a context whose applicationContext is null.
    private val appContext: Context = context.applicationContext ?: context
    private val gson = Gson()
    // ignoreUnknownKeys lets stored cart JSON that has extra fields still decode; other decoding
    // failures are caught by each caller's runCatching.
    private val json = Json { ignoreUnknownKeys = true }

    // The aliases preferences, prefs and sharedPrefs all return this one object, so a key written
    // under any name is read by all the others.
    val sharedPreferences: SharedPreferences =
        appContext.getSharedPreferences("mandir_db", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences
    val sharedPrefs: SharedPreferences get() = sharedPreferences

    // Composables map and edit this directly with the keys below, so a renamed key string leaves
    // its old saved value unread.
    val dataStore: DataStore<Preferences> = appContext.appPreferencesDataStore

    // ── Key/value store ──────────────────────────────────────────────────────

    private inline fun editPrefs(block: SharedPreferences.Editor.() -> Unit) {
        // apply updates the in-memory values at once, so a read right after a put sees the new
        // value, while the disk write may finish later.
        val editor = sharedPreferences.edit()
        editor.block()
        editor.apply()
    }

    // The elvis only satisfies the nullable platform return. A stored key gives its value and a
    // missing one gives default. A key stored with another type makes SharedPreferences throw
    // ClassCastException.
    fun getString(key: String, default: String = ""): String =
        sharedPreferences.getString(key, default) ?: default

    fun getStringPref(key: String, default: String = ""): String = getString(key, default)

    operator fun get(key: String, default: String): String = getString(key, default)

    fun getValue(key: String, default: String): String = getString(key, default)

    // SharedPreferences treats a null value as a removal, so a later getString returns the
    // caller's default.
    fun putString(key: String, value: String?) = editPrefs { putString(key, value) }

    fun setString(key: String, value: String?) = putString(key, value)

    fun saveString(key: String, value: String?) = putString(key, value)

    fun put(key: String, value: String?) = putString(key, value)

    // A null argument resolves to the String? overload, because Boolean is not nullable, and so
    // removes the key.
    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun getBoolean(key: String, default: Boolean = false): Boolean =
        sharedPreferences.getBoolean(key, default)

    // prefs(key, default) reads a Boolean with an explicit default; the one-argument aliases below
    // all default to false.
    operator fun invoke(key: String, default: Boolean): Boolean = getBoolean(key, default)

    fun getBooleanPref(key: String): Boolean = getBoolean(key)

    fun getFlag(key: String): Boolean = getBoolean(key)

    fun readBoolean(key: String): Boolean = getBoolean(key)

    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun isPrefEnabled(key: String): Boolean = getBoolean(key)

    fun isFlagSet(key: String): Boolean = getBoolean(key)

    fun putBoolean(key: String, value: Boolean) = editPrefs { putBoolean(key, value) }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getInt(key: String, default: Int = 0): Int = sharedPreferences.getInt(key, default)

    // The Int and Long writers take the value before the key, the reverse of putString and
    // putBoolean; callers must keep that order.
    fun putInt(value: Int, key: String) = editPrefs { putInt(key, value) }

    fun setInt(value: Int, key: String) = putInt(value, key)

    fun saveInt(value: Int, key: String) = putInt(value, key)

    fun getLong(key: String, default: Long = 0L): Long = sharedPreferences.getLong(key, default)

    fun putLong(value: Long, key: String) = editPrefs { putLong(key, value) }

    fun setLong(value: Long, key: String) = putLong(value, key)

    // True for a key of any type, including one written through putObject; after putString with
    // null the key is absent.
    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun hasKey(key: String): Boolean = contains(key)

    fun isKeySet(key: String): Boolean = contains(key)

    /** Objects are kept as Gson JSON under [key]. */
    fun putObject(value: Any?, key: String) = putString(key, gson.toJson(value))

    // saveObject and setLocality are the same Gson write under other names; a null value is stored
    // as the JSON text null rather than removed.
    fun saveObject(value: Any?, key: String) = putObject(value, key)

    fun setLocality(value: Any?, key: String) = putObject(value, key)

    // Stores the list as a Gson JSON array, the form getStringList reads back.
    fun <T> setList(key: String, list: List<T>) = putString(key, gson.toJson(list))

    /** prefs[key] = value: a Boolean or a String as it is, any other object as Gson JSON (read back with prefs[key, default]). */
    operator fun set(key: String, value: Any?) = when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        else -> putObject(value, key)
    }

    // Reads the fixed key transactions. A missing value or JSON that Gson cannot parse gives an
    // empty list instead of throwing. Stored JSON null parses to null and the elvis also turns it
    // into an empty list.
    fun getTransactionList(): List<TransactionModel> {
        val raw = sharedPreferences.getString("transactions", null) ?: return arrayListOf()
        return runCatching {
            gson.fromJson<ArrayList<TransactionModel>>(raw, object : TypeToken<ArrayList<TransactionModel>>() {}.type)
        }.getOrNull() ?: arrayListOf()
    }

    // Same fallbacks as getTransactionList. The anonymous TypeToken keeps the List<String> element
    // type, which a plain class literal would lose.
    fun getStringList(key: String): List<String> {
        val raw = sharedPreferences.getString(key, null) ?: return emptyList()
        return runCatching {
            gson.fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    fun setStringList(key: String, list: List<String>) = putString(key, gson.toJson(list))

    // Stored under video_unwatched_count through putObject, so the count object is kept as Gson
    // JSON.
    fun saveVideoUnWatchedCount(count: VideoUnWatchedCount) = putObject(count, "video_unwatched_count")

    // Rewards first-time events stay pending until recorded.
    fun isPending(event: String): Boolean = getBoolean(event, true)

    // Passing false records the event; an event never written reads as pending because isPending
    // defaults to true.
    fun setPending(event: String, pending: Boolean) = putBoolean(event, pending)

    // One-time events live under the one_time_event_ prefix. A missing key means pending, and a
    // stored true means recorded.
    fun isOneTimeEventPending(eventName: String): Boolean =
        !getBoolean("one_time_event_$eventName", false)

    fun markOneTimeEventRecorded(eventName: String, clearAll: Boolean) {
        editPrefs {
            if (clearAll) {
                // Keys are taken from the file's current contents and removed in the same editor.
                // The mark for eventName is put after the removals, so it survives even when
                // clearAll removes its old value.
                sharedPreferences.all.keys.filter { it.startsWith("one_time_event_") }.forEach { remove(it) }
            }
            putBoolean("one_time_event_$eventName", true)
        }
    }

    // isLoggedIn(), isUserLoggedIn and the isLoggedIn Flow all read is_user_logged_in; the Flow
    // also treats a DataStore user_id as logged in.
    fun isLoggedIn(): Boolean = getBoolean("is_user_logged_in")

    val isUserLoggedIn: Boolean get() = getBoolean("is_user_logged_in")

    // Gives an empty string when unset, while guestUserId and the profile getters below give null,
    // so callers must test for each form.
    val userId: String get() = getString("userId")

    val guestUserId: String? get() = sharedPreferences.getString("guestUserId", null)

    val isTutorialShown: Boolean get() = getBoolean("is_uyog_tutorial_shown")

    // Unset reads as 0; the setter goes through putInt with its value-then-key order.
    var uyogPermissionDeniedCount: Int
        get() = getInt("uyog_permission_denied_count")
        set(value) = putInt(value, "uyog_permission_denied_count")

    val dateOfBirth: String? get() = sharedPreferences.getString("dob", null)

    val gender: String? get() = sharedPreferences.getString("gender", null)

    val additionalData: String? get() = sharedPreferences.getString("additional_data", null)

    fun getCohortId(): String = getString("cohort_id")

    fun getWhatsAppNoWithPrefix(): String {
        // The WhatsApp number wins over mobileNumber; when both are blank the result is an empty
        // string, not a bare prefix.
        val number = getString("whatsapp_number").ifBlank { getString("mobileNumber") }
        if (number.isBlank()) return ""
        // A number already starting with + is kept as it is; any other gets +91 in front, e.g.
        // 9876543210 becomes +919876543210.
        return if (number.startsWith("+")) number else "+91$number"
    }

    fun getCity(): String? = sharedPreferences.getString("city", null)

    fun getState(): String? = sharedPreferences.getString("state", null)

    fun getCountry(): String? = sharedPreferences.getString("country", null)

    // ── DataStore ────────────────────────────────────────────────────────────

    val lastReferralUserCodeKey: Preferences.Key<String> = stringPreferencesKey("last_referral_user_code")
    // These keys are instance fields while most live in the companion; both name entries in the
    // same DataStore, and only the name string decides the entry.
    val profileUserCodeKey: Preferences.Key<String> = stringPreferencesKey("profile_user_code")
    val countryCodeKey: Preferences.Key<String> = stringPreferencesKey("country_code")
    val phoneNumberKey: Preferences.Key<String> = stringPreferencesKey("phone_number")

    // Builds the key from the name on each call. Keys compare by name, so this reads the same
    // entry as a stored stringPreferencesKey of that name. first() waits for the data to load.
    private suspend fun read(name: String): String? = dataStore.data.first()[stringPreferencesKey(name)]

    private suspend fun <T> read(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    // A null value removes the key, since Preferences cannot hold null; saveThali, saveProfile and
    // the ringtone and CTA setters rely on this to clear a value.
    private suspend fun <T> write(key: Preferences.Key<T>, value: T?) {
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    // Plain reads that return null when unset. Of these keys, this file writes only utm_campaign
    // (applyUtmCampaignFallback) and install_landing_deeplink_url (saveLandingDeeplinkUrl).
    suspend fun getUtmSource(): String? = read("utm_source")
    suspend fun getUtmMedium(): String? = read("utm_medium")
    suspend fun getUtmCampaign(): String? = read("utm_campaign")
    suspend fun getUtmContent(): String? = read("utm_content")
    suspend fun getUtmTerm(): String? = read("utm_term")
    suspend fun getUtmFbclid(): String? = read("utm_fbclid")
    suspend fun getUtmGclid(): String? = read("utm_gclid")

    suspend fun getInstallUtmSource(): String? = read("install_utm_source")
    suspend fun getInstallUtmMedium(): String? = read("install_utm_medium")
    suspend fun getInstallUtmCampaign(): String? = read("install_utm_campaign")
    suspend fun getInstallUtmContent(): String? = read("install_utm_content")
    suspend fun getInstallUtmTerm(): String? = read("install_utm_term")
    suspend fun getInstallReferrerRaw(): String? = read("install_referrer_raw")
    suspend fun getInstallInstallerPackageName(): String? = read("install_installer_package_name")
    suspend fun getInstallLandingDeeplinkUrl(): String? = read("install_landing_deeplink_url")
    suspend fun getInstallAppsflyerConversionDataJson(): String? = read("install_appsflyer_conversion_data_json")
    suspend fun getInstallFacebookConversionDataJson(): String? = read("install_facebook_conversion_data_json")
    suspend fun getAppsflyerConversionDataJson(): String? = read("appsflyer_conversion_data_json")
    suspend fun getFacebookConversionDataJson(): String? = read("facebook_conversion_data_json")
    suspend fun getAppsflyerDeeplinkPayloadJson(): String? = read("appsflyer_deeplink_payload_json")
    suspend fun getAppStore(): String? = read("app_store")

    /** Dispatcher the deeplink code writes these preferences on. */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO

    /** The first landing deeplink of the install is kept; later ones leave it in place. */
    suspend fun saveLandingDeeplinkUrl(url: String) {
        // The check and the write share one edit transaction, and DataStore runs edits one at a
        // time, so two saves cannot both find the key empty. A stored blank string counts as empty
        // and is replaced.
        dataStore.edit {
            val key = stringPreferencesKey("install_landing_deeplink_url")
            if (it[key].isNullOrBlank()) it[key] = url
        }
    }

    /** A deeplink held across the login redirect, stored with the time it was stored. */
    suspend fun setPendingDeeplink(url: String?) {
        dataStore.edit {
            if (url == null) {
                it.remove(stringPreferencesKey("pending_deeplink_url"))
            } else {
                it[stringPreferencesKey("pending_deeplink_url")] = url
            }
            // The stored-at time is written on every call, including a null url that removes the
            // url, so the time can be present without a pending url; clearSessionState removes
            // both.
            it[longPreferencesKey("pending_deeplink_stored_at")] = System.currentTimeMillis()
        }
    }

    suspend fun getPendingDeeplink(): String? = read("pending_deeplink_url")

    // Null when never stored or after clearSessionState; otherwise the epoch millis of the last
    // setPendingDeeplink call.
    suspend fun getPendingDeeplinkStoredAt(): Long? = read(longPreferencesKey("pending_deeplink_stored_at"))

    /** Drops the held deeplink at the end of a deeplink session. */
    suspend fun clearSessionState() {
        dataStore.edit {
            it.remove(stringPreferencesKey("pending_deeplink_url"))
            it.remove(longPreferencesKey("pending_deeplink_stored_at"))
        }
    }

    /** Keeps the first install campaign: an already stored non-blank value is not replaced. */
    fun storeInstallCampaign(prefs: MutablePreferences, campaign: String?) {
        // Writes into the caller's open edit transaction rather than starting one, so it must run
        // inside dataStore.edit. A campaign that normalizeCampaign rejects writes nothing.
        val value = normalizeCampaign(campaign) ?: return
        val key = stringPreferencesKey("install_campaign")
        // First non-blank value wins: with install_campaign already summer, a later winter is
        // ignored; with it blank, winter is stored.
        if (prefs[key].isNullOrBlank()) prefs[key] = value
    }

    // The stored uid comes first and the DataStore user_id is the fallback; the result is null
    // only when both are unset.
    suspend fun loadUid(): String? = read("appsflyer_uid") ?: getStoredUserId()
    // install_campaign comes first, then install_utm_campaign; the session utm_campaign is not
    // consulted.
    suspend fun loadAcquisitionCampaign(): String? = read("install_campaign") ?: getInstallUtmCampaign()
    suspend fun loadAppsflyerUid(): String? = read("appsflyer_uid")
    suspend fun saveAppsFlyerUid(uid: String) = write(stringPreferencesKey("appsflyer_uid"), uid)
    // A DataStore device_id wins; otherwise the legacy file's ANDROID_ID string, so the two stores
    // are checked in a fixed order.
    suspend fun loadDeviceId(): String? = read("device_id") ?: sharedPreferences.getString("ANDROID_ID", null)

    suspend fun getStoredUserId(): String? = read(USER_ID_KEY)
    // Not a DataStore read: it returns the legacy file's guestUserId, marked suspend like its
    // neighbours.
    suspend fun getGuestUserId(): String? = guestUserId
    // phone_number comes first, then the companion's older phone key; getMobileNumber below is the
    // same lookup.
    suspend fun getPhoneNumber(): String? = read(phoneNumberKey) ?: read(PHONE_KEY)
    suspend fun getMobileNumber(): String? = getPhoneNumber()
    suspend fun getCountryCode(): String? = read(countryCodeKey)
    suspend fun getProfileDisplayName(): String? = read(USER_NAME_KEY)
    suspend fun getProfileName(): String? = read("profile_name")
    suspend fun getProfileAbout(): String? = read("profile_about")
    suspend fun getProfilePictureUrl(): String? = read("profile_picture_url")

    /** The status edit-profile page's name, about and picture, kept on its Continue. */
    suspend fun saveProfile(name: String, about: String, pictureUrl: String?) {
        // Three separate transactions, so an observer may see the new name with the old about for
        // a moment. A null pictureUrl removes the picture, while blank name or about text is
        // stored as it is.
        write(stringPreferencesKey("profile_name"), name)
        write(stringPreferencesKey("profile_about"), about)
        write(stringPreferencesKey("profile_picture_url"), pictureUrl)
    }

    suspend fun getSessionCount(): Long = read(SESSION_COUNT_KEY) ?: 0L

    suspend fun incrementSessionCount() {
        // Read and increment happen in one transaction; an unset count starts from 0, so the first
        // call stores 1.
        dataStore.edit { it[SESSION_COUNT_KEY] = (it[SESSION_COUNT_KEY] ?: 0L) + 1L }
    }

    /** Counts today's sessions; a new day restarts the count at 1. */
    suspend fun resetDailyCountIfNewDay() {
        // The day string is taken once before the edit, in the device's default time zone as
        // SimpleDateFormat uses it.
        val today = todayDateString()
        dataStore.edit {
            // Any stored date other than today, including none, restarts the count. E.g. a count
            // of 5 from the previous day becomes 1 on today's first call, then 2 and 3 on later
            // calls today.
            if (it[DAILY_SESSION_DATE_KEY] != today) {
                it[DAILY_SESSION_DATE_KEY] = today
                it[DAILY_SESSION_COUNT_KEY] = 1L
            } else {
                it[DAILY_SESSION_COUNT_KEY] = (it[DAILY_SESSION_COUNT_KEY] ?: 0L) + 1L
            }
        }
    }

    suspend fun getDailySessionCountToday(): Long {
        val prefs = dataStore.data.first()
        // A count stored under another day reads as 0, so callers never see an earlier day's total
        // before resetDailyCountIfNewDay runs.
        return if (prefs[DAILY_SESSION_DATE_KEY] == todayDateString()) prefs[DAILY_SESSION_COUNT_KEY] ?: 0L else 0L
    }

    // Unset reads false; markAppInstallEventTracked only ever stores true, and nothing in this
    // file sets it back.
    suspend fun isAppInstallEventTracked(): Boolean = read(APP_INSTALL_EVENT_TRACKED_KEY) ?: false

    /** The stored session flag MainApplication turns tracking.SessionFlags on from at launch; unset is off. */
    suspend fun getSessionFlag(): Boolean = read(booleanPreferencesKey("session_flag")) ?: false

    suspend fun markAppInstallEventTracked() = write(APP_INSTALL_EVENT_TRACKED_KEY, true)

    suspend fun saveReferralCode(code: String, uri: Uri?) {
        dataStore.edit {
            it[lastReferralUserCodeKey] = code
            // The code is always replaced by the latest one. The link is written only when a uri
            // is given, so an earlier link can remain beside a newer code.
            if (uri != null) it[stringPreferencesKey("referral_link")] = uri.toString()
        }
    }

    // Decodes a JSON array of strings with the default Json instance, not the one above. Null,
    // blank or unparsable input gives an empty set, and duplicates collapse.
    fun parseStringSet(raw: String?): Set<String> {
        if (raw.isNullOrBlank()) return emptySet()
        return runCatching { Json.decodeFromString(SetSerializer(String.serializer()), raw) }.getOrNull() ?: emptySet()
    }

    /** Paywall campaigns stored for this install (CampaignManager.isCampaignEnabled). */
    suspend fun activeCampaigns(): Set<String> = dataStore.data.first()[MEMBERSHIP_PAYWALL_CAMPAIGNS_KEY].orEmpty()

    // Stored as JSON text in a string key, unlike the native string-set keys used for campaigns
    // and saved ringtones.
    suspend fun getReminderOrderIds(): Set<String> = parseStringSet(read(ORDER_NUDGE_REMINDER_SET_IDS_JSON_KEY))

    suspend fun getMandirTaskCompletedGodIds(): Set<String> = parseStringSet(read(MANDIR_TASK_COMPLETED_GOD_IDS_JSON_KEY))

    suspend fun getPendingRingtone(): String? = read("pending_ringtone_json")

    suspend fun setPendingRingtone(jsonValue: String?) = write(stringPreferencesKey("pending_ringtone_json"), jsonValue)

    suspend fun saveAppliedRingtone(songId: String, requestJson: String) {
        dataStore.edit {
            // Id and payload change in one transaction, so any snapshot holds a matching pair.
            it[LAST_SET_RINGTONE_SONG_ID_KEY] = songId
            it[LAST_SET_RINGTONE_SONG_JSON_KEY] = requestJson
        }
    }

    suspend fun markWriteSettingsPrompted() = write(booleanPreferencesKey("write_settings_prompted"), true)

    /** The ringtone last set (StoredRingtone JSON), as saveAppliedRingtone stores it. */
    val lastSetRingtonePayload: Flow<String?> get() = dataStore.data.map { it[LAST_SET_RINGTONE_SONG_JSON_KEY] }

    /** Ids of the ringtones the user saved. */
    val savedSongIds: Flow<Set<String>> get() = dataStore.data.map { it[RINGTONE_SAVED_IDS_KEY].orEmpty() }

    suspend fun setRingtoneSaved(songId: String, saved: Boolean) {
        dataStore.edit {
            val ids = it[RINGTONE_SAVED_IDS_KEY].orEmpty()
            // Adding an id already present, or removing an absent one, leaves the set unchanged.
            // Removing the last id stores an empty set rather than removing the key.
            it[RINGTONE_SAVED_IDS_KEY] = if (saved) ids + songId else ids - songId
        }
    }

    suspend fun markTeltazaBooked() = write(booleanPreferencesKey("teltaza_booked"), true)

    suspend fun getTeltazaCart(): BillingInfo? {
        val raw = read(stringPreferencesKey("teltaza_cart_json")) ?: return null
        // A missing key, or JSON that no longer fits BillingInfo, gives null instead of throwing.
        return runCatching { json.decodeFromString(BillingInfo.serializer(), raw) }.getOrNull()
    }

    suspend fun saveTeltazaCart(storeId: String, cart: BillingInfo?, itemCount: Int) {
        dataStore.edit {
            val cartKey = stringPreferencesKey("teltaza_cart_json")
            // A null cart or an item count of 0 or less drops the cart JSON but keeps the stored
            // name. The store id below is written in every case, e.g. a count of 0 clears the cart
            // yet records storeId.
            if (cart == null || itemCount <= 0) {
                it.remove(cartKey)
            } else {
                it[cartKey] = json.encodeToString(BillingInfo.serializer(), cart)
                // A blank storeName leaves the previous name in place instead of clearing it.
                cart.storeName.takeIf { name -> name.isNotBlank() }?.let { name -> it[TELTAZA_CART_NAME_KEY] = name }
            }
            it[TELTAZA_CART_STORE_ID_KEY] = storeId
        }
    }

    // An empty list is stored as []; only clearTeltazaCart removes the key.
    suspend fun saveTeltazaCartItems(items: List<TeltazaCartItem>) =
        write(TELTAZA_CART_ITEMS_JSON_KEY, json.encodeToString(ListSerializer(TeltazaCartItem.serializer()), items))

    suspend fun saveTeltazaCheckoutCta(cta: CheckoutCta?) =
        write(TELTAZA_CART_CHECKOUT_CTA_JSON_KEY, cta?.let { json.encodeToString(CheckoutCta.serializer(), it) })

    // Removes every cart key in one transaction, including the nudge and pending-member keys,
    // which no method in this file writes.
    suspend fun clearTeltazaCart() {
        dataStore.edit {
            it.remove(stringPreferencesKey("teltaza_cart_json"))
            it.remove(TELTAZA_CART_NAME_KEY)
            it.remove(TELTAZA_CART_ITEMS_JSON_KEY)
            it.remove(TELTAZA_CART_STORE_ID_KEY)
            it.remove(TELTAZA_CART_NUDGE_JSON_KEY)
            it.remove(TELTAZA_CART_CHECKOUT_CTA_JSON_KEY)
            it.remove(TELTAZA_PENDING_MEMBERS_JSON_KEY)
            it.remove(TELTAZA_PENDING_MEMBERS_STORE_ID_KEY)
        }
    }

    suspend fun saveSelectedDistrictLocation(slug: String, latitude: Double, longitude: Double) {
        // When a different slug is stored, the coordinates are dropped without notice. With no
        // slug yet they are kept and belong to whichever slug is saved next.
        dataStore.edit {
            // Coordinates belong to the district they were resolved for.
            if (it[SELECTED_DISTRICT_SLUG_KEY] == null || it[SELECTED_DISTRICT_SLUG_KEY] == slug) {
                it[SELECTED_DISTRICT_LAT_KEY] = latitude
                it[SELECTED_DISTRICT_LNG_KEY] = longitude
            }
        }
    }

    suspend fun saveSelectedDistrictNameAndSlug(name: String, slug: String) {
        dataStore.edit {
            it[SELECTED_DISTRICT_NAME_KEY] = name
            it[SELECTED_DISTRICT_SLUG_KEY] = slug
            // Choosing a district drops the fallback slug but leaves the coordinates, which
            // saveSelectedDistrictLocation updates only for this slug.
            it.remove(SELECTED_DISTRICT_SLUG_FALLBACK_KEY)
        }
    }

    // COMPLETED_SHEET_SHOWN is separate from MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY, and the
    // daily reset does not clear it.
    suspend fun setCompletedSheetShown(shown: Boolean) = write(COMPLETED_SHEET_SHOWN, shown)

    suspend fun setOnboardingCartTooltipShown(shown: Boolean) =
        write(booleanPreferencesKey("onboarding_cart_tooltip_shown"), shown)

    suspend fun setLanguageConfirmed(confirmed: Boolean) = write(LANVOMEX_LANGUAGE_CHOSEN_KEY, confirmed)

    suspend fun setLanvomexCalendarSystem(code: String) = write(LANVOMEX_CALENDAR_KEY, code)

    // Unset means the hint still shows; setSwipeHintShown turns it off, and nothing here turns it
    // back on.
    suspend fun shouldShowSwipeHint(): Boolean = !(read(REELS_SWIPE_HINT_SHOWN_KEY) ?: false)

    suspend fun setSwipeHintShown() = write(REELS_SWIPE_HINT_SHOWN_KEY, true)

    suspend fun isStatusEditProfileShown(): Boolean = read(STATUS_EDIT_PROFILE_SHOWN_KEY) ?: false

    // Both read keys that saveThali writes and isMandirResetDue removes, so after a due reset they
    // give null until saved again.
    suspend fun getImageUrl(): String? = read(THALI_URL_KEY)

    suspend fun getMediaUrl(): String? = read(THALI_ANIMATION_URL_KEY)

    /** Whether the mandir thali (diya) was lit; it stays lit once set. */
    suspend fun isThaliLit(): Boolean = read(IS_THALI_LIT_KEY) ?: false

    /** Marks the thali lit; nothing here turns it off again (the daily mandir reset does). */
    suspend fun setThaliLit() = write(IS_THALI_LIT_KEY, true)

    /** Saves the thali's sound and animation (getImageUrl/getMediaUrl); a null removes it. */
    suspend fun saveThali(url: String?, animationUrl: String?) {
        // Two transactions; a null in either argument removes only that key.
        write(THALI_URL_KEY, url)
        write(THALI_ANIMATION_URL_KEY, animationUrl)
    }

    /** The garland (interaction) animation left on the god today. */
    suspend fun getGarlandUrl(): String? = read(GARLAND_URL_KEY)

    /** The saved pager position of each god (god id to page); empty when none or unreadable. */
    suspend fun getGodAvatarPositions(): Map<String, Int> {
        val raw = read(GOD_AVATAR_POSITIONS_JSON_KEY)
        if (raw.isNullOrBlank()) return emptyMap()
        // Missing, blank or unparsable JSON gives an empty map; {"g1":2} reads back as g1 mapped
        // to page 2.
        return runCatching { Json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), raw) }.getOrNull() ?: emptyMap()
    }

    /** Saves each god's pager position (god id to page), as getGodAvatarPositions reads it. */
    suspend fun saveGodAvatarPositions(positions: Map<String, Int>) =
        write(GOD_AVATAR_POSITIONS_JSON_KEY, Json.encodeToString(MapSerializer(String.serializer(), Int.serializer()), positions))

    /**
     * The daily mandir reset: due when the last one was on an earlier day (or never ran). A due
     * reset records now and clears the day's mandir state (lit thali and its urls, garland); the god
     * positions stay, and the view models skip restoring them when the reset was due.
     */
    suspend fun isMandirResetDue(): Boolean {
        // Stored as epoch millis and formatted back to a day string, in the device's zone, to
        // compare with todayDateString.
        val last = read(LAST_MANDIR_RESET_MILLIS_KEY)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Already reset today: nothing is touched, so only the first call of a day returns true.
        if (last != null && format.format(Date(last)) == todayDateString()) return false
        // Records now and clears the day's keys in one transaction. Clearing both
        // sheet-shown-today flags lets the tasks-completed and streak sheets show again on the new
        // day.
        dataStore.edit {
            it[LAST_MANDIR_RESET_MILLIS_KEY] = System.currentTimeMillis()
            it.remove(IS_THALI_LIT_KEY)
            it.remove(THALI_URL_KEY)
            it.remove(THALI_ANIMATION_URL_KEY)
            it.remove(GARLAND_URL_KEY)
            it.remove(MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY)
            it.remove(MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY)
        }
        return true
    }

    // In memory, so the tooltip shows once per app run
    private var locationTooltipShown = false

    /** Asks for location once while none is saved, then shows the tooltip the first time only. */
    suspend fun checkLocationPrompt(onShowPermission: () -> Unit, onShowTooltip: () -> Unit) {
        // Reads one snapshot, then runs at most one callback per call.
        val prefs = dataStore.data.first()
        // Nothing happens once a district slug is saved.
        if (prefs[SELECTED_DISTRICT_SLUG_KEY].isNullOrBlank()) {
            if (prefs[LANVOMEX_LOCATION_BS_SHOWN_KEY] != true) {
                // The shown flag is stored before onShowPermission runs, so this method never asks
                // for the permission again.
                write(LANVOMEX_LOCATION_BS_SHOWN_KEY, true)
                onShowPermission()
            } else if (!locationTooltipShown) {
                // The flag is in memory only, so a new process shows the tooltip again while no
                // slug is saved.
                locationTooltipShown = true
                onShowTooltip()
            }
        }
    }

    val isLoggedIn: Flow<Boolean>
        // Re-evaluated only when the DataStore emits; changing is_user_logged_in in the legacy
        // file alone does not make this Flow emit.
        @JvmName("isLoggedInFlow") get() = dataStore.data.map { it[USER_ID_KEY] != null || getBoolean("is_user_logged_in") }

    val calendarSystem: Flow<String?> get() = dataStore.data.map { it[LANVOMEX_CALENDAR_KEY] }

    val lanvomexCalendarSystemFlow: Flow<String?> get() = calendarSystem

    // An unset language reads as en.
    val languageTag: Flow<String> get() = dataStore.data.map { it[LANGUAGE_KEY] ?: "en" }

    val languageConfirmedFlow: Flow<Boolean> get() = dataStore.data.map { it[LANVOMEX_LANGUAGE_CHOSEN_KEY] ?: false }

    val lanvomexLocationFlow: Flow<String?> get() = dataStore.data.map { it[SELECTED_DISTRICT_NAME_KEY] }

    // Emits the stored district slug, or null while none is saved.
    val profileSetupSkippedFlow: Flow<String?> get() = dataStore.data.map { it[SELECTED_DISTRICT_SLUG_KEY] }

    val showInAppReviewFlow: Flow<SavedDistrict>
        get() = dataStore.data.map {
            val lat = it[SELECTED_DISTRICT_LAT_KEY]
            val lng = it[SELECTED_DISTRICT_LNG_KEY]
            // The coordinates pair is null unless both latitude and longitude are stored; slug,
            // name and fallback slug pass through as stored.
            SavedDistrict(
                it[SELECTED_DISTRICT_SLUG_KEY],
                it[SELECTED_DISTRICT_NAME_KEY],
                if (lat != null && lng != null) Pair(lat, lng) else null,
                it[SELECTED_DISTRICT_SLUG_FALLBACK_KEY]
            )
        }

    val countryCodeStateFlow: Flow<String?> get() = dataStore.data.map { it[countryCodeKey] }

    val installedAppsFlow: Flow<Map<String, String>>
        get() = dataStore.data.map { prefs ->
            val raw = prefs[stringPreferencesKey("installed_apps_json")]
            // A missing key hands null to Gson, which returns null, so the result is an empty map;
            // unparsable JSON gives the same.
            runCatching {
                gson.fromJson<Map<String, String>>(raw, object : TypeToken<Map<String, String>>() {}.type)
            }.getOrNull() ?: emptyMap()
        }

    val onboardingDeitySkippedFlow: Flow<Boolean?> get() = dataStore.data.map { it[booleanPreferencesKey("onboarding_deity_skipped")] }

    val profileAboutFlow: Flow<String?> get() = dataStore.data.map { it[stringPreferencesKey("profile_about_json")] }

    val interactionPromptStepFlow: Flow<Boolean> get() = dataStore.data.map { it[REELS_COLLECTION_HINT_SHOWN_KEY] ?: false }

    companion object {
        /**
         * A key name for the legacy key/value file, not a DataStore key.
         */
        const val prefAlarmTime = "pref_alarm_time"

        val USER_ID_KEY = stringPreferencesKey("user_id")
        val USER_NAME_KEY = stringPreferencesKey("user_name")
        val LANGUAGE_KEY = stringPreferencesKey("language")
        val REGION_KEY = stringPreferencesKey("region")
        val PHONE_KEY = stringPreferencesKey("phone")
        val PAIR_FIRST_KEY = stringPreferencesKey("pair_first")
        val PAIR_SECOND_KEY = stringPreferencesKey("pair_second")

        val SESSION_COUNT_KEY = longPreferencesKey("session_count")
        val DAILY_SESSION_COUNT_KEY = longPreferencesKey("daily_session_count")
        val DAILY_SESSION_DATE_KEY = stringPreferencesKey("daily_session_date")
        val APP_INSTALL_EVENT_TRACKED_KEY = booleanPreferencesKey("app_install_event_tracked")
        val HAS_LOGGED_IN_BEFORE_KEY = booleanPreferencesKey("has_logged_in_before")
        val INSTALLED_APPS_EVENT_SENT_VERSION_KEY = stringPreferencesKey("installed_apps_event_sent_version")
        val MEMBERSHIP_PAYWALL_CAMPAIGNS_KEY = stringSetPreferencesKey("membership_paywall_campaigns")
        val PAYWALL_DEEPLINK_PARAMS_JSON_KEY = stringPreferencesKey("paywall_deeplink_params_json")
        /**
         * The same key object under a second name, so both names read and write one entry.
         */
        val PAYWALL_DEEPLINK_PARAMS_KEY = PAYWALL_DEEPLINK_PARAMS_JSON_KEY

        val SELECTED_DISTRICT_SLUG_KEY = stringPreferencesKey("selected_district_slug")
        val SELECTED_DISTRICT_SLUG_FALLBACK_KEY = stringPreferencesKey("selected_district_slug_fallback")
        val SELECTED_DISTRICT_NAME_KEY = stringPreferencesKey("selected_district_name")
        val SELECTED_DISTRICT_LAT_KEY = doublePreferencesKey("selected_district_lat")
        val SELECTED_DISTRICT_LNG_KEY = doublePreferencesKey("selected_district_lng")
        val SELECTED_STATE_NAME_KEY = stringPreferencesKey("selected_state_name")
        val SELECTED_RASHI_KEY = stringPreferencesKey("selected_rashi")
        val SELECTED_RALMETO_KEY = stringPreferencesKey("selected_ralmeto")

        val LANVOMEX_CALENDAR_KEY = stringPreferencesKey("lanvomex_calendar")
        val LANVOMEX_LANGUAGE_CHOSEN_KEY = booleanPreferencesKey("lanvomex_language_chosen")
        val LANVOMEX_LOCATION_BS_SHOWN_KEY = booleanPreferencesKey("lanvomex_location_bs_shown")
        val LANVOMEX_AUDIO_GUIDE_DAY_KEY = stringPreferencesKey("lanvomex_audio_guide_day")
        val LANVOMEX_STORIES_AUTO_OPEN_DAY_KEY = stringPreferencesKey("lanvomex_stories_auto_open_day")
        val LANVOMEX_VIEWED_STORIES_KEY = stringSetPreferencesKey("lanvomex_viewed_stories")
        val LANVOMEX_VIEWED_STORIES_DATE_KEY = stringPreferencesKey("lanvomex_viewed_stories_date")

        val MANDIR_TASK_COMPLETED_GOD_IDS_JSON_KEY = stringPreferencesKey("mandir_task_completed_god_ids_json")
        /**
         * isMandirResetDue removes both *_SHOWN_TODAY keys, making them per-day flags;
         * STREAK_SHEET_SHOWN and COMPLETED_SHEET_SHOWN are not cleared there.
         */
        val MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY = booleanPreferencesKey("mandir_task_streak_sheet_shown_today")
        val MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY = booleanPreferencesKey("mandir_tasks_completed_sheet_shown_today")
        val STREAK_SHEET_SHOWN = booleanPreferencesKey("streak_sheet_shown")
        val COMPLETED_SHEET_SHOWN = booleanPreferencesKey("completed_sheet_shown")
        val LAST_MANDIR_RESET_MILLIS_KEY = longPreferencesKey("last_mandir_reset_millis")
        val IS_THALI_LIT_KEY = booleanPreferencesKey("is_thali_lit")
        val THALI_URL_KEY = stringPreferencesKey("thali_url")
        val THALI_ANIMATION_URL_KEY = stringPreferencesKey("thali_animation_url")
        val GARLAND_URL_KEY = stringPreferencesKey("garland_url")
        val GOD_AVATAR_POSITIONS_JSON_KEY = stringPreferencesKey("god_avatar_positions_json")
        val STATUS_EDIT_PROFILE_SHOWN_KEY = booleanPreferencesKey("status_edit_profile_shown")

        val MUSIC_FIRST_SAVE_TOOLTIP_SHOWN_KEY = booleanPreferencesKey("music_first_save_tooltip_shown")
        val MUSIC_PLAYER_PEEK_SHOWN_KEY = booleanPreferencesKey("music_player_peek_shown")
        val MUSIC_SAVED_TOOLTIP_SHOWN_KEY = booleanPreferencesKey("music_saved_tooltip_shown")
        val REELS_COLLECTION_HINT_SHOWN_KEY = booleanPreferencesKey("reels_collection_hint_shown")
        val REELS_SWIPE_HINT_SHOWN_KEY = booleanPreferencesKey("reels_swipe_hint_shown")

        val RINGTONE_SAVED_IDS_KEY = stringSetPreferencesKey("ringtone_saved_ids")
        val RINGTONE_PERMISSION_ATTEMPTS_KEY = intPreferencesKey("ringtone_permission_attempts")
        val LAST_SET_RINGTONE_SONG_ID_KEY = stringPreferencesKey("last_set_ringtone_song_id")
        val LAST_SET_RINGTONE_SONG_JSON_KEY = stringPreferencesKey("last_set_ringtone_song_json")

        val ORDER_NUDGE_REMINDER_SET_IDS_JSON_KEY = stringPreferencesKey("order_nudge_reminder_set_ids_json")
        val CART_NUDGE_DISMISSED_AT_KEY = longPreferencesKey("cart_nudge_dismissed_at")
        val TELTAZA_CART_ITEMS_JSON_KEY = stringPreferencesKey("teltaza_cart_items_json")
        val TELTAZA_CART_STORE_ID_KEY = stringPreferencesKey("teltaza_cart_store_id")
        val TELTAZA_CART_NAME_KEY = stringPreferencesKey("teltaza_cart_name")
        val TELTAZA_CART_NUDGE_JSON_KEY = stringPreferencesKey("teltaza_cart_nudge_json")
        val TELTAZA_CART_CHECKOUT_CTA_JSON_KEY = stringPreferencesKey("teltaza_cart_checkout_cta_json")
        val TELTAZA_PENDING_MEMBERS_JSON_KEY = stringPreferencesKey("teltaza_pending_members_json")
        val TELTAZA_PENDING_MEMBERS_STORE_ID_KEY = stringPreferencesKey("teltaza_pending_members_store_id")
        val TELTAZA_FILTER_FTUX_SEEN_KEY = booleanPreferencesKey("teltaza_filter_ftux_seen")

        /** Trimmed campaign value, or null when blank or a placeholder such as "null". */
        @JvmStatic
        fun normalizeCampaign(value: String?): String? {
            val trimmed = value?.trim() ?: return null
            // Comparisons ignore case, so NULL and Undefined are rejected too; e.g. "  abc "
            // returns abc.
            if (trimmed.isEmpty() || trimmed.equals("null", true) || trimmed.equals("undefined", true)) return null
            return trimmed
        }

        /**
         * Uses the device's default time zone, so the day turns at local midnight; the session
         * counters and the mandir reset compare against this string.
         */
        @JvmStatic
        fun todayDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

        /** Without a stored utm_campaign, the install campaign stands in for it. */
        @JvmStatic
        fun applyUtmCampaignFallback(preferences: AppPreferences, editor: MutablePreferences, campaign: String?) {
            val key = stringPreferencesKey("utm_campaign")
            // With a non-blank utm_campaign already stored, the method returns before
            // storeInstallCampaign, so the install campaign is not recorded on that path.
            if (!editor[key].isNullOrBlank()) return
            // Fallbacks are tried in order: the normalized argument, then install_campaign, then
            // install_utm_campaign, all from the caller's open transaction. E.g. with no
            // utm_campaign and campaign " undefined ", a stored install_campaign of spring is
            // copied.
            val fallback = normalizeCampaign(campaign)
                ?: editor[stringPreferencesKey("install_campaign")]
                ?: editor[stringPreferencesKey("install_utm_campaign")]
            if (!fallback.isNullOrBlank()) editor[key] = fallback
            // Runs after the fallback, so a valid campaign lands in utm_campaign and also in
            // install_campaign if that is empty, within one transaction.
            preferences.storeInstallCampaign(editor, campaign)
        }
    }
}
