/*
 * Renders the body of a modal bottom sheet as a composable that can be passed around as a plain
 * three-argument function taking a ColumnScope, a Composer and change flags. Each invoke forwards
 * those three values to a stored composable lambda, which reads kind and calls exactly one private
 * builder, so an instance draws the same sheet for its whole life. Every builder wires its
 * tappable elements to the two constructor callbacks, but the mapping differs by sheet. In the two
 * confirmation sheets the destructive action goes to onSkip and every way of backing out goes to
 * onDismiss. In the permission sheets the allow button goes to onDismiss, and kind 5 calls onSkip
 * after it as well. The only state outside an instance is the top-level bin icon cache, and the
 * builders must run inside composition because they call remember, stringResource and the theme
 * accessors.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant as ButtonStyle
import app.icons.AppIcons.HandToggle as HandToggleIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import kotlin.jvm.functions.Function3
import modifiers.noRippleClickable as clickableItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.alarm_autostart_perm_body
import app.strings.alarm_autostart_perm_cta
import app.strings.alarm_autostart_perm_skip
import app.strings.alarm_autostart_perm_title
import app.strings.alarm_battery_perm_body
import app.strings.alarm_battery_perm_cta
import app.strings.alarm_battery_perm_skip
import app.strings.alarm_battery_perm_title
import app.strings.alarm_delete_confirm_delete
import app.strings.alarm_delete_confirm_keep
import app.strings.alarm_delete_confirm_message
import app.strings.alarm_exact_perm_body
import app.strings.alarm_exact_perm_cta
import app.strings.alarm_exact_perm_skip
import app.strings.alarm_exact_perm_title
import app.strings.alarm_fullscreen_perm_body
import app.strings.alarm_fullscreen_perm_cta
import app.strings.alarm_fullscreen_perm_skip
import app.strings.alarm_fullscreen_perm_title
import app.strings.alarm_perm_illustration_autostart
import app.strings.alarm_perm_illustration_battery
import app.strings.alarm_perm_illustration_exact
import app.strings.alarm_perm_illustration_fullscreen
import app.strings.close
import app.strings.logout_cancel
import app.strings.logout_confirm
import app.strings.logout_confirm_subtitle
import app.strings.logout_confirm_title
import app.strings.logout_warning
import app.strings.music_player_allow_modify_settings
import app.strings.ringtone_perm_body
import app.strings.ringtone_perm_cta
import app.strings.ringtone_perm_disclaimer
import app.strings.ringtone_perm_title
import text.StyledText
import app.theme.LocalAppTheme
import app.theme.appTheme as currentTheme

/* ────────────────────────────────────────────────
 * PermissionSheetContent
 *
 * Content of the modal bottom sheets, selected by [kind]:
 *
 *   kind 0  alarm delete confirmation — close button + keep/delete buttons
 *   kind 1  autostart permission      — allow CTA + skip link
 *   kind 2  battery optimization      — allow CTA + skip link
 *   kind 3  exact alarm permission    — allow CTA + skip link
 *   kind 4  full-screen intent        — allow CTA + skip link
 *   kind 5  ringtone permission       — allow CTA + disclaimer (no skip link)
 *   other   logout confirmation       — close button + cancel button + logout link
 * ──────────────────────────────────────────────── */
/** The close mark (Material's, in place of the app's art, which stands nowhere in the tree). */
private val CloseIcon: ImageVector get() = Icons.Filled.Close

/** The alarm delete sheet's bin, built on first use. */
private var cachedBinIcon: ImageVector? = null

/**
 * kind is a val, so the branch an instance takes never changes. Any value outside 0 to 5 falls
 * through to the logout sheet; for example kind 6 and kind -1 both render logout. The two
 * callbacks are only handed on to click handlers and to q_2.h; the class holds no other state of
 * its own.
 */
