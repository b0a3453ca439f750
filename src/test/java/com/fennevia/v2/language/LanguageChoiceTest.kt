package com.fennevia.v2.language

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import app.preferences.AppPreferences
import com.fennevia.v2.language.ui.screen.BaseActivity
import com.fennevia.v2.language.utils.LocalizeConstant
import com.fennevia.v2.language.utils.LocalizeManager
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choosing a language as the language list does it (LanguageAdapter: the choice is written to the
 * app's preferences, then LocalizeManager.setLocale applies it): the choice is stored, the change is
 * announced to the language screen (which then restarts the app), and the next screen built on
 * BaseActivity opens in the chosen language, also after the app is started again.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageChoiceTest {
    /** A screen of the app built on BaseActivity, as the language and sign-in screens are. */
    class NextScreen : BaseActivity()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the test's own container (an Application that starts Koin itself would have one already)
        stopKoin()
        startKoin {
            androidContext(app)
            modules(module {
                single { AppPreferences(app) }
                single { LocalizeManager(get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(Locale.US)
    }

    @Test
    fun chosenLanguageIsStoredAnnouncedAndUsedByTheNextScreen() {
        var announced = 0
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                announced++
            }
        }, IntentFilter(LocalizeConstant.ON_LOCALE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)

        val prefs: AppPreferences = GlobalContext.get().get()
        val localizeManager: LocalizeManager = GlobalContext.get().get()
        // the user picks Marathi in the list
        prefs.putString("selected_language", "mr")
        prefs.putString("selected_language_android_value", "mr")
        localizeManager.setLocale(app, Locale("mr"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, announced)
        assertEquals("mr", AppPreferences(app).getString(LocalizeConstant.CONFIGURATION_KEY))
        val next = Robolectric.buildActivity(NextScreen::class.java).setup().get()
        assertEquals("mr", next.resources.configuration.locales[0].language)

        // a new start of the app (new LocalizeManager over the stored preferences) keeps the choice
        Locale.setDefault(Locale.US)
        assertEquals("mr", LocalizeManager(AppPreferences(app)).getLocale().language)
    }

    /** The device is in Hindi; with the language list's English mode on, screens show English. */
    @Test
    @Config(qualifiers = "hi")
    fun englishModeShowsTheAppInEnglish() {
        val prefs: AppPreferences = GlobalContext.get().get()
        val localizeManager: LocalizeManager = GlobalContext.get().get()
        prefs.putString("selected_language_android_value", "hi")
        localizeManager.persist("hi")
        // the language mode switch of the list
        localizeManager.setLanguageMode(true)

        val next = Robolectric.buildActivity(NextScreen::class.java).setup().get()
        assertEquals("en", next.resources.configuration.locales[0].language)
    }
}
