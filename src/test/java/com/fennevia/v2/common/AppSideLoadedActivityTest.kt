/*
 * Starts AppSideLoadedActivity under a minimal Koin graph, reads its title, icon and button
 * through their view ids, and clicks the button. Expected strings come from app.getString, so the
 * checks hold for whatever locale the resources resolve to.
 */
package com.fennevia.v2.common

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.language.utils.LocalizeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The side-loaded screen (AppDefinitions' LocalizeManager and Analytics): it asks for the app to be
 * installed again, and its one button closes the app's task.
 */
@RunWith(RobolectricTestRunner::class)
class AppSideLoadedActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun asksForReinstallAndOkayClosesTheApp() {
        // A context left running by another test would make startKoin throw, so it is stopped
        // first.
        stopKoin()
        startKoin {
            modules(module {
                single { AppPreferences(app) }
                single { LocalizeManager(get()) }
                // LocalizeManager and Analytics both take the AppPreferences single through get(),
                // so one instance serves all three bindings.
                single { Analytics(app, get(), null, null, null) }
            })
        }
        val activity = Robolectric.buildActivity(AppSideLoadedActivity::class.java,
            Intent(app, AppSideLoadedActivity::class.java)).setup().get()

        assertEquals(app.getString(R.string.re_install_app), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The icon view must be hidden on this screen, not just empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_icon).visibility)
        val okay = activity.findViewById<Button>(R.id.btn_okay)
        assertEquals(app.getString(R.string.okay), okay.text.toString())

        // performClick runs the button's listener synchronously.
        okay.performClick()
        // isFinishing is true only once the activity has asked to finish, so a listener that does
        // nothing fails here.
        assertTrue(activity.isFinishing)
    }
}