class PermissionSheetContent(
    val onDismiss: () -> Unit,
    val onSkip: () -> Unit,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The lambda is created once per instance, while the when inside it runs again on every
     * invocation. Keeping the branch inside this lambda, rather than in invoke, lets invoke pass
     * one composable value to the runtime with the scope, composer and flags it receives.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        when (kind) {
            0 -> buildDeleteConfirmSheet()
            1 -> buildAutostartSheet()
            2 -> buildBatteryOptimizationSheet()
            3 -> buildExactAlarmSheet()
            4 -> buildFullScreenIntentSheet()
            5 -> buildRingtoneSheet()
            else -> buildLogoutSheet()
        }
    }

    /**
     * The cast relies on the composable ColumnScope lambda being compiled to Compose's
     * ComposableLambda, called with scope, composer and change flags (a cast to a three-argument
     * function type fails: Kotlin checks the arity and takes a ComposableLambda for two).
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // At runtime a composable lambda takes the composer and the change flags as extra arguments.
        (content as Any as ComposableLambda).invoke(scope, composer, changed)
    }

    /* ─────── Logout confirmation ─────────────────────────────────
     * Close button, warning image, title and subtitle, then a Cancel
     * button and a Logout link. ── */
    @Composable
    private fun buildLogoutSheet() {
        // The logout builder stacks a close row above a white sheet body. In that body, Cancel and
        // the close box both call onDismiss, and only the logout text calls onSkip, so a caller
        // must perform the logout in onSkip. Arrangement.End pushes the close box to the right
        // edge. The asymmetric padding (8 at the start, 16 at the end) sets how far the close box
        // sits from the right, and the 8dp bottom separates it from the body.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // RoundedCornerShape with an Int argument takes a percentage, so 50 on a 32dp box
            // gives 16dp corner radii, which is a full circle. The MutableInteractionSource is
            // remembered so that the same source survives recompositions instead of a new one
            // being made on every pass.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(LocalAppTheme.current.colors.surfaceVariant, RoundedCornerShape(50))
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onDismiss)
                    .testTag("profile_logout_close_button"),
                contentAlignment = Alignment.Center,
            ) {
                // Unlike the delete sheet's close icon, this one passes the close string as its
                // content description. Accessibility services therefore announce it, and the 20dp
                // icon is centred inside the 32dp tappable circle.
                Icon(
                    CloseIcon,
                    stringResource(Res.string.close),
                    Modifier.size(20.dp).testTag("profile_logout_confirmation_sheet_ic_close"),
                    LocalAppTheme.current.colors.icon,
                )
            }
        }

        // clip comes before drawBehind in the chain. The white rectangle is therefore drawn inside
        // the clipped area, and only the two top corners come out rounded by 16dp. Swapping the
        // two modifiers would paint square corners over the rounding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .drawBehind { drawRect(Color.White) }
                .testTag("profile_logout_sheet"),
        ) {
            // windowInsetsPadding follows the fixed padding, so the navigation bar height is added
            // on top of the 24dp bottom. This keeps the buttons above the system bar. The
            // spacedBy(24.dp) puts 24dp between the message block and the button block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Groups the warning image and the two texts with 16dp between the image and the
                // text column. Centring here relies on the outer column's CenterHorizontally as
                // well.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null content description marks the image as decorative. ContentScale.Fit
                    // scales the drawable to fit inside the 40dp square without cropping, keeping
                    // its aspect ratio.
                    Image(
                        painterResource(Res.drawable.logout_warning),
                        null,
                        Modifier.size(40.dp).testTag("profile_logout_confirmation_sheet_logout_warning_image"),
                        contentScale = ContentScale.Fit,
                    )
                    // The 16dp horizontal padding adds to the outer column's 16dp. On a 360dp wide
                    // sheet the title and subtitle therefore get 360 - 2 × 32 = 296dp of width and
                    // wrap inside it.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The third argument is a selector lambda that returns the title member of
                        // its receiver. The other texts in this file pick body, link, label,
                        // button or caption the same way, and the last two arguments set the
                        // colour and the alignment.
                        StyledText(
                            stringResource(Res.string.logout_confirm_title),
                            null,
                            { it.title },
                            Modifier.fillMaxWidth().testTag("profile_logout_confirmation_sheet_logout_confirm_title"),
                            LocalAppTheme.current.colors.textPrimary,
                            TextAlign.Center,
                        )
                        StyledText(
                            stringResource(Res.string.logout_confirm_subtitle),
                            null,
                            { it.body },
                            Modifier.fillMaxWidth().testTag("profile_logout_confirmation_sheet_logout_confirm_subtitle"),
                            LocalAppTheme.current.colors.textMuted,
                            TextAlign.Center,
                        )
                    }
                }

                // Holds the two actions with 12dp between them. The column fills the width, so the
                // cancel control and the logout text span the full inner width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The cancel label, onDismiss, a full-width tagged modifier,
                    // ButtonStyle.Primary, ButtonSize.MD_40 and ButtonContent.TextOnly are passed
                    // to q_2.h in that order. The same positional order is used for the two calls
                    // in the delete sheet.
                    org.slf4j.helpers.q_2.h(
                        stringResource(Res.string.logout_cancel),
                        onDismiss,
                        Modifier.fillMaxWidth().testTag("profile_logout_cancel_button"),
                        ButtonStyle.Primary,
                        ButtonSize.MD_40,
                        ButtonContent.TextOnly,
                    )
                    // padding comes before clickableItem, so the extra 4dp above the text lies
                    // outside the tap area. The visible gap from the cancel control is 12 + 4 =
                    // 16dp, but only the text line itself calls onSkip.
                    StyledText(
                        stringResource(Res.string.logout_confirm),
                        null,
                        { it.link },
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                            .clickableItem(remember { MutableInteractionSource() }, onClick = onSkip)
                            .testTag("profile_logout_confirm_button"),
                        LocalAppTheme.current.colors.accent,
                        TextAlign.Center,
                    )
                }
            }
        }
    }

    /* ─────── kind 0 — Alarm delete confirmation ──────────────────
     * Close button above the sheet, a bin icon with the confirmation
     * message, then Keep and Delete buttons side by side. ── */
    @Composable
    private fun buildDeleteConfirmSheet() {
        // The delete builder puts a close circle above a surface-coloured card. The close circle
        // and Keep both call onDismiss, and Delete calls onSkip, so the caller performs the
        // deletion in onSkip. Alignment.End only moves the 32dp close box to the right, because
        // the card below fills the width anyway.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            // The order of modifiers shapes this box. padding comes first, so the 16dp end and 8dp
            // bottom gaps sit outside the circle. clip(CircleShape) before the rectangular
            // background cuts the white fill to a circle. Because clickableItem is last, only the
            // clipped 32dp circle reacts to taps, not the padding.
            Box(
                modifier = Modifier
                    .padding(end = 16.dp, bottom = 8.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.White, RectangleShape)
                    .testTag("music_alarm_delete_confirm_close_button")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                // A null content description leaves this close icon unannounced, unlike the logout
                // sheet's. It is 16dp inside the 32dp circle and tinted with textPrimary.
                Icon(
                    CloseIcon,
                    null,
                    Modifier.size(16.dp).testTag("music_alarm_delete_confirm_bottom_sheet_ic_close"),
                    LocalAppTheme.current.colors.textPrimary,
                )
            }

            // The surface colour is clipped to 16dp top corners, and the bottom stays square. No
            // navigation bar inset is applied in this sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(LocalAppTheme.current.colors.surface, RectangleShape),
            ) {
                // The two padding calls add up to 16dp left and right, 16dp at the top and 24dp at
                // the bottom. spacedBy(16.dp) applies between each pair of children, so the Spacer
                // below counts as a child.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Stacks the bin icon and the confirmation message 8dp apart, centred
                    // horizontally.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The bin icon is built once and cached.
                        var binIcon = cachedBinIcon
                        // The top-level cache is read into a local first, so the null check
                        // smart-casts the local. The icon is built only when nothing is cached
                        // yet, meaning the first delete sheet composed in the process. Later
                        // recompositions, and other instances, reuse the same ImageVector.
                        if (binIcon == null) {
                            // A 40dp default size over a 40-unit viewport gives one viewport unit
                            // per dp. At the 40dp size used below, the path coordinates map
                            // straight to dp.
                            binIcon = ImageVector.Builder(
                                name = "IcBin",
                                defaultWidth = 40.dp,
                                defaultHeight = 40.dp,
                                viewportWidth = 40f,
                                viewportHeight = 40f,
                            ).apply {
                                // The first group draws one closed outline passing through
                                // (20,40), (40,20), (20,0) and (0,20), which spans the whole
                                // viewport. It uses an even-odd fill. It is drawn first, so
                                // everything in the second group paints over it.
                                group {
                                    path(
                                        fill = SolidColor(Color(0xFFD93640)),
                                        pathFillType = PathFillType.EvenOdd,
                                    ) {
                                        moveTo(20f, 40f)
                                        curveTo(31.0154f, 40f, 40f, 31.0154f, 40f, 20f)
                                        curveTo(40f, 8.98461f, 31.0154f, 0f, 20f, 0f)
                                        curveTo(8.98461f, 0f, 0f, 8.98461f, 0f, 20f)
                                        curveTo(0f, 31.0154f, 8.98461f, 40f, 20f, 40f)
                                        close()
                                    }
                                }
                                group {
                                    // The second group is filled white with the non-zero rule. Any
                                    // overlap between its subpaths stays filled instead of
                                    // cancelling out, as it would under even-odd.
                                    path(
                                        fill = SolidColor(Color(0xFFFFFFFF)),
                                        pathFillType = PathFillType.NonZero,
                                    ) {
                                        // Each moveTo followed later by close() starts one closed
                                        // subpath. This path has five of them, all filled with the
                                        // same white.
                                        moveTo(28.6182f, 13.3917f)
                                        horizontalLineTo(11.3818f)
                                        curveTo(11.2845f, 13.3917f, 11.1916f, 13.4318f, 11.1247f, 13.5023f)
                                        curveTo(11.0573f, 13.5733f, 11.0223f, 13.6681f, 11.0273f, 13.7655f)
                                        lineTo(11.933f, 31.2412f)
                                        curveTo(11.9731f, 32.0187f, 12.6141f, 32.6277f, 13.393f, 32.6277f)
                                        horizontalLineTo(26.6069f)
                                        curveTo(27.3859f, 32.6277f, 28.0269f, 32.0187f, 28.0669f, 31.2412f)
                                        lineTo(28.9726f, 13.7655f)
                                        curveTo(28.9777f, 13.6681f, 28.9427f, 13.5733f, 28.8752f, 13.5023f)
                                        curveTo(28.8084f, 13.4318f, 28.7155f, 13.3917f, 28.6182f, 13.3917f)
                                        close()
                                        moveTo(14.3734f, 16.9148f)
                                        curveTo(14.3668f, 16.677f, 14.4535f, 16.4502f, 14.6178f, 16.2768f)
                                        curveTo(14.7821f, 16.1034f, 15.0037f, 16.004f, 15.2416f, 15.9969f)
                                        curveTo(15.7365f, 15.9867f, 16.1473f, 16.3752f, 16.1615f, 16.8661f)
                                        lineTo(16.4906f, 29.1336f)
                                        curveTo(16.4977f, 29.3709f, 16.411f, 29.5981f, 16.2462f, 29.7721f)
                                        curveTo(16.0819f, 29.9451f, 15.8598f, 30.0445f, 15.6214f, 30.0516f)
                                        horizontalLineTo(15.5951f)
                                        curveTo(15.3663f, 30.0516f, 15.1498f, 29.9648f, 14.982f, 29.8056f)
                                        curveTo(14.8091f, 29.6413f, 14.7096f, 29.4197f, 14.703f, 29.1823f)
                                        lineTo(14.3734f, 16.9148f)
                                        close()
                                        moveTo(19.1059f, 29.1442f)
                                        verticalLineTo(16.8752f)
                                        curveTo(19.1059f, 16.3817f, 19.5071f, 15.9805f, 20.0f, 15.9805f)
                                        curveTo(20.4929f, 15.9805f, 20.8941f, 16.3817f, 20.8941f, 16.8752f)
                                        verticalLineTo(29.1442f)
                                        curveTo(20.8941f, 29.6381f, 20.4929f, 30.0398f, 20.0f, 30.0398f)
                                        curveTo(19.5071f, 30.0398f, 19.1059f, 29.6382f, 19.1059f, 29.1442f)
                                        close()
                                        moveTo(25.297f, 29.1813f)
                                        curveTo(25.2904f, 29.4196f, 25.1909f, 29.6413f, 25.018f, 29.8055f)
                                        curveTo(24.8502f, 29.9648f, 24.6337f, 30.0515f, 24.4049f, 30.0515f)
                                        horizontalLineTo(24.377f)
                                        curveTo(24.1392f, 30.0444f, 23.9176f, 29.945f, 23.7537f, 29.7716f)
                                        curveTo(23.5889f, 29.5977f, 23.5022f, 29.3709f, 23.5093f, 29.1326f)
                                        lineTo(23.8384f, 16.8671f)
                                        curveTo(23.8527f, 16.3757f, 24.2604f, 15.9847f, 24.7523f, 15.9969f)
                                        horizontalLineTo(24.7584f)
                                        curveTo(24.9962f, 16.004f, 25.2178f, 16.1034f, 25.3821f, 16.2768f)
                                        curveTo(25.5464f, 16.4502f, 25.6331f, 16.677f, 25.6266f, 16.9148f)
                                        lineTo(25.297f, 29.1813f)
                                        close()
                                        moveTo(30.3906f, 10.6577f)
                                        verticalLineTo(11.599f)
                                        horizontalLineTo(9.60938f)
                                        verticalLineTo(10.6577f)
                                        curveTo(9.60938f, 10.1384f, 10.0318f, 9.71602f, 10.5511f, 9.71602f)
                                        horizontalLineTo(17.3867f)
                                        curveTo(17.5677f, 9.71602f, 17.7199f, 9.57961f, 17.7397f, 9.39953f)
                                        curveTo(17.866f, 8.2443f, 18.8377f, 7.37305f, 20.0f, 7.37305f)
                                        curveTo(21.1623f, 7.37305f, 22.134f, 8.2443f, 22.2603f, 9.39953f)
                                        curveTo(22.2801f, 9.57953f, 22.4322f, 9.71602f, 22.6133f, 9.71602f)
                                        horizontalLineTo(29.4489f)
                                        curveTo(29.9682f, 9.71602f, 30.3906f, 10.1384f, 30.3906f, 10.6577f)
                                        close()
                                    }
                                }
                            }.build()
                            // The value is stored only after build() finishes, so a half-built
                            // vector is never cached. Because this runs in composition without
                            // remember, the null check runs on every recomposition, but the
                            // builder runs only once.
                            cachedBinIcon = binIcon
                        }
                        // A Color.Unspecified tint makes Icon draw the vector's own fill colours
                        // instead of recolouring every path with one tint. Without it the white
                        // inner shape would merge into the outline.
                        Icon(
                            binIcon,
                            null,
                            Modifier.size(40.dp).testTag("music_alarm_delete_confirm_bottom_sheet_ic_bin"),
                            Color.Unspecified,
                        )
                        // Uses the title style in textPrimary. The extra 16dp horizontal padding
                        // narrows the line width beyond the card's own padding.
                        StyledText(
                            stringResource(Res.string.alarm_delete_confirm_message),
                            null,
                            { it.title },
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .testTag("music_alarm_delete_confirm_bottom_sheet_alarm_delete_confirm_message"),
                            LocalAppTheme.current.colors.textPrimary,
                            TextAlign.Center,
                        )
                    }
                    // With spacedBy(16.dp) on both sides, this 8dp spacer makes the gap between
                    // the message block and the buttons 16 + 8 + 16 = 40dp.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Both buttons take weight(1f), so they split the width left after the 12dp
                    // gap. For example, a 328dp row gives each button (328 - 12) / 2 = 158dp.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Keep passes onDismiss with the SecondaryOutline style, so it behaves the
                        // same as the close circle.
                        org.slf4j.helpers.q_2.h(
                            stringResource(Res.string.alarm_delete_confirm_keep),
                            onDismiss,
                            Modifier.weight(1f).testTag("music_alarm_delete_confirm_cta_keep"),
                            ButtonStyle.SecondaryOutline,
                            ButtonSize.MD_40,
                            ButtonContent.TextOnly,
                        )
                        // Delete passes onSkip with the Primary style. This is the only element in
                        // the delete sheet that calls onSkip.
                        org.slf4j.helpers.q_2.h(
                            stringResource(Res.string.alarm_delete_confirm_delete),
                            onSkip,
                            Modifier.weight(1f).testTag("music_alarm_delete_confirm_cta_delete"),
                            ButtonStyle.Primary,
                            ButtonSize.MD_40,
                            ButtonContent.TextOnly,
                        )
                    }
                }
            }
        }
    }

    /* ─────── kind 1 — Autostart permission ───────────────────────
     * The allow CTA calls [onDismiss], the skip link calls [onSkip]. ── */
    @Composable
    private fun buildAutostartSheet() {
        // The autostart builder's tags, strings and callbacks appear in the sheet's header
        // comment. The modifier order clips, then paints the surface, then pads, so the
        // 16/20/16/24 padding lies inside the coloured area. spacedBy(4.dp) adds 4dp between
        // children, on top of the 8dp spacers below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(currentTheme().colors.surface, RectangleShape)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tinted header card has all four corners rounded by 16dp. Brush.verticalGradient
            // runs from the first listed colour at the top to the second at the bottom, and the
            // 10dp horizontal padding sets the card's inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFFFFF8E1), Color(0xFFFFFEFD))))
                    .padding(horizontal = 10.dp, vertical = 24.dp),
            ) {
                // Places the text block and the switch illustration 16dp apart inside the header
                // card.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only the title has fillMaxWidth. The body takes its own width and is centred
                    // by this column's CenterHorizontally.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        StyledText(
                            stringResource(Res.string.alarm_autostart_perm_title),
                            null,
                            { it.title },
                            Modifier.fillMaxWidth().testTag("music_auto_start_bottom_sheet_alarm_autostart_perm_title"),
                            currentTheme().colors.textPrimary,
                            TextAlign.Center,
                        )
                        // The body is drawn in textSecondary under the textPrimary title, with 6dp
                        // between them.
                        StyledText(
                            stringResource(Res.string.alarm_autostart_perm_body),
                            null,
                            { it.body },
                            Modifier.testTag("music_auto_start_bottom_sheet_alarm_autostart_perm_body"),
                            currentTheme().colors.textSecondary,
                            TextAlign.Center,
                        )
                    }
                    // The illustration takes 85 percent of the available width. On a 360dp screen,
                    // that is 360 - 32 (sheet padding) - 20 (card padding) = 308dp, and 308 × 0.85
                    // ≈ 262dp. This box is not clipped, so the hand icon placed in it can stick
                    // out past its edges.
                    Box(modifier = Modifier.fillMaxWidth(0.85f)) {
                        // The mock settings row has an accent-coloured 2dp border on a 12dp
                        // rounded outline. clip and background use the same shape, so the fill and
                        // the border line up.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(2.dp, currentTheme().colors.accent, RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .background(currentTheme().colors.surface, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label's colour is black at 55 percent alpha, so the
                                // underlying surface shows through slightly. It is not taken from
                                // the theme.
                                StyledText(
                                    stringResource(Res.string.alarm_perm_illustration_autostart),
                                    null,
                                    { it.label },
                                    Modifier.testTag("music_auto_start_bottom_sheet_alarm_perm_illustration_autostart"),
                                    Color.Black.copy(alpha = 0.55f),
                                )
                                // The switch is fixed at checked. A null onCheckedChange and
                                // enabled = false mean taps on it do nothing; it only shows an
                                // "on" state.
                                Switch(
                                    checked = true,
                                    onCheckedChange = null,
                                    modifier = Modifier.testTag("music_auto_start_bottom_sheet_switch"),
                                    enabled = false,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = currentTheme().colors.surface,
                                        checkedTrackColor = Color(0xFF2A9D4A),
                                    ),
                                )
                            }
                        }
                        // Alignment.CenterEnd puts the 52dp hand at the right of the settings row.
                        // offset(12.dp, 12.dp) then moves it 12dp right and 12dp down without
                        // changing layout, so it overlaps the row's border. It keeps its own
                        // colours through the Unspecified tint.
                        Icon(
                            HandToggleIcon,
                            null,
                            Modifier
                                .size(52.dp)
                                .align(Alignment.CenterEnd)
                                .offset(12.dp, 12.dp)
                                .testTag("music_auto_start_bottom_sheet_ic_hand_toggle"),
                            Color.Unspecified,
                        )
                    }
                }
            }
            // Together with the column's 4dp spacing on each side, this spacer leaves 4 + 8 + 4 =
            // 16dp between the header card and the allow button.
            Spacer(modifier = Modifier.height(8.dp))

            // The allow button is a 52dp box with a horizontal gradient clipped to 12dp corners.
            // clip comes before background, so the gradient has rounded corners. The whole box,
            // not just its text, calls onDismiss.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFF75E22), Color(0xFFE8500F))))
                    .testTag("music_alarm_autostart_perm_cta_allow")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                // The label is drawn in the theme's surface colour, so it shows against the
                // gradient.
                StyledText(
                    stringResource(Res.string.alarm_autostart_perm_cta),
                    null,
                    { it.button },
                    Modifier.testTag("music_auto_start_bottom_sheet_alarm_autostart_perm_cta"),
                    currentTheme().colors.surface,
                )
            }
            // Gives the same 4 + 8 + 4 = 16dp gap between the allow button and the skip link.
            Spacer(modifier = Modifier.height(8.dp))

            // Here clickableItem comes before padding, so the 8dp above and below the text is
            // inside the tap area. The link is easier to hit than its text alone, which is the
            // reverse of the logout link's order.
            StyledText(
                stringResource(Res.string.alarm_autostart_perm_skip),
                null,
                { it.link },
                Modifier
                    .testTag("music_alarm_autostart_perm_skip_link")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onSkip)
                    .padding(vertical = 8.dp),
                currentTheme().colors.textPrimary,
            )
        }
    }

    /* ─────── kind 2 — Battery optimization permission ────────────
     * Same layout as the autostart sheet. ── */
    @Composable
    private fun buildBatteryOptimizationSheet() {
        // The battery builder repeats the autostart layout and callback wiring. Only the strings
        // and test tags differ; the header gradient colours are the same.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(currentTheme().colors.surface, RectangleShape)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFFFFF8E1), Color(0xFFFFFEFD))))
                    .padding(horizontal = 10.dp, vertical = 24.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The title uses the battery strings and tags; otherwise the text block
                        // matches the autostart sheet.
                        StyledText(
                            stringResource(Res.string.alarm_battery_perm_title),
                            null,
                            { it.title },
                            Modifier.fillMaxWidth()
                                .testTag("music_battery_optimization_bottom_sheet_alarm_battery_perm_title"),
                            currentTheme().colors.textPrimary,
                            TextAlign.Center,
                        )
                        StyledText(
                            stringResource(Res.string.alarm_battery_perm_body),
                            null,
                            { it.body },
                            Modifier.testTag("music_battery_optimization_bottom_sheet_alarm_battery_perm_body"),
                            currentTheme().colors.textSecondary,
                            TextAlign.Center,
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth(0.85f)) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(2.dp, currentTheme().colors.accent, RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .background(currentTheme().colors.surface, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label next to the fixed switch uses the battery illustration
                                // string.
                                StyledText(
                                    stringResource(Res.string.alarm_perm_illustration_battery),
                                    null,
                                    { it.label },
                                    Modifier.testTag(
                                        "music_battery_optimization_bottom_sheet_alarm_perm_illustration_battery"
                                    ),
                                    Color.Black.copy(alpha = 0.55f),
                                )
                                // As in the other permission sheets, the switch is checked,
                                // disabled and has no handler.
                                Switch(
                                    checked = true,
                                    onCheckedChange = null,
                                    modifier = Modifier.testTag("music_battery_optimization_bottom_sheet_switch"),
                                    enabled = false,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = currentTheme().colors.surface,
                                        checkedTrackColor = Color(0xFF2A9D4A),
                                    ),
                                )
                            }
                        }
                        Icon(
                            HandToggleIcon,
                            null,
                            Modifier
                                .size(52.dp)
                                .align(Alignment.CenterEnd)
                                .offset(12.dp, 12.dp)
                                .testTag("music_battery_optimization_bottom_sheet_ic_hand_toggle"),
                            Color.Unspecified,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The allow button calls onDismiss, the same as in the autostart sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFF75E22), Color(0xFFE8500F))))
                    .testTag("music_alarm_battery_perm_cta_allow")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                StyledText(
                    stringResource(Res.string.alarm_battery_perm_cta),
                    null,
                    { it.button },
                    Modifier.testTag("music_battery_optimization_bottom_sheet_alarm_battery_perm_cta"),
                    currentTheme().colors.surface,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Skip calls onSkip, and its 8dp vertical padding lies inside the tap area because of
            // the modifier order.
            StyledText(
                stringResource(Res.string.alarm_battery_perm_skip),
                null,
                { it.link },
                Modifier
                    .testTag("music_alarm_battery_perm_skip_link")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onSkip)
                    .padding(vertical = 8.dp),
                currentTheme().colors.textPrimary,
            )
        }
    }

    /* ─────── kind 3 — Exact alarm permission ─────────────────────
     * Same layout as the autostart sheet, green-tinted header. ── */
    @Composable
    private fun buildExactAlarmSheet() {
        // The exact-alarm builder has the same structure and callback wiring as the autostart
        // sheet. Only the strings, the tags and the first gradient colour of the header differ.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(currentTheme().colors.surface, RectangleShape)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFFE8F5E9), Color(0xFFFFFEFD))))
                    .padding(horizontal = 10.dp, vertical = 24.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        StyledText(
                            stringResource(Res.string.alarm_exact_perm_title),
                            null,
                            { it.title },
                            Modifier.fillMaxWidth()
                                .testTag("music_exact_alarm_permission_bottom_sheet_alarm_exact_perm_title"),
                            currentTheme().colors.textPrimary,
                            TextAlign.Center,
                        )
                        StyledText(
                            stringResource(Res.string.alarm_exact_perm_body),
                            null,
                            { it.body },
                            Modifier.testTag("music_exact_alarm_permission_bottom_sheet_alarm_exact_perm_body"),
                            currentTheme().colors.textSecondary,
                            TextAlign.Center,
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth(0.85f)) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(2.dp, currentTheme().colors.accent, RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .background(currentTheme().colors.surface, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label beside the switch uses the exact-alarm illustration
                                // string.
                                StyledText(
                                    stringResource(Res.string.alarm_perm_illustration_exact),
                                    null,
                                    { it.label },
                                    Modifier.testTag(
                                        "music_exact_alarm_permission_bottom_sheet_alarm_perm_illustration_exact"
                                    ),
                                    Color.Black.copy(alpha = 0.55f),
                                )
                                Switch(
                                    checked = true,
                                    onCheckedChange = null,
                                    modifier = Modifier.testTag("music_exact_alarm_permission_bottom_sheet_switch"),
                                    enabled = false,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = currentTheme().colors.surface,
                                        checkedTrackColor = Color(0xFF2A9D4A),
                                    ),
                                )
                            }
                        }
                        Icon(
                            HandToggleIcon,
                            null,
                            Modifier
                                .size(52.dp)
                                .align(Alignment.CenterEnd)
                                .offset(12.dp, 12.dp)
                                .testTag("music_exact_alarm_permission_bottom_sheet_ic_hand_toggle"),
                            Color.Unspecified,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The allow button calls onDismiss and is tagged for the exact-alarm sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFF75E22), Color(0xFFE8500F))))
                    .testTag("music_alarm_exact_perm_cta_allow")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                StyledText(
                    stringResource(Res.string.alarm_exact_perm_cta),
                    null,
                    { it.button },
                    Modifier.testTag("music_exact_alarm_permission_bottom_sheet_alarm_exact_perm_cta"),
                    currentTheme().colors.surface,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Skip calls onSkip, with the padded tap area used in every skip link.
            StyledText(
                stringResource(Res.string.alarm_exact_perm_skip),
                null,
                { it.link },
                Modifier
                    .testTag("music_alarm_exact_perm_skip_link")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onSkip)
                    .padding(vertical = 8.dp),
                currentTheme().colors.textPrimary,
            )
        }
    }

    /* ─────── kind 4 — Full-screen intent permission ──────────────
     * Same layout as the autostart sheet, blue-tinted header. ── */
    @Composable
    private fun buildFullScreenIntentSheet() {
        // The full-screen intent builder is laid out and wired the same as the autostart sheet.
        // Only its strings, tags and first header gradient colour differ.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(currentTheme().colors.surface, RectangleShape)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFFE3F2FD), Color(0xFFFFFEFD))))
                    .padding(horizontal = 10.dp, vertical = 24.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        StyledText(
                            stringResource(Res.string.alarm_fullscreen_perm_title),
                            null,
                            { it.title },
                            Modifier.fillMaxWidth()
                                .testTag("music_full_screen_intent_permission_bottom_sheet_alarm_fullscreen_perm_title"),
                            currentTheme().colors.textPrimary,
                            TextAlign.Center,
                        )
                        StyledText(
                            stringResource(Res.string.alarm_fullscreen_perm_body),
                            null,
                            { it.body },
                            Modifier.testTag(
                                "music_full_screen_intent_permission_bottom_sheet_alarm_fullscreen_perm_body"
                            ),
                            currentTheme().colors.textSecondary,
                            TextAlign.Center,
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth(0.85f)) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(2.dp, currentTheme().colors.accent, RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .background(currentTheme().colors.surface, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label beside the switch uses the full-screen illustration
                                // string; the test tag is split across lines only for its length.
                                StyledText(
                                    stringResource(Res.string.alarm_perm_illustration_fullscreen),
                                    null,
                                    { it.label },
                                    Modifier.testTag(
                                        "music_full_screen_intent_permission_bottom_sheet_alarm_perm_illustration_fullscreen"
                                    ),
                                    Color.Black.copy(alpha = 0.55f),
                                )
                                Switch(
                                    checked = true,
                                    onCheckedChange = null,
                                    modifier = Modifier.testTag(
                                        "music_full_screen_intent_permission_bottom_sheet_switch"
                                    ),
                                    enabled = false,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = currentTheme().colors.surface,
                                        checkedTrackColor = Color(0xFF2A9D4A),
                                    ),
                                )
                            }
                        }
                        Icon(
                            HandToggleIcon,
                            null,
                            Modifier
                                .size(52.dp)
                                .align(Alignment.CenterEnd)
                                .offset(12.dp, 12.dp)
                                .testTag("music_full_screen_intent_permission_bottom_sheet_ic_hand_toggle"),
                            Color.Unspecified,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The allow button calls onDismiss, matching kinds 1 to 3.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFF75E22), Color(0xFFE8500F))))
                    .testTag("music_alarm_fullscreen_perm_cta_allow")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                StyledText(
                    stringResource(Res.string.alarm_fullscreen_perm_cta),
                    null,
                    { it.button },
                    Modifier.testTag("music_full_screen_intent_permission_bottom_sheet_alarm_fullscreen_perm_cta"),
                    currentTheme().colors.surface,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Skip calls onSkip, making the sheet either confirmed through onDismiss or skipped
            // through onSkip.
            StyledText(
                stringResource(Res.string.alarm_fullscreen_perm_skip),
                null,
                { it.link },
                Modifier
                    .testTag("music_alarm_fullscreen_perm_skip_link")
                    .clickableItem(remember { MutableInteractionSource() }, onClick = onSkip)
                    .padding(vertical = 8.dp),
                currentTheme().colors.textPrimary,
            )
        }
    }

    /* ─────── kind 5 — Ringtone permission ────────────────────────
     * The allow CTA calls both callbacks; a disclaimer replaces the
     * skip link. ── */
    @Composable
    private fun buildRingtoneSheet() {
        // The ringtone builder reuses the permission layout with its own header tint. It differs
        // at the bottom: the allow button fires both callbacks, and a passive disclaimer takes the
        // place of the skip link.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(currentTheme().colors.surface, RectangleShape)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFFFFEFDB), Color(0xFFFFFEFD))))
                    .padding(horizontal = 10.dp, vertical = 24.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        StyledText(
                            stringResource(Res.string.ringtone_perm_title),
                            null,
                            { it.title },
                            Modifier.fillMaxWidth()
                                .testTag("music_ringtone_permission_bottom_sheet_ringtone_perm_title"),
                            currentTheme().colors.textPrimary,
                            TextAlign.Center,
                        )
                        StyledText(
                            stringResource(Res.string.ringtone_perm_body),
                            null,
                            { it.body },
                            Modifier.testTag("music_ringtone_permission_bottom_sheet_ringtone_perm_body"),
                            currentTheme().colors.textSecondary,
                            TextAlign.Center,
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth(0.85f)) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(2.dp, currentTheme().colors.accent, RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .background(currentTheme().colors.surface, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The illustration label comes from
                                // music_player_allow_modify_settings rather than a ringtone_perm
                                // string.
                                StyledText(
                                    stringResource(Res.string.music_player_allow_modify_settings),
                                    null,
                                    { it.label },
                                    Modifier.testTag(
                                        "music_ringtone_permission_bottom_sheet_music_player_allow_modify_settings"
                                    ),
                                    Color.Black.copy(alpha = 0.55f),
                                )
                                Switch(
                                    checked = true,
                                    onCheckedChange = null,
                                    modifier = Modifier.testTag("music_ringtone_permission_bottom_sheet_switch"),
                                    enabled = false,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = currentTheme().colors.surface,
                                        checkedTrackColor = Color(0xFF2A9D4A),
                                    ),
                                )
                            }
                        }
                        Icon(
                            HandToggleIcon,
                            null,
                            Modifier
                                .size(52.dp)
                                .align(Alignment.CenterEnd)
                                .offset(12.dp, 12.dp)
                                .testTag("music_ringtone_permission_bottom_sheet_ic_hand_toggle"),
                            Color.Unspecified,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The click runs onDismiss first and then onSkip, in that order, on every tap. If
            // onDismiss throws, onSkip is not reached. This is the only element in the file that
            // calls both callbacks.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFF75E22), Color(0xFFE8500F))))
                    .testTag("music_ringtone_permission_cta_allow")
                    .clickableItem(
                        remember { MutableInteractionSource() },
                        onClick = {
                            onDismiss()
                            onSkip()
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                StyledText(
                    stringResource(Res.string.ringtone_perm_cta),
                    null,
                    { it.button },
                    Modifier.testTag("music_ringtone_permission_bottom_sheet_ringtone_perm_cta"),
                    currentTheme().colors.surface,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The disclaimer is caption-styled, textTertiary and centred, with no click handler.
            // Nothing in this sheet calls onSkip on its own.
            StyledText(
                stringResource(Res.string.ringtone_perm_disclaimer),
                null,
                { it.caption },
                Modifier.testTag("music_ringtone_permission_bottom_sheet_ringtone_perm_disclaimer"),
                currentTheme().colors.textTertiary,
                TextAlign.Center,
            )
        }
    }

}
