/*
 * Shows the help center bottom sheet, which offers two ways to reach support: a chat web page or a
 * phone call. Its strings come from the lazy resources declared at the top. The chat url and the
 * phone number come from the config flow that RemoteConfigLoader exposes. The chat tap adds query
 * parameters to the url and passes it to onOpenWebPage. The call tap hands a tel: uri to the
 * platform uri handler. Both the close button and dismissing the sheet call onClose.
 */
package app.profile2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.close
import app.strings.StringResourceFactory
import app.theme.AppTheme
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui.modifier.noRippleClickable
import app.ui6.RemoteConfigLoader
import design.WhatsappIcon
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import text.AppText

// The help center strings, built once on first use (StringResourceFactory kinds 16 to 19).
private val helpCenterCallButton = lazy { StringResourceFactory(16).invoke() as StringResource }
/**
 * The cast to StringResource runs when the value is first read, so a factory result of another
 * type throws ClassCastException at that point rather than at startup.
 */
private val helpCenterChatButton = lazy { StringResourceFactory(17).invoke() as StringResource }
private val helpCenterSubtitle = lazy { StringResourceFactory(18).invoke() as StringResource }
private val helpCenterTitle = lazy { StringResourceFactory(19).invoke() as StringResource }

/**
 * The help center bottom sheet: chat with support or call it. [changed] is the flags value the
 * navigation graph passes (always 0); it changes nothing here. [onClose] closes the sheet;
 * [onOpenWebPage] gets the chat url and the page title, and is expected to close the sheet before
 * it opens the page (the graph's callback goes back first).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpCenterSheet(
    changed: Int,
    onClose: () -> Unit,
    onOpenWebPage: (String, String) -> Unit,
) {
    // The support chat url and phone number come from remote config, so a config update while the
    // sheet is open is used by the next tap.
    val config by RemoteConfigLoader.config.collectAsState()
    // LocalUriHandler.current can only be read in a composable scope, so the handler is captured
    // here for the call button's plain onClick lambda to use.
    val uriHandler = LocalUriHandler.current
    // The palette is read once and shared by the close button and the card below it.
    val palette = AppTheme.palette
    // skipPartiallyExpanded makes the sheet open at full height. With a transparent container and
    // no drag handle, only the close row and the rounded card are drawn.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The close button gets its own row above the card, aligned to the end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RoundedCornerShape(50) rounds each corner by 50 percent, so the 32dp box is a
            // circle. The box, not the icon, takes the tap, and the tap shows no ripple.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(palette.surface, RoundedCornerShape(50))
                    .noRippleClickable(onClick = onClose)
                    .testTag("profile_help_center_close_button"),
                contentAlignment = Alignment.Center,
            ) {
                // The close string gives screen readers a label; the 20dp icon sits centred in the
                // 32dp circle.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(Res.string.close),
                    modifier = Modifier.size(20.dp).testTag("profile_help_center_sheet_ic_close"),
                    tint = palette.textSecondary,
                )
            }
        }
        // Only the top corners are rounded. The background comes before the paddings, so it also
        // fills the navigation bar inset that navigationBarsPadding adds below the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(palette.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(horizontal = 28.dp, vertical = 16.dp)
                .navigationBarsPadding()
                .testTag("profile_help_center_sheet"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative, so it has no content description; only its test tag
            // identifies it.
            WhatsappIcon(48, contentDescription = null, modifier = Modifier.testTag("profile_help_center_sheet_ic_whatsapp"))
            Spacer(Modifier.height(16.dp))
            // Reading helpCenterTitle.value here calls the factory on the first composition; later
            // compositions reuse the stored resource.
            AppText(
                text = stringResource(helpCenterTitle.value),
                style = { it.titleLarge },
                modifier = Modifier.fillMaxWidth().testTag("profile_help_center_sheet_help_center_title"),
                color = palette.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            AppText(
                text = stringResource(helpCenterSubtitle.value),
                style = { it.bodyMedium },
                modifier = Modifier.fillMaxWidth().testTag("profile_help_center_sheet_help_center_subtitle"),
                color = palette.textTertiary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            AppButton(
                text = stringResource(helpCenterChatButton.value),
                onClick = {
                    // The chat widget opens without its file picker and minimize icon.
                    val url = Uri.parse(config.chatSupportUrl).buildUpon()
                        .appendQueryParameter("hide_file_picker", "true")
                        .appendQueryParameter("hide_minimize_icon", "true").build().toString()
                    onOpenWebPage(url, "Chat Support")
                },
                modifier = Modifier.fillMaxWidth().testTag("profile_help_center_chat_button"),
                variant = ButtonVariant.Primary,
                size = ButtonSizeDp.MD_40,
                content = ButtonContent.TextOnly,
            )
            Spacer(Modifier.height(12.dp))
            // The number is used as config gives it, with no formatting; for example, +911234
            // becomes tel:+911234. openUri hands it to the platform, which normally opens the
            // dialer.
            AppButton(
                text = stringResource(helpCenterCallButton.value),
                onClick = { uriHandler.openUri("tel:" + config.supportPhoneNumber) },
                modifier = Modifier.fillMaxWidth().testTag("profile_help_center_call_button"),
                variant = ButtonVariant.Secondary,
                size = ButtonSizeDp.MD_40,
                content = ButtonContent.TextOnly,
            )
            // Bottom spacing under the call button, above the navigation bar padding.
            Spacer(Modifier.height(8.dp))
        }
    }
}
