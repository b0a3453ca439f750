package com.fennevia.v2.language

import android.app.Application
import android.content.Context
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.language.LanguageManager
import app.navigation3.ScreenRouteBuilder
import app.util2.AppHelpers
import com.fennevia.common.navigation.Screen
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ComposeScreen

/**
 * Choosing a language as the app does it: the language screen of the nav graph (Screen.LanguageSettings,
 * drawn by ScreenRouteBuilder kind 4), a tap on a language tile, and the app's LanguageManager keeps the
 * choice in lang_prefs and publishes it on languageCodeFlow (which MainActivity turns into the app's
 * locales); the next start of the app reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageChoiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHelpers.application = app
        AppHelpers.language = null
        stopKoin()
        startKoin { modules(module { single { LanguageManager() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        AppHelpers.application = null
        AppHelpers.language = null
        Locale.setDefault(Locale.US)
    }

    @Test
    fun chosenLanguageIsStoredPublishedAndKeptAcrossStarts() {
        // a user outside India: MainActivity started the app in English for them
        val prefs = app.getSharedPreferences("lang_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString("selected_language", "en").commit()
        val manager: LanguageManager = GlobalContext.get().get()
        assertEquals("en", manager.currentLanguageCode())

        val screen = ComposeScreen {
            val nav = rememberNavController()
            NavHost(nav, startDestination = Screen.LanguageSettings) {
                composable<Screen.LanguageSettings> { ScreenRouteBuilder(nav, 4)(this, it) }
            }
        }
        // the app-language tiles: हिंदी, and English only while the remote config's English mode is on
        screen.click("common_choose_language_tile")

        assertEquals("hi", manager.currentLanguageCode())
        assertEquals("hi", manager.languageCodeFlow.value)
        assertEquals("hi", prefs.getString("selected_language", null))
        // a new start: nothing cached in memory, the stored choice is read again
        AppHelpers.language = null
        assertEquals("hi", LanguageManager().currentLanguageCode())
    }
}
