/*
 * Exercises AppPreferences on the Robolectric application context; each test builds its own
 * instances over the same store. A new instance reading what another wrote shows that the values
 * are persisted and not just held in memory.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** What one instance writes, a new instance over the same store reads back. */
    @Test
    fun readsBackWhatItWrote() {
        AppPreferences(context).apply {
            putString("city", "Varanasi")
            putBoolean("is_user_logged_in", true)
            // putInt takes the value before the key, unlike putString.
            putInt(3, "streak")
            setStringList("recent", listOf("aarti", "chalisa"))
        }
        val again = AppPreferences(context)
        assertEquals("Varanasi", again.getCity())
        assertTrue(again.isLoggedIn())
        assertEquals(3, again.getInt("streak"))
        assertEquals(listOf("aarti", "chalisa"), again.getStringList("recent"))
    }

    /** A one-time event stays pending until recorded; clearAll makes the others pending again. */
    @Test
    fun oneTimeEventsAreRecordedOnce() {
        val prefs = AppPreferences(context)
        assertTrue(prefs.isOneTimeEventPending("first_darshan"))
        // With clearAll false, earlier records stay, so first_darshan and first_puja are both
        // recorded.
        prefs.markOneTimeEventRecorded("first_darshan", clearAll = false)
        prefs.markOneTimeEventRecorded("first_puja", clearAll = false)
        assertFalse(prefs.isOneTimeEventPending("first_darshan"))
        // clearAll true wipes the earlier records but still records first_aarti, as the three
        // checks below show.
        prefs.markOneTimeEventRecorded("first_aarti", clearAll = true)
        assertTrue(prefs.isOneTimeEventPending("first_darshan"))
        assertTrue(prefs.isOneTimeEventPending("first_puja"))
        assertFalse(prefs.isOneTimeEventPending("first_aarti"))
    }

    /** The install campaign keeps the first real value; blank, "null" and "undefined" don't count. */
    @Test
    fun installCampaignKeepsTheFirstRealValue() = runBlocking {
        val prefs = AppPreferences(context)
        // storeInstallCampaign writes into an edit transaction's preferences, so each call is
        // wrapped in dataStore.edit. " undefined " is ignored, " diwali_2026 " is stored trimmed,
        // and "holi" is dropped because a value is already kept.
        prefs.dataStore.edit { prefs.storeInstallCampaign(it, " undefined ") }
        prefs.dataStore.edit { prefs.storeInstallCampaign(it, " diwali_2026 ") }
        prefs.dataStore.edit { prefs.storeInstallCampaign(it, "holi") }
        assertEquals("diwali_2026", prefs.loadAcquisitionCampaign())
    }
}
