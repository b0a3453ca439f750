/*
 * Builds the referral contacts screen in one LaunchedEffect pass. It fetches the referral page
 * config, reads the phone book on the IO dispatcher, and registers the numbers in batches to learn
 * which belong to members. It then shows the rows and rebuilds them as member properties stream
 * in. Rendering filters that list by tab (tab 0 members, tab 1 the rest) and by the search text. A
 * non-member's invite tap records the number and opens a share sheet. contacts being null is what
 * shows the loader; until the config arrives, tab titles, hints and invite labels fall back to
 * empty text or "Invite".
 */
package profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.api.ReferralApi
import app.dispatch4.ReferralCache
import app.form.summary.normalizeIndianPhone
import app.icons.BackArrowIcon
import app.playback.ShareRequest
import app.profile2.ContactItem
import app.serial.ReferralContactDetail
import app.serial.ReferralContactRequestBody
import app.share.ShareBottomSheet
import app.strings.Res
import app.strings.back
import app.strings.referral_title
import app.theme.ThemeHolder
import app.ui.modifier.noRippleClickable
import app.ui6.ApiStateSuccess
import image.RemoteImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import profile.response.ReferralData
import profile.response.ReferralRegisteredContact
import text.StyledText

/**
 * The referral contacts list (route Screen.ReferralContacts, opened once the contacts permission
 * is granted on the referral page). The phone book is sent to referral/new_register_contacts; the
 * contacts the backend knows as users show on the first tab (with the properties line that
 * referral/users_properties gives for them), the others on the second with an
 * invite button that shares the referral page's invite link. Tab titles, search hint and invite
 * labels come from the referral page's my_network block.
 */
