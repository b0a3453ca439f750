package app.profile2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.Manifest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import puja.openLink
import start.ProvidersTestRunner

/**
 * The `referral` link opens the referral page with the stand-in's invite card; inviting from contacts asks through the
 * permission sheet, and with the permission granted the referral contacts list opens.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class ReferralLinkTest {
    @Test
    fun referralLinkOpensTheInvitePageAndContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        openLink("https://link.sample-app.example/referral") { ui ->
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            assertTrue("the page: ${ui.texts()}", ui.awaitText("दोस्तों को आमंत्रित करें"))
            assertTrue(ui.texts().toString(), "पाँच दोस्तों के जुड़ने पर बड़ा बोनस" in ui.texts())
            ui.click("profile_referral_invite_cta")
            assertTrue("the sheet: ${ui.texts()}", ui.awaitText("संपर्कों की अनुमति दें"))
            ui.click("contacts_permission_sheet_allow_button")
            assertTrue("the contacts list: ${tags()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); "profile_referral_contacts_screen" in tags() })
        }
    }
}
