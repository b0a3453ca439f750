/*
 * Composes the profile page. ProfileScreen collects the AccountViewModel state, reloads it on
 * entry unless a load is running, and hands a successful state to ProfileContent through
 * renderApiStateWithRetry along with a retry action. ProfileContent writes two MutableStates owned
 * by ProfileScreen: the overflow menu's open flag and a pending link, which ProfileScreen opens on
 * its next composition and then clears. ProfileOption and ProfileSwitchOption draw the uniform
 * icon, text and trailing-control rows.
 */
package app.profile2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import app.components.renderApiStateWithRetry
import app.strings.Res
import app.strings.defaultUserName
import app.strings.followOnInstagram
import app.strings.joinWhatsapp
import app.strings.languageToggle
import app.strings.logout_confirm
import app.strings.menuOptions
import app.strings.menu_share_message
import app.strings.profile
import app.strings.profileAvatar
import app.strings.rateUs
import app.strings.shareApp
import app.ui.modifier.appClickable
import app.ui6.AppLanguage
import com.fennevia.common.navigation.Screen
import image.RemoteImage
import org.jetbrains.compose.resources.stringResource
import profile.response.UserStatsResponse as UserProfile
import text.StyledText
import app.language.LanguageManager
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.profile.AccountViewModel
import app.profile.initSettingsFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.theme.LocalAppTheme

/**
 * The whole row is the click target, so taps on the text or arrow act the same as taps on the
 * icon. The inner icon and text tags are fixed, so every row carries the same inner tags, and
 * tests must find a row by its own tag first.
 */
@Composable
fun ProfileOption(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
    testTag: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = onClick)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("profile_option_icon"),
            tint = LocalAppTheme.current.colors.iconTint
        )
        Spacer(modifier = Modifier.width(8.dp))
        StyledText(
            text = text,
            style = { it.bodyLarge },
            modifier = Modifier
                .weight(1f)
                .testTag("profile_option_text")
        )
        Icon(
            painter = rememberVectorPainter(Icons.AutoMirrored.Filled.KeyboardArrowRight),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("profile_option_icon_2"),
            tint = LocalAppTheme.current.colors.iconTint
        )
    }
}

/**
 * The defaults resolve the view model and LanguageManager through Koin, so callers normally pass
 * only the NavController. showDialog and contentIdToShow are remembered here rather than in
 * ProfileContent, so they live as long as ProfileScreen stays composed even while
 * renderApiStateWithRetry swaps its content.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    viewModel: AccountViewModel = koinViewModel(),
    languageManager: LanguageManager = koinInject()
) {
    // Collected as state so the screen recomposes whenever the view model emits a new profile.
    val state = viewModel.state.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    val contentIdToShow = remember { mutableStateOf<String?>(null) }
    // Back on the page (from Edit profile) the profile loads again, so a saved name shows; while
    // it still loads, the view model's own first load runs.
    LaunchedEffect(viewModel) {
        // Because the effect is keyed on viewModel, it reruns only when a different view model
        // instance arrives, not on every recomposition.
        if (state.value !is app.ui6.LoadingState) viewModel.initSettingsFlow()
    }

    // Opens the requested link once and clears it straight away, so the next recomposition does
    // not open it again until a new link is set.
    if (contentIdToShow.value != null) {
        // runCatching swallows any exception from openUri, so a link that cannot be opened does
        // not crash the screen. The link is cleared whether or not it opened.
        LocalUriHandler.current.let { uriHandler -> runCatching { uriHandler.openUri(contentIdToShow.value!!) } }
        contentIdToShow.value = null
    }

    renderApiStateWithRetry(
        apiState = state.value,
        onRetry = remember(viewModel) { { viewModel.viewModelScope.launch { viewModel.initSettingsFlow() }; Unit } },
        content = { currentState ->
            ProfileContent(
                currentState as UserProfile,
                showDialog,
                navController,
                viewModel,
                languageManager,
                contentIdToShow
            )
        }
    )
}

/**
 * The profile page: avatar, name and phone with an overflow menu (edit profile, log out), a
 * divider, then the language switch and the rate, share, Instagram and WhatsApp rows. The link
 * rows write their link into [linkState]; the screen opens it.
 */
