/*
 * Two composable extensions on ColumnScope build bottom-sheet bodies, one for choosing how to
 * supply a location and one for showing a promotional detail. The location picker draws a fixed
 * header and two selectable items. Those items report clicks to LocationPickerViewModel and, for
 * the allow option, write to two MutableState flags owned by the caller, which is how the sheet
 * asks to be dismissed and to start a permission request. The promotional sheet puts a close
 * button above a rounded, scrollable panel and renders each optional field of
 * MandirPromotionalDetail only when it is non-null.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import audio.mutedIcon
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.navigation2.CtaComponent
import icons.closeIcon
import images.RemoteImage
import app.theme.LocalAppTheme
import modifiers.noRippleClickable
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import profile.BulletText
import promotions.MandirPromotionalDetail
import promotions.MuteButton
import promotions.PromoDetailColors
import app.strings.Res
import app.strings.allow_location
import app.strings.allow_location_granted
import app.strings.close
import app.strings.delete_account
import app.strings.delete_account_agree
import app.strings.delete_account_confirm
import app.strings.delete_account_info_first
import app.strings.delete_account_info_second
import app.strings.delete_account_title
import app.strings.enter_location_manually
import app.strings.keep_account
import app.strings.location_map
import app.strings.mute
import app.strings.panchang_location_subtitle
import app.strings.panchang_location_title
import app.strings.unmute
import testing.imageTestTag
import theme.SecondaryTextGray
import text.AppText
import ui.unmutedIcon

/**
 * Test tag on the picker's root Column, so UI tests can find the whole sheet.
 */
internal const val LocationPickerBottomSheetContentTag = "lanvomex_location_picker_sheet"

/**
 * Shared inset for the picker's horizontal and top padding; the bottom padding uses its own 24.dp
 * instead.
 */
internal val BottomSheetPadding: Dp = 16.dp

/**
 * Location picker bottom sheet content
 */
