package app.language

import android.content.Context
import app.util2.AppHelpers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app language as MainActivity uses it: chosen once, kept in lang_prefs, published to
 * languageCodeFlow (which MainActivity turns into the app's locales), and carried over from the
 * older mandir_db store on first use.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHelpers.application = context
        AppHelpers.language = null
    }

    @After
    fun tearDown() {
        AppHelpers.application = null
        AppHelpers.language = null
    }

    /** A chosen language is stored, published, and what a later start reads back. */
    @Test
    fun chosenLanguageIsPublishedAndKeptAcrossStarts() {
        val manager = LanguageManager()
        manager.updateLanguage("en")
        assertEquals("en", manager.currentLanguageCode())
        assertEquals("en", manager.languageCodeFlow.value)
        assertEquals(
            "en",
            context.getSharedPreferences("lang_prefs", Context.MODE_PRIVATE).getString("selected_language", null)
        )

        // A new process: nothing cached in memory, the stored choice is read again.
        AppHelpers.language = null
        assertEquals("en", LanguageManager().currentLanguageCode())
    }

    /** The old mandir_db choice moves to lang_prefs; language_mode_on means English. */
    @Test
    fun oldStoreIsMigrated() {
        context.getSharedPreferences("mandir_db", Context.MODE_PRIVATE).edit()
            .putBoolean("language_mode_on", true)
            .putString("selected_language", "hi")
            .commit()

        assertEquals("en", LanguageManager.resolveLanguage())
        val prefs = context.getSharedPreferences("lang_prefs", Context.MODE_PRIVATE)
        assertEquals("en", prefs.getString("selected_language", null))
        assertEquals("en", prefs.getString(LanguageManager.CONTENT_LANG_KEY, null))
    }
}
