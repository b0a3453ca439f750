package com.fennevia.webview

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.v2.language.utils.LocalizeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The support chat as MainActivity opens it for a shrineapp://open/limechat link: the chat page in a
 * WebView under the link's title, its conversation kept for the next opening.
 */
@RunWith(RobolectricTestRunner::class)
class LimeChatWebViewActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val chat = "https://chat.limechat.example/widget"

    @Before
    fun setUp() {
        stopKoin()
        startKoin { modules(module { single { LocalizeManager(AppPreferences(app)) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** MainActivity.interceptLimeChatDeeplink's intent. */
    private fun open(url: String?) = Robolectric.buildActivity(LimeChatWebViewActivity::class.java,
        Intent(app, LimeChatWebViewActivity::class.java)
            .putExtra(LimeChatWebViewActivity.EXTRA_URL, url).putExtra(LimeChatWebViewActivity.EXTRA_TITLE, "Chat Support"),
    ).setup().get()

    /**
     * The page's conversation token is stored once it has loaded and rides along on the next
     * opening; without a URL the screen closes.
     */
    @Test
    fun chatKeepsItsConversationAndClosesWithoutUrl() {
        val first = open(chat)
        val webView = first.findViewById<WebView>(R.id.web_view)
        val shadow = shadowOf(webView)
        assertEquals(chat, shadow.lastLoadedUrl)
        assertEquals("Chat Support", first.supportActionBar!!.title)

        shadow.webViewClient.onPageFinished(webView, chat)
        assertEquals(View.GONE, first.findViewById<ProgressBar>(R.id.progress_bar).visibility)
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("\"conv-7\"")

        val again = open(chat)
        assertEquals("$chat?cw_conversation=conv-7", shadowOf(again.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        assertTrue(open(null).isFinishing)
    }
}
