/*
 * Draws the delete-account confirmation inside a bottom sheet's column: a round close control at
 * the top right, then a white panel with rounded top corners holding an image, a title, two bullet
 * notes, an agreement row and two side-by-side actions. The caller owns agreedState. This code
 * reads it and also writes it, and every toggle writes the new value before passing that same
 * value to onAgreeChange. onDismiss is wired to both the close control and the keep action. While
 * isDeleting is true, both actions are disabled and the confirm action is shown as loading.
 * Confirming also requires agreedState to be true.
 */
package app.localities.di

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.theme.LocalAppTheme
import modifiers.noRippleClickable
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import profile.BulletText
import app.strings.Res
import app.strings.close
import app.strings.delete_account
import app.strings.delete_account_agree
import app.strings.delete_account_confirm
import app.strings.delete_account_info_first
import app.strings.delete_account_info_second
import app.strings.delete_account_title
import app.strings.keep_account
import text.AppText
import androidx.compose.ui.unit.dp

// The first commit's delete-account sheet content, moved from app/localities/di/SheetContent.kt (out: the
// location picker and mandir promotion beside it don't compile against this version), in source
// form where the build compiles it; the DeleteAccount route hosts it (profile/AccountScreen.kt).

/**
 * Delete account confirmation bottom sheet content
 */
@Composable
fun ColumnScope.DeleteAccountSheetContent(
    onDismiss: () -> Unit,
    onAgreeChange: (Boolean) -> Unit,
    agreedState: MutableState<Boolean>,
    isDeleting: Boolean,
    onConfirmDelete: () -> Unit,
) {
    // Arrangement.End pushes the close control to the right edge. The uneven padding (8 start, 16
    // end) only affects where it lines up on the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // RoundedCornerShape(50) means 50 percent corners, so the 32dp square background becomes a
        // circle. The interaction source is remembered so the same instance survives
        // recomposition.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(LocalAppTheme.current.colors.surface, RoundedCornerShape(50))
                .noRippleClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onDismiss
                )
                .testTag("profile_delete_account_close_button"),
            contentAlignment = Alignment.Center
        ) {
            // The 20dp icon sits centred inside the 32dp circle, leaving 6dp on each side.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(Res.string.close),
                modifier = Modifier
                    .size(20.dp)
                    .testTag("profile_delete_account_sheet_ic_close"),
                tint = LocalAppTheme.current.colors.iconSecondary
            )
        }
    }
    // clip has to come before drawBehind: the white rectangle is drawn inside the clipped area,
    // which gives the panel its rounded top corners. With the order reversed, the square corners
    // would show.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .drawBehind { drawRect(Color.White) }
            .testTag("profile_delete_account_sheet")
    ) {
        // The navigation-bar inset is added after the fixed 24dp bottom padding, so the two add
        // up. This keeps the actions above the system navigation bar rather than behind it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null contentDescription, accessibility services skip this image; the
                // title below carries the meaning.
                Image(
                    painter = painterResource(Res.drawable.delete_account),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .testTag("profile_delete_account_sheet_delete_account_image"),
                    contentScale = ContentScale.Fit
                )
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        text = stringResource(Res.string.delete_account_title),
                        style = { it.titleMedium },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("profile_delete_account_sheet_delete_account_title"),
                        color = LocalAppTheme.current.colors.textPrimary,
                        textAlign = TextAlign.Center
                    )
                    // As with the outer panel, clip comes before drawBehind so the grey background
                    // has rounded 8dp corners. Because padding comes after drawBehind, the grey
                    // fills the whole box and the bullets are inset 8dp inside it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .drawBehind { drawRect(Color.LightGray) }
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        BulletText(stringResource(Res.string.delete_account_info_first))
                        BulletText(stringResource(Res.string.delete_account_info_second))
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // The whole row is clickable, so tapping the label also toggles agreement. It
                // flips the current value (false becomes true) and then reports the flipped value,
                // the same order the checkbox's own callback uses.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                agreedState.value = !agreedState.value
                                onAgreeChange(agreedState.value)
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox shows agreedState directly, so a change to the state made
                    // anywhere (here, by the row or by the caller) is reflected on the next
                    // recomposition.
                    Checkbox(
                        checked = agreedState.value,
                        onCheckedChange = { checked ->
                            agreedState.value = checked
                            onAgreeChange(checked)
                        },
                        modifier = Modifier.testTag("profile_delete_account_agree_checkbox"),
                        colors = CheckboxDefaults.colors(
                            checkedColor = LocalAppTheme.current.colors.primary,
                            uncheckedColor = LocalAppTheme.current.colors.textSecondary,
                            checkmarkColor = LocalAppTheme.current.colors.surface
                        )
                    )
                    // A 4dp gap separates the checkbox from its label text.
                    Spacer(modifier = Modifier.width(4.dp))
                    AppText(
                        text = stringResource(Res.string.delete_account_agree),
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("profile_delete_account_sheet_delete_account_agree_checkbox"),
                        color = LocalAppTheme.current.colors.textSecondary
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The weight(1f) here and on the confirm call give the two actions equal
                    // shares of the row width after the 12dp gap. This one receives onDismiss and
                    // is enabled only while isDeleting is false.
                    org.slf4j.helpers.q_2.h(
                        stringResource(Res.string.keep_account),
                        onDismiss,
                        Modifier
                            .weight(1f)
                            .testTag("profile_delete_account_keep_button"),
                        ButtonVariant.BlackOutline,
                        ButtonSizeDp.MD_40,
                        ButtonContent.TextOnly,
                        enabled = !isDeleting
                    )
                    // Enabled only when agreedState is true and isDeleting is false; loading
                    // mirrors isDeleting.
                    org.slf4j.helpers.q_2.h(
                        stringResource(Res.string.delete_account_confirm),
                        {
                            // This repeats the enabled condition inside the lambda, so
                            // onConfirmDelete runs only when the box is ticked and no delete is
                            // already in progress.
                            if (!isDeleting && agreedState.value) {
                                onConfirmDelete()
                            }
                        },
                        Modifier
                            .weight(1f)
                            .testTag("profile_delete_account_confirm_button"),
                        ButtonVariant.Primary,
                        ButtonSizeDp.MD_40,
                        ButtonContent.TextOnly,
                        enabled = agreedState.value && !isDeleting,
                        loading = isDeleting
                    )
                }
            }
        }
    }
}