@Composable
fun ReferralContactsScreen(
    navController: NavController,
    referralApi: ReferralApi? = null,
) {
    // A passed-in api is used as is; otherwise Koin supplies one.
    val api = referralApi ?: koinInject<ReferralApi>()
    val referralCache = koinInject<ReferralCache>()
    val context = LocalContext.current
    // Stays null if the config call does not succeed. The header then falls back to the string
    // resource, the tabs have no titles and invite buttons read "Invite".
    var page by remember { mutableStateOf<ReferralData?>(null) }
    // Null shows the loader. An empty list shows the no-contact message instead.
    var contacts by remember { mutableStateOf<List<ContactItem>?>(null) }
    // Index 0 lists members and index 1 lists contacts still to invite, matching the isSmUser
    // filter below.
    var selectedTab by remember { mutableIntStateOf(0) }
    var query by remember { mutableStateOf("") }
    // Numbers invited in this visit; their button shows the "invited" state.
    var invited by remember { mutableStateOf(setOf<String>()) }
    // While non-null, the share sheet is shown; dismissing it sets this back to null.
    var shareRequest by remember { mutableStateOf<ShareRequest?>(null) }

    // Runs once per entry into composition, in order: config, phone book, registration,
    // properties. Leaving the screen cancels it at whichever step it has reached.
    LaunchedEffect(Unit) {
        (api.getReferralConfig() as? ApiStateSuccess<*>)?.let { page = it.data as? ReferralData }
        // The contacts provider query runs on the IO dispatcher.
        val phoneBook = withContext(Dispatchers.IO) { readPhoneBook(context) }
        // The phone book goes in batches of 10 and a failed batch is skipped, as the first commit's
        // registerContacts (the decompiled app/api2/ApiFetchTask) sends it.
        val registered = phoneBook.chunked(10).flatMap { batch ->
            (api.registerContacts(ReferralContactRequestBody(batch)) as? ApiStateSuccess<*>)
                ?.let { (it.data as? profile.response.ReferralRegisteredContactsData)?.registeredContacts }
                .orEmpty()
        }
        // First list shown: member rows have no properties line yet, so they show the phone number
        // until properties arrive.
        contacts = toContactItems(phoneBook, registered)
        // The members' properties come from referral/users_properties, in batches of 10 with each
        // batch's gathered answer shown as it comes, then cached (the first commit's ReferralLoader).
        val members = registered.filter { it.isSmUser == true }.map { it.phoneNumber }
        // Each success emission rebuilds every row from the same phone book and registration
        // answer with that emission's properties. Non-success emissions are ignored.
        referralCache.getUsersProperties(members).collect { state ->
            ((state as? ApiStateSuccess<*>)?.data as? profile.response.ReferralRegisteredContactsData)
                ?.let { contacts = toContactItems(phoneBook, registered, it.registeredContacts) }
        }
    }

    val network = page?.myNetwork
    val tabs = network?.tabs.orEmpty()
    // Empty when the config lacks an invite card; the share request then carries an empty link.
    val inviteLink = page?.inviteCard?.deeplink.orEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeHolder.colors.background)
            .statusBarsPadding()
            .testTag("profile_referral_contacts_screen")
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = BackArrowIcon,
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier
                    .size(20.dp)
                    .noRippleClickable { navController.popBackStack() }
                    .testTag("profile_referral_contacts_back_button"),
                tint = ThemeHolder.colors.onBackground
            )
            StyledText(
                text = network?.headerText ?: stringResource(Res.string.referral_title),
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
                modifier = Modifier.testTag("profile_referral_contacts_toolbar_title"),
                color = Color(0xFF242424)
            )
        }
        // Tabs: registered members first, then the contacts still to invite.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // Backend titles are used only when there are at least two tabs, and only the first
            // two show. Otherwise two blank but still tappable tabs keep the layout.
            val titles = if (tabs.size >= 2) tabs.map { it.title.orEmpty() } else listOf("", "")
            // The tab's index doubles as the selectedTab value.
            titles.take(2).forEachIndexed { index, title ->
                StyledText(
                    text = title,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                    modifier = Modifier
                        .clickable { selectedTab = index }
                        .padding(vertical = 8.dp)
                        .testTag("profile_referral_contacts_tab"),
                    color = Color(if (selectedTab == index) 0xFF242424 else 0xFF9B9B9F)
                )
            }
        }
        // The hint is the first entry of the search bar's texts, or empty.
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("profile_referral_contacts_search"),
            placeholder = { Text(network?.searchBar?.text?.firstOrNull().orEmpty()) },
            singleLine = true
        )
        val list = contacts
        if (list == null) {
            // The loader shows the optional title and subtitle from the config under the spinner.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator(color = ThemeHolder.colors.brand, modifier = Modifier.testTag("profile_referral_contacts_loader"))
                    network?.loadingInfo?.title?.let { Text(it) }
                    network?.loadingInfo?.subtitle?.let { Text(it, fontSize = 12.sp) }
                }
            }
        } else {
            // The query is trimmed. Names match case-insensitively and numbers by substring, so
            // "987" finds "9876543210". A blank or all-space query shows the whole tab.
            val shown = list.filter { it.isSmUser == (selectedTab == 0) }
                .filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) || it.phoneNumber.contains(query.trim()) }
            // Also reached when the phone book is empty, for example when contacts permission is
            // missing.
            if (shown.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopCenter) {
                    Text(network?.searchBar?.noContactFound?.text.orEmpty(), modifier = Modifier.testTag("profile_referral_contacts_empty"))
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Numbers are unique after readPhoneBook, so the key is unique; the member
                    // flag is appended, as in "9876543210false".
                    items(shown, key = { it.phoneNumber + it.isSmUser }) { contact ->
                        val isInvited = contact.phoneNumber in invited
                        // ctaText is null for members, so only non-member rows get an invite
                        // button.
                        ContactRow(
                            contact = contact,
                            defaultPictureUrl = network?.defaultProfilePictureUrl,
                            ctaText = if (contact.isSmUser) null else {
                                // A number invited during this visit shows the invite-again label.
                                // A missing label falls back to the literal "Invite".
                                val states = network?.inviteCtaStates
                                (if (isInvited) states?.inviteAgain?.text else states?.invite?.text) ?: "Invite"
                            },
                            onInvite = {
                                invited = invited + contact.phoneNumber
                                // A member gets the referral message, anyone else the invitation (the first commit's
                                // contact row click, ex/ActionInvoker.kt's last kind)
                                val messageType = if (contact.isSmUser) "referral_message" else "invitation"
                                shareRequest = ShareRequest("referral", messageType, "v1", "default", inviteLink, mapOf("contact_name" to contact.name), null)
                            }
                        )
                    }
                }
            }
        }
    }
    // Drawn outside the Column, so it overlays the whole screen while a share request is set.
    shareRequest?.let { request -> ShareBottomSheet(request = request, onDismiss = { shareRequest = null }) }
}

