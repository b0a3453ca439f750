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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import common.Loader
import components.appClickable
import components.renderApiStateWithRetry
import text.StyledText
import app.language.LanguageManager
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.profile.AccountViewModel
import app.theme.LocalAppTheme
import typography.TypographyController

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
            .appClickable(remember { MutableInteractionSource() }, false, onClick)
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
            style = remember { NavHandler(19) } as (TypographyController) -> TextStyle,
            modifier = Modifier
                .weight(1f)
                .testTag("profile_option_text")
        )
        Icon(
            painter = com.bumptech.glide.b_2.z(),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("profile_option_icon_2"),
            tint = LocalAppTheme.current.colors.iconTint
        )
    }
}

@Composable
fun ProfileScreen(
    navController: NavController,
    viewModel: AccountViewModel = koinViewModel(),
    languageManager: LanguageManager = koinInject()
) {
    // Collected as state so the screen recomposes whenever the view model emits a new UI state.
    val state = viewModel.uiState.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    val contentIdToShow = remember { mutableStateOf<String?>(null) }

    // Shows the loader once for the requested id and clears it straight away, so the next
    // recomposition does not show it again until a new id is set.
    if (contentIdToShow.value != null) {
        Loader(contentIdToShow.value!!)
        contentIdToShow.value = null
    }

    renderApiStateWithRetry(
        state = state.value,
        onRetry = remember(viewModel) { HandlerFactory(viewModel, 0) },
        fetch = { currentState ->
            ProfileContent(
                currentState,
                showDialog,
                navController,
                viewModel,
                languageManager,
                contentIdToShow
            )
        }
    )
}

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
            .appClickable(remember { MutableInteractionSource() }, false, { onChange(!checked) }),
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
            style = remember { NavHandler(18) } as (TypographyController) -> TextStyle,
            modifier = Modifier
                .weight(1f)
                .testTag("profile_switch_option_text")
        )
        // Both checked and unchecked colours are set from the theme, so the switch looks the same
        // whether on or off apart from the track.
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