@Composable
fun ProfileContent(
    profile: UserProfile,
    menuExpanded: MutableState<Boolean>,
    navController: NavController,
    shareHandler: AccountViewModel,
    languageManager: LanguageManager,
    linkState: MutableState<String?>
) {
    val colors = LocalAppTheme.current.colors
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("profile_screen")
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // user is nullable, so the avatar URL, name and phone are each read through safe
            // calls. With no user, the default name shows and the phone row is left out.
            val user = profile.user
            RemoteImage(
                url = user?.avatar?.url,
                contentDescription = stringResource(Res.string.profileAvatar),
                modifier = Modifier.size(56.dp).clip(CircleShape).testTag("profile_avatar"),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                StyledText(
                    text = user?.name ?: stringResource(Res.string.defaultUserName),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("profile_screen_default_user_name"),
                    color = colors.textPrimary
                )
                val phone = user?.contactNumber
                // Null and blank numbers both hide the row, so a number of only spaces shows
                // nothing instead of an empty line.
                if (!phone.isNullOrBlank()) {
                    StyledText(
                        text = phone,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("profile_screen_contact_number"),
                        color = colors.textPrimary
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            Box {
                // Tapping flips the flag, so a second tap on the icon closes the menu.
                // onDismissRequest below closes it on an outside tap or back press.
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = stringResource(Res.string.menuOptions),
                    modifier = Modifier
                        .size(48.dp)
                        .padding(12.dp)
                        .appClickable { menuExpanded.value = !menuExpanded.value }
                        .testTag("profile_menu_button")
                )
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    modifier = Modifier.widthIn(min = 160.dp).testTag("profile_screen_menu"),
                    shape = RoundedCornerShape(12.dp),
                    containerColor = colors.white,
                    border = BorderStroke(1.dp, colors.outline)
                ) {
                    DropdownMenuItem(
                        text = { StyledText(text = stringResource(Res.string.profile), style = { it.bodyMedium }) },
                        onClick = {
                            menuExpanded.value = false
                            navController.navigate(Screen.EditProfile)
                        },
                        modifier = Modifier.testTag("profile_menu_edit_profile")
                    )
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = colors.outline)
                    DropdownMenuItem(
                        text = { StyledText(text = stringResource(Res.string.logout_confirm), style = { it.bodyMedium }) },
                        leadingIcon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null) },
                        onClick = {
                            menuExpanded.value = false
                            shareHandler.viewModelScope.launch { shareHandler.tokenManager.logout(); navController.navigate(Screen.Login) }
                        },
                        modifier = Modifier.testTag("profile_menu_logout")
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = colors.outline)
        Spacer(modifier = Modifier.height(20.dp))
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // The toggle is on only when the current language is English; every other language
            // shows it as off.
            val isEnglish = languageManager.currentLanguageCode() == AppLanguage.ENGLISH.code
            // Turning the switch off always selects Hindi, not the earlier content language. For
            // example, with a third language active the switch shows off; one tap sets English,
            // and a second tap sets Hindi.
            ProfileSwitchOption(
                icon = rememberVectorPainter(Icons.Filled.Translate),
                text = stringResource(Res.string.languageToggle),
                checked = isEnglish,
                onChange = { english ->
                    languageManager.updateLanguage(if (english) AppLanguage.ENGLISH.code else AppLanguage.HINDI.code)
                }
            )
            ProfileOption(
                icon = rememberVectorPainter(Icons.Filled.StarRate),
                text = stringResource(Res.string.rateUs),
                onClick = { linkState.value = "https://play.google.com/store/apps/details?id=com.example.prayerhub" },
                testTag = "profile_option_rate_us"
            )
            // stringResource is composable, so the message is resolved here during composition and
            // captured by the click lambda, which cannot call it.
            val shareMessage = stringResource(Res.string.menu_share_message, "com.example.app")
            ProfileOption(
                icon = rememberVectorPainter(Icons.Filled.Share),
                text = stringResource(Res.string.shareApp),
                onClick = { shareHandler.shareUtil.shareText(shareMessage) },
                testTag = "profile_option_share"
            )
            ProfileOption(
                icon = rememberVectorPainter(Icons.Filled.PhotoCamera),
                text = stringResource(Res.string.followOnInstagram),
                onClick = { linkState.value = "https://www.instagram.com/prayerhubapp" },
                testTag = "profile_option_instagram"
            )
            ProfileOption(
                icon = rememberVectorPainter(Icons.AutoMirrored.Filled.Chat),
                text = stringResource(Res.string.joinWhatsapp),
                onClick = { linkState.value = "https://wa.me/910000000000?text=Hi%2C%20I%20need%20help%20with%20Prayer%20Hub%20App." },
                testTag = "profile_option_whatsapp"
            )
        }
    }
}

/**
 * The Switch is disabled, so it never calls onCheckedChange itself. Taps anywhere on the row call
 * onChange with the negated value; for example, checked true sends false. The row holds no state,
 * so the switch shows a new value only after the caller passes a new checked.
 */
@Composable
fun ProfileSwitchOption(
    icon: Painter,
    text: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable { onChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("profile_switch_option_icon"),
            tint = LocalAppTheme.current.colors.iconTint
        )
        Spacer(modifier = Modifier.width(8.dp))
        StyledText(
            text = text,
            style = { it.bodyLarge },
            modifier = Modifier
                .weight(1f)
                .testTag("profile_switch_option_text")
        )
        Switch(
            checked = checked,
            onCheckedChange = onChange,
            modifier = Modifier.testTag("profile_language_switch"),
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedThumbColor = LocalAppTheme.current.colors.white,
                checkedTrackColor = LocalAppTheme.current.colors.grey,
                uncheckedThumbColor = LocalAppTheme.current.colors.white,
                uncheckedTrackColor = LocalAppTheme.current.colors.trackInactive,
                uncheckedBorderColor = LocalAppTheme.current.colors.trackInactive
            )
        )
    }
}
