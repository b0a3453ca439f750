package profile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.preferences.TokenManager
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import puja.openLink
import puja.recordEvents
import start.ProvidersTestRunner
import testing.Backend

/**
 * Settings (the `settings` link) -> Delete account: the page's delete stays off until the user agrees (the tick is
 * reported); agreed, it deletes the account on the backend, ends the session and opens sign-in.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class DeleteAccountTest {
    @Test
    fun agreedDeleteEndsTheSessionAndOpensSignIn() = recordEvents().let { events -> openLink("https://link.sample-app.example/settings") { ui ->
        fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        fun await(tag: String) = (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); tag in tags() }
        assertTrue("settings: ${tags()}", await("settings_option_delete_account"))
        ui.click("settings_option_delete_account")
        assertTrue("the page: ${tags()}", await("profile_delete_account_confirm_button"))
        assertFalse(ui.enabled("profile_delete_account_confirm_button"))
        val tokens = GlobalContext.get().get<TokenManager>()
        val token = runBlocking { tokens.loadSession() }!!.accessToken
        ui.click("profile_delete_account_agree_checkbox")
        assertTrue(events.toString(), events.any { it["element_name"] == "Delete_Account_confirmation" && it["click_type"] == "checkbox_select" })
        ui.click("profile_delete_account_confirm_button")
        assertTrue("sign-in: ${tags()}", await("auth_login_screen"))
        // sign-in's own check may fetch a guest session meanwhile; the deleted account's is gone
        assertNotEquals(token, runBlocking { tokens.loadSession() }?.accessToken)
        // the backend no longer knows the account's session
        val status = Backend.client().use { runBlocking { it.get("gw3/smbff/external/v1/user/profile") { header("Authorization", "Bearer $token") }.status.value } }
        assertNotEquals(200, status)
    } }
}
