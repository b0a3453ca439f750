/*
 * Starts LanguageActivity from the settings page with a fresh Koin graph and a remote-config
 * database seeded with one LanguageConfig. That config holds a live language and a coming-soon one
 * under the LanguageMode each test passes. openWith pumps the main looper until the loader is
 * gone, then returns the activity. The tests then lay the list out so its rows are bound. One test
 * counts the adapter's items and finds the header text among the TextViews; the other checks that
 * binding the rows leaves a stored language_mode_on of false as it was, even though the config's
 * default is on.
 */
package com.fennevia.v2.language

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.language.data.model.LanguageConfig
import com.fennevia.v2.language.data.model.LanguageMode
import com.fennevia.v2.language.data.model.LanguageModel
import com.fennevia.v2.language.ui.screen.LanguageActivity
import com.fennevia.v2.language.utils.LocalizeManager
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The language settings screen of the view-based app (LanguageActivity, which inflates its layout
 * through DataBindingUtil and so through the app's binder mapper): opened from the settings page, its
 * nav host shows LanguageFragment, which lists the languages of the stored remote config.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Each test starts its own Koin graph. Stopping it here keeps the next startKoin from
        // failing because a graph is already running.
        stopKoin()
    }

    private fun openWith(mode: LanguageMode): LanguageActivity {
        // Also stopped before starting, in case an earlier test left a graph running.
        stopKoin()
        // One shared instance: the test inserts into it and Koin hands the same object to the
        // screen, so the seeded config is what the screen reads.
        val remoteConfig = RemoteConfigDatabaseProvider(app)
        startKoin {
            modules(module {
                single { AppPreferences(app) }
                single { LocalizeManager(get()) }
                single { Analytics(app, get(), null, null, null) }
                single { AppDatabaseProvider(app) }
                single { remoteConfig }
            })
        }
        val hindi = LanguageModel("हिंदी", "Hindi", "hi", "hi", "hi", "live", null, color_code = null)
        val tamil = LanguageModel("தமிழ்", "Tamil", "ta", "ta", "ta", "coming_soon", null, color_code = null)
        // The insert runs on a separate thread, and get() blocks until it finishes, so the config
        // is stored before the activity is built.
        Executors.newSingleThreadExecutor().submit {
            remoteConfig.getMultiLanguageDao().insert(LanguageConfig(1, mode, listOf(hindi, tamil), null))
        }.get()

        val intent = Intent(app, LanguageActivity::class.java).putExtra("language_from_page", "settings")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val loader = activity.findViewById<View>(R.id.loader)
        // Polls every 50 ms for up to ten seconds, idling the main looper each time so that work
        // posted back from the background load can run. The loader turning GONE marks the list as
        // loaded.
        val deadline = System.currentTimeMillis() + 10_000
        while (loader.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("the list loaded", View.GONE, loader.visibility)
        return activity
    }

    @Test
    fun opensOnTheLanguagesOfTheRemoteConfig() {
        val activity = openWith(LanguageMode())
        val list = activity.findViewById<RecyclerView>(R.id.language_list)
        // the header, the English-mode row, the live languages and the coming-soon ones
        assertEquals(4, list.adapter!!.itemCount)
        // Measuring and laying out at 1080 px wide and up to 4000 px tall makes the RecyclerView
        // create and bind its rows; without this step there are no child views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = ArrayList<String>()
        // Walks the view tree depth first and collects the text of every TextView it meets.
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        assertTrue("the header: $texts", app.getString(R.string.change_your_language) in texts)
    }

    @Test
    fun englishModeTurnedOffStaysOffWhenTheDefaultIsOn() {
        // The stored choice is written before the activity opens, so it is already in place when
        // the rows bind.
        AppPreferences(app).putBoolean("language_mode_on", false)
        val activity = openWith(LanguageMode(enabled = true, default_state = true))
        val list = activity.findViewById<RecyclerView>(R.id.language_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        // The read uses a default of true, so the assertion passes only if the stored false is
        // still present, not if the key was removed.
        assertFalse("the stored choice was overwritten", AppPreferences(app).getBoolean("language_mode_on", true))
    }
}