/**
 * Draws one row. The contact's picture falls back to the page's default, the second line shows
 * properties or else the number, and the button appears only when ctaText is not null.
 */
@Composable
private fun ContactRow(contact: ContactItem, defaultPictureUrl: String?, ctaText: String?, onInvite: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp).testTag("profile_referral_contact_row"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            url = contact.profilePicUrl ?: defaultPictureUrl,
            contentDescription = contact.name,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // Weight 1 gives the text the remaining width, which keeps the invite button at the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            StyledText(contact.name, style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold), modifier = Modifier, color = Color(0xFF242424))
            StyledText(contact.propertiesLine ?: contact.phoneNumber, style = TextStyle(fontSize = 12.sp), modifier = Modifier, color = Color(0xFF6B6B70))
        }
        if (ctaText != null) {
            StyledText(
                ctaText,
                style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(ThemeHolder.colors.brand)
                    .clickable(onClick = onInvite)
                    .padding(horizontal = 14.dp, vertical = 6.dp)
                    .testTag("profile_referral_contact_invite"),
                color = Color.White
            )
        }
    }
}

/** The phone book as name + normalised number, one entry per number (empty without READ_CONTACTS). */
private fun readPhoneBook(context: Context): List<ReferralContactDetail> {
    // Without READ_CONTACTS, no rows are built. No registration call is made either, since an
    // empty list yields no batches.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
        return emptyList()
    }
    // Keyed by normalised number. A repeated number keeps its first position in the sorted order
    // but takes the last name seen.
    val byNumber = LinkedHashMap<String, ReferralContactDetail>()
    // Sorted by upper-cased display name. use closes the cursor, and a null cursor leaves the list
    // empty.
    context.contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
        null, null,
        "UPPER(" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + ") ASC"
    )?.use { c ->
        while (c.moveToNext()) {
            // Columns follow the projection order: 0 is the name and 1 the number. Numbers that
            // normalizeIndianPhone maps to null are skipped.
            val number = c.getString(1)?.let { normalizeIndianPhone(it) } ?: continue
            // The name can be null here; toContactItems falls back to the username or the number.
            byNumber[number] = ReferralContactDetail(c.getString(0), number)
        }
    }
    return byNumber.values.toList()
}

/**
 * Registered numbers become member rows (with their properties line, from [usersProperties] where it
 * holds the number), the rest invite rows.
 */
private fun toContactItems(
    phoneBook: List<ReferralContactDetail>,
    registered: List<ReferralRegisteredContact>,
    usersProperties: List<ReferralRegisteredContact> = emptyList(),
): List<ContactItem> {
    // Only answers that carry properties are used, indexed by phone number.
    val properties = usersProperties.filter { it.properties != null }.associateBy { it.phoneNumber }
    // Only isSmUser == true counts, so null or false means not a member. A properties answer
    // replaces the registration entry for the same number.
    val members = registered.filter { it.isSmUser == true }.associateBy { it.phoneNumber }
        .mapValues { (number, member) -> properties[number] ?: member }
    // Phone-book entries without a number are dropped, and the phone book's order is kept.
    return phoneBook.mapNotNull { detail ->
        val number = detail.phoneNum ?: return@mapNotNull null
        val member = members[number]
        // The name falls back from the phone book name to the member's username to the number.
        // Blank property texts are dropped and the rest joined with " • ", so ["Delhi", "", "Age
        // 30"] gives "Delhi • Age 30". If nothing is left, the line is null.
        ContactItem(
            name = detail.name ?: member?.properties?.username ?: number,
            phoneNumber = number,
            isSmUser = member != null,
            propertiesLine = member?.properties?.userPropertiesInContactList
                ?.mapNotNull { it.text?.takeIf(String::isNotBlank) }
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(" • ")
        )
    }
}
