/*
 * Collects the profile from the repository's observed flow and shows a loader until the first
 * success. It then shows a form whose name and about fields are filled from each profile that
 * arrives, until the user types. Save checks the name locally, sends a JSON PATCH through the
 * repository's API client, and pops the back stack only when the status is a success. The picture
 * and the read-only phone always follow the latest profile, even after the user has edited.
 */
package profile

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.dispatch4.ProfileRepository
import app.icons.BackArrowIcon
import app.strings.Res
import app.strings.back
import app.strings.name_field_hint
import app.strings.name_invalid_characters
import app.strings.name_too_short
import app.strings.profile
import app.strings.profileAvatar
import app.strings.save
import app.theme.ThemeHolder
import app.ui.modifier.noRippleClickable
import app.ui6.ApiStateSuccess
import image.RemoteImage
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import text.StyledText

/**
 * Edit profile (route Screen.EditProfile; deeplink edit_profile?source=&exact_location=, which
 * say where the user came from). Shows the signed-in user's picture, name, about and phone from
 * user/profile, and saves name and about back with PATCH user/profile, then goes back.
 */
@Composable
fun EditProfileScreen(
    navController: NavController,
    source: String? = null,
    exactLocation: String? = null,
    repository: ProfileRepository = koinInject(),
) {
    val scope = rememberCoroutineScope()
    // The latest successful profile. While it is null, only the header and a loader are shown.
    var loaded by remember { mutableStateOf<JsonObject?>(null) }
    var name by remember { mutableStateOf("") }
    var about by remember { mutableStateOf("") }
    // Three states: null means no error, true means the name is too short, and false means it has
    // invalid characters. This selects which supporting message appears.
    var nameError by remember { mutableStateOf<Boolean?>(null) }
    // Set by the first keystroke in either field and never cleared, so it stops any later profile
    // emission from overwriting the fields.
    var edited by remember { mutableStateOf(false) }
    // Blocks a second submit while a PATCH is running and disables the button meanwhile.
    var saving by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Collected for as long as the screen is composed, and cancelled when it leaves
        // composition.
        repository.observeProfile().collect { state ->
            if (state is ApiStateSuccess<*>) {
                val profile = state.data as JsonObject
                // Each profile fills the fields (the saved copy, then the backend's) until the user
                // types, so a refresh does not overwrite what the user is typing.
                if (!edited) {
                    // text() returns "" for a missing, null or non-primitive value, so the fields
                    // never receive null.
                    name = profile.text("name")
                    about = profile.text("about")
                }
                // Updated even after the user has edited, so the avatar and phone show the newest
                // data.
                loaded = profile
            }
        }
    }

    // statusBarsPadding keeps the header below the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeHolder.colors.background)
            .statusBarsPadding()
            .testTag("profile_edit_profile_screen")
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow pops the back stack without saving anything typed.
            Icon(
                imageVector = BackArrowIcon,
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier
                    .size(20.dp)
                    .noRippleClickable { navController.popBackStack() }
                    .testTag("profile_edit_profile_back_button"),
                tint = ThemeHolder.colors.onBackground
            )
            StyledText(
                text = stringResource(Res.string.profile),
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
                modifier = Modifier.testTag("profile_edit_profile_title"),
                color = Color(0xFF242424)
            )
        }
        // Copied to a local val so it can be smart-cast to non-null; the delegated var cannot be.
        val profile = loaded
        if (profile == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ThemeHolder.colors.brand, modifier = Modifier.testTag("profile_edit_profile_loader"))
            }
            // Ends the Column's content early while loading, so the form is not composed but the
            // header row stays.
            return@Column
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A blank URL becomes null, so RemoteImage gets no URL rather than an empty string.
            RemoteImage(
                url = profile.text("profile_picture_url").ifBlank { null },
                contentDescription = stringResource(Res.string.profileAvatar),
                modifier = Modifier.size(88.dp).clip(CircleShape).testTag("profile_edit_profile_avatar"),
                contentScale = ContentScale.Crop
            )
            // Editing clears nameError, so the error message disappears as soon as the user
            // changes the name.
            OutlinedTextField(
                value = name,
                onValueChange = { name = it; nameError = null; edited = true },
                modifier = Modifier.fillMaxWidth().testTag("profile_edit_profile_name"),
                placeholder = { Text(stringResource(Res.string.name_field_hint)) },
                isError = nameError != null,
                supportingText = nameError?.let { tooShort ->
                    { Text(stringResource(if (tooShort) Res.string.name_too_short else Res.string.name_invalid_characters)) }
                },
                singleLine = true
            )
            // About has no checks and is only trimmed when sent.
            OutlinedTextField(
                value = about,
                onValueChange = { about = it; edited = true },
                modifier = Modifier.fillMaxWidth().testTag("profile_edit_profile_about"),
                minLines = 3
            )
            // The phone is display-only and appears only when the profile has a non-blank number.
            val phone = profile.text("phone_number")
            if (phone.isNotBlank()) {
                // removePrefix stops a doubled plus sign. For example, country_code "91" or "+91"
                // with phone "9876543210" both show "+91 9876543210".
                OutlinedTextField(
                    value = "+" + profile.text("country_code").removePrefix("+") + " " + phone,
                    onValueChange = {},
                    enabled = false,
                    modifier = Modifier.fillMaxWidth().testTag("profile_edit_profile_phone"),
                    singleLine = true
                )
            }
            // Validation runs on every tap and comes before the saving check, so the error shows
            // even if a save is already running.
            Button(
                onClick = {
                    // Same name checks as the address form: at least two letters, no digits or symbols.
                    nameError = when {
                        // Length is counted after trimming, so "  a " counts as 1 and is too
                        // short. This check runs first, so "1" reports too short rather than
                        // invalid characters.
                        name.trim().length < 2 -> true
                        // Rejects any digit or listed symbol; the hyphen is escaped inside the
                        // class. Letters of any script and spaces pass, so "Ram-1" gets false
                        // while "Anu Devi" passes.
                        Regex("[0-9$&+,:;=?@#|/'<>.^*()%!\\-]").containsMatchIn(name) -> false
                        else -> null
                    }
                    if (nameError != null || saving) return@Button
                    saving = true
                    scope.launch {
                        // The trimmed values are sent, while the fields keep whatever the user
                        // typed.
                        val body = JsonObject(mapOf("name" to JsonPrimitive(name.trim()), "about" to JsonPrimitive(about.trim())))
                        // runCatching turns any exception from the request into false, so the
                        // outcome is the same as a non-success status.
                        val ok = runCatching {
                            repository.profileApiService.client.patch("gw3/smbff/external/v1/user/profile") {
                                // The body is a JsonObject, sent with the JSON content type.
                                contentType(ContentType.Application.Json)
                                setBody(body)
                            }.status.isSuccess()
                        }.getOrDefault(false)
                        // Reset on both outcomes, so after a failure the button is enabled again.
                        saving = false
                        // A failed save keeps the form open so the user can try again.
                        if (ok) navController.popBackStack()
                    }
                },
                enabled = !saving,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth().height(48.dp).testTag("profile_edit_profile_save")
            ) {
                Text(stringResource(Res.string.save))
            }
        }
    }
}

/**
 * A missing key or JSON null gives "". An object or array makes jsonPrimitive throw, which
 * runCatching turns into "". A number such as 42 gives "42".
 */
private fun JsonObject.text(key: String): String = this[key]?.let { runCatching { it.jsonPrimitive.contentOrNull }.getOrNull() }.orEmpty()