@Composable
fun ColumnScope.LocationPickerBottomSheetContent(
    isLocationPermissionGranted: Boolean,
    viewModel: LocationPickerViewModel,
    onEnterManuallyClick: () -> Unit,
    showSheetState: MutableState<Boolean>,
    requestPermissionState: MutableState<Boolean>,
) {
    // Root column that centres every child horizontally, so the image, texts and items line up on
    // the sheet's middle axis.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BottomSheetPadding)
            .padding(top = BottomSheetPadding, bottom = 24.dp)
            .testTag(LocationPickerBottomSheetContentTag),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The map image has a null content description, so accessibility services treat it as
        // decorative and skip it.
        Image(
            painter = painterResource(Res.drawable.location_map),
            contentDescription = null,
            modifier = imageTestTag(
                8,
                Modifier.size(88.dp),
                "lanvomex_location_picker_bottom_sheet_location_map_image"
            )
        )
        Spacer(modifier = Modifier.height(28.dp))
        // Title
        AppText(
            text = stringResource(Res.string.panchang_location_title),
            style = { it.titleLarge },
            modifier = Modifier.testTag("lanvomex_location_picker_bottom_sheet_lanvomex_location_title"),
            color = LocationPickerTitleColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Subtitle
        AppText(
            text = stringResource(Res.string.panchang_location_subtitle),
            style = { it.bodyMedium },
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .fillMaxWidth()
                .testTag("lanvomex_location_picker_bottom_sheet_lanvomex_location_subtitle"),
            color = SecondaryTextGray,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Location options
        val allowMessage = if (isLocationPermissionGranted) {
            stringResource(Res.string.allow_location_granted)
        } else {
            stringResource(Res.string.allow_location)
        }
        // The label depends on permission state: allow_location_granted when permission is already
        // granted, otherwise allow_location. On click, the view model is told first, then
        // showSheetState is set false and requestPermissionState true. Both states belong to the
        // caller, so these writes are the only way this item closes the sheet and asks for a
        // permission request.
        SelectableLocationItem(
            text = allowMessage,
            isToSelect = true,
            isPermissionGranted = isLocationPermissionGranted,
            onItemClick = {
                viewModel.onAllowLocationClick()
                showSheetState.value = false
                requestPermissionState.value = true
            },
            modifier = Modifier.testTag("lanvomex_location_picker_allow_button")
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The manual option notifies the view model and then the caller's callback. Unlike the
        // allow item, it never writes showSheetState, so the sheet stays open unless
        // onEnterManuallyClick closes it.
        SelectableLocationItem(
            text = stringResource(Res.string.enter_location_manually),
            isToSelect = false,
            isPermissionGranted = isLocationPermissionGranted,
            onItemClick = {
                viewModel.onEnterManuallyClick()
                onEnterManuallyClick()
            },
            modifier = Modifier.testTag("lanvomex_location_picker_enter_manually_button")
        )
    }
}

/**
 * Mandir promotional detail bottom sheet content
 */
@Composable
fun ColumnScope.MandirPromotionalDetailSheetContent(
    onClose: () -> Unit,
    detail: MandirPromotionalDetail,
    isMuted: Boolean,
    onMuteClick: () -> Unit,
    onCtaClick: (CtaComponent) -> Unit,
) {
    // Close button aligned to the end, above the sheet
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End
    ) {
        // A 32.dp circular close target sits at the end of a full-width column, above the sheet
        // panel rather than inside it. It uses noRippleClickable, so a press shows no ripple, and
        // each press calls onClose.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(LocalAppTheme.current.colors.surfaceVariant)
                .noRippleClickable(onClick = { onClose() })
                .testTag("mandir_promotional_detail_close_button"),
            contentAlignment = Alignment.Center
        ) {
            // The icon carries the close string as its content description, so screen readers
            // announce the button even though it shows no text.
            Icon(
                imageVector = closeIcon(),
                contentDescription = stringResource(Res.string.close),
                modifier = Modifier
                    .size(18.dp)
                    .testTag("mandir_promotional_detail_sheet_ic_close"),
                tint = LocalAppTheme.current.colors.iconPrimary
            )
        }
    }
    // The background is painted with the top-rounded shape and then clipped to the same shape, so
    // scrolled content cannot paint past the 20.dp corners. verticalScroll comes before padding,
    // so the padding belongs to the scrolling content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("mandir_promotional_detail_sheet")
            .background(
                PromoDetailColors.SheetBackground,
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 24.dp)
    ) {
        // SpaceBetween puts the tag at the start and the mute button at the end. If only one of
        // them is present, that child sits at the start, because SpaceBetween places a single
        // child there.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The property is copied into a local val so Kotlin can smart-cast it to non-null
            // inside the if. The description, highlight, subtitle and cta blocks below use the
            // same pattern.
            val tag = detail.tag
            if (tag != null) {
                // The shadow modifier comes before the background, so the shadow is drawn beneath
                // the pill in the same 8.dp shape. Its colour 0x40000000 is black at 64/255, about
                // 25% alpha.
                Box(
                    modifier = Modifier
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(8.dp),
                            ambientColor = Color(0x40000000),
                            spotColor = Color(0x40000000)
                        )
                        .background(PromoDetailColors.TagBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    AppText(
                        text = tag.text,
                        style = { it.labelSmall },
                        modifier = Modifier.testTag("mandir_promotional_detail_sheet_tag"),
                        color = PromoDetailColors.TagText
                    )
                }
            }
            // Mute toggle is only shown when the detail has audio
            if (detail.audioUrl != null) {
                // The label names the action a click will take, not the current state: while muted
                // it reads unmute, and otherwise it reads mute. The icon follows isMuted in the
                // same way.
                val muteText = if (isMuted) {
                    stringResource(Res.string.unmute)
                } else {
                    stringResource(Res.string.mute)
                }
                // The arguments are positional, so their order must match MuteButton's parameters:
                // label, icon, click handler, variant, then modifier.
                MuteButton(
                    muteText,
                    if (isMuted) mutedIcon() else unmutedIcon(),
                    onMuteClick,
                    ButtonVariant.SecondaryOutline,
                    Modifier.testTag("mandir_promotional_detail_mute_button")
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The title is capped at a fixed 330.dp width rather than filling the row, so long titles
        // wrap at that width even on wider screens.
        AppText(
            text = detail.title,
            style = { it.titleLarge },
            modifier = Modifier
                .width(330.dp)
                .testTag("mandir_promotional_detail_sheet_title"),
            color = PromoDetailColors.Title
        )
        // This spacer is added whether or not a description exists. With no description, the title
        // and the highlight are separated by 8 + 8 = 16.dp.
        Spacer(modifier = Modifier.height(8.dp))
        val description = detail.description
        if (description != null) {
            // The description appears only when detail.description is non-null, and it uses the
            // same 330.dp width as the title.
            AppText(
                text = description,
                style = { it.bodyMedium },
                modifier = Modifier
                    .width(330.dp)
                    .testTag("mandir_promotional_detail_sheet_description"),
                color = PromoDetailColors.Description
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The highlight row uses RoundedCornerShape(100.dp). That radius is larger than half of a
        // row about 20–30.dp tall, so both ends are fully rounded into a pill.
        val highlight = detail.highlight
        if (highlight != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PromoDetailColors.HighlightBackground, RoundedCornerShape(100.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon = highlight.icon
                if (icon != null) {
                    // The remote icon is drawn only when the highlight has one, at 20.dp, with a
                    // null content description. Without it, the text starts at the row's left
                    // padding.
                    RemoteImage(
                        icon.url,
                        null,
                        Modifier
                            .size(20.dp)
                            .testTag("mandir_promotional_detail_sheet_image")
                    )
                }
                AppText(
                    text = highlight.text,
                    style = { it.labelMedium },
                    modifier = Modifier.testTag("mandir_promotional_detail_sheet_highlight"),
                    color = PromoDetailColors.HighlightText
                )
            }
        }
        // Like the spacers above, this gap is kept even when the subtitle below is absent, so the
        // vertical rhythm stays the same.
        Spacer(modifier = Modifier.height(12.dp))
        val subtitle = detail.subtitle
        if (subtitle != null) {
            // The subtitle is optional and, like the title and description, is capped at 330.dp.
            AppText(
                text = subtitle,
                style = { it.bodySmall },
                modifier = Modifier
                    .width(330.dp)
                    .testTag("mandir_promotional_detail_sheet_subtitle"),
                color = PromoDetailColors.Subtitle
            )
        }
        // This gap separates the text block from the call-to-action button, or from the panel's
        // 24.dp bottom padding when there is no CTA.
        Spacer(modifier = Modifier.height(16.dp))
        val cta = detail.cta
        if (cta != null) {
            // This call is made only when detail.cta is non-null. A null cta.text is passed as an
            // empty string, and the click lambda captures the same cta object and hands it to
            // onCtaClick. The modifier makes the control span the full width, and the other
            // arguments are Primary, XL_56 and TextOnly from the app's button types.
            org.slf4j.helpers.q_2.h(
                cta.text ?: "",
                { onCtaClick(cta) },
                Modifier
                    .fillMaxWidth()
                    .testTag("mandir_promotional_detail_cta"),
                ButtonVariant.Primary,
                ButtonSizeDp.XL_56,
                ButtonContent.TextOnly
            )
        }
    }
}
