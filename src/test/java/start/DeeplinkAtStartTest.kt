package start

import android.content.Intent
import android.net.Uri
import com.fennevia.v2.main.MainActivity
import com.fennevia.webview.LimeChatWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app (MainApplication, then the launcher activity) opened from a deeplink, as a tap on a link
 * starts it: a chat-support link opens the LimeChat web view with the link's title and the configured
 * chat URL (a URL on another host, given in the link, is not taken).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class DeeplinkAtStartTest {
    @Test
    fun chatSupportLinkOpensTheChatWebView() {
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("https://shrine-app.example/limechat?title=Help%20desk&url=https%3A%2F%2Fother.example%2Fchat")
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LimeChatWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("Help desk", started.getStringExtra("com.fennevia.webview.LimeChatWebViewActivity.EXTRA_TITLE"))
        assertEquals("https://app.limechat.ai/widget?website_token=YOUR_WEBSITE_TOKEN#/", started.getStringExtra("com.fennevia.webview.LimeChatWebViewActivity.EXTRA_URL"))
    }
}
