/*
 * Drives the app from a settings deep link to the Language page, polling the composed tree for
 * test tags between steps. It records LanguageManager's code, taps language tiles until the code
 * changes, then reads the lang_prefs store to check that the new code was saved.
 */
package app.account

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import puja.openLink
import start.ProvidersTestRunner

/** Settings (the `settings` link) -> Language: a tap on the other app-language tile sets the app's language and stores it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SettingsLanguageTest {
    @Test
    fun languageOptionSetsTheLanguage() = openLink("https://link.sample-app.example/settings") { ui ->
        fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // Each try renders frames, lays out and sleeps 20 ms. It stops as soon as the tag appears,
        // or gives up after 1500 tries, about 30 seconds of sleeping.
        fun await(tag: String) = (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); tag in tags() }
        assertTrue("settings: ${tags()}", await("settings_option_language"))
        ui.click("settings_option_language")
        assertTrue("the page: ${tags()}", await("common_choose_language_tile"))
        val manager = GlobalContext.get().get<LanguageManager>()
        val before = manager.currentLanguageCode()
        // any stops at the first tap that changes the code. A tile that leaves it as before is
        // passed over for the second one.
        val tiles = ui.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "common_choose_language_tile" }.take(2)
        assertTrue("tiles: ${ui.texts()}", tiles.any { tile ->
            tile.config[SemanticsActions.OnClick].action!!(); ui.frames(); manager.currentLanguageCode() != before
        })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lang_prefs", Context.MODE_PRIVATE)
        // The saved value must differ from the starting code and equal the manager's current one.
        assertNotEquals(before, prefs.getString("selected_language", null))
        assertEquals(manager.currentLanguageCode(), prefs.getString("selected_language", null))
    }
}
