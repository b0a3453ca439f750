package app.profile2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import app.auth.AuthRepository
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import puja.openLink
import start.ProvidersTestRunner
import testing.Backend

/**
 * The `referral` link opens the referral page with the stand-in's invite card; inviting from contacts asks through the
 * permission sheet, and with the permission granted the referral contacts list opens: a phone-book contact who has an
 * account shows as a member with the properties referral/users_properties gives for them (their days with a mandir visit).
 * Once the permission is given, inviting from contacts opens the list at once.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class ReferralLinkTest {
    /** The phone book: one contact, Meera, at +91 91234 56780. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection!!).apply { addRow(projection.map { if (it == ContactsContract.CommonDataKinds.Phone.NUMBER) "+91 91234 56780" else "Meera" }) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun referralLinkOpensTheInvitePageAndContacts() {
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        openLink("https://link.sample-app.example/referral") { ui ->
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            // Meera has an account, with a name and one day of mandir visits.
            val meera = runBlocking { Backend.signInByOtp(GlobalContext.get().get<AuthRepository>(), "9123456780") }.accessToken
            Backend.client().use { client ->
                runBlocking {
                    client.patch("gw3/smbff/external/v1/user/profile") { header("Authorization", "Bearer $meera"); contentType(ContentType.Application.Json); setBody(buildJsonObject { put("name", "Meera") }) }
                    client.get("gw3/smbff/external/v1/mandir/sync") { header("Authorization", "Bearer $meera") }
                }
            }
            assertTrue("the page: ${ui.texts()}", ui.awaitText("दोस्तों को आमंत्रित करें"))
            assertTrue(ui.texts().toString(), "पाँच दोस्तों के जुड़ने पर बड़ा बोनस" in ui.texts())
            ui.click("profile_referral_invite_cta")
            assertTrue("the sheet: ${ui.texts()}", ui.awaitText("संपर्कों की अनुमति दें"))
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
            ui.click("contacts_permission_sheet_allow_button")
            assertTrue("the contacts list: ${tags()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); "profile_referral_contacts_screen" in tags() })
            assertTrue("Meera's properties: ${ui.texts()}", ui.awaitText("1 days active"))
            ui.click("profile_referral_contacts_back_button")
            assertTrue("the page again: ${tags()}", (1..500).any { ui.frames(); ui.layout(); "profile_referral_invite_cta" in tags() && "profile_referral_contacts_screen" !in tags() })
            ui.click("profile_referral_invite_cta")
            assertTrue("the list at once: ${tags()}", (1..500).any { ui.frames(); ui.layout(); "profile_referral_contacts_screen" in tags() })
            assertTrue("no sheet: ${ui.texts()}", "संपर्कों की अनुमति दें" !in ui.texts())
        }
    }
}
