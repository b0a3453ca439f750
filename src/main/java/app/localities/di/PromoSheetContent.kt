/*
 * Lays out the promotion's detail sheet as one column: a header row with the title and a close
 * text, then the optional subtitle and description, a mute toggle and the CTA. The composable
 * holds no state. The mute flag and every action come from the caller, so toggling only changes
 * the label after the caller passes a new isMuted.
 */
package app.localities.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.mandir2.PromotionalAvatarDetails
import app.mandir2.promoAccentColor
import app.mandir2.promoBgColor
import app.mandir2.promoSubtitleColor
import app.mandir2.promoTitleColor

/**
 * The promotional detail sheet's content: close, the promotion's title, subtitle and description,
 * a mute switch when it has a sound, and its CTA ([onCtaClick] with the CTA's link).
 */
@Composable
fun SheetContent(
    onDismiss: () -> Unit,
    promo: PromotionalAvatarDetails,
    isMuted: Boolean,
    onMuteToggle: () -> Unit,
    onCtaClick: (String) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().background(promoBgColor, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).padding(20.dp)
            .testTag("mandir_promotional_detail_sheet_content"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // SpaceBetween keeps the title at the start and pushes the close text to the far end.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text(promo.title, color = promoTitleColor)
            Text("X", Modifier.clickable(onClick = onDismiss).testTag("mandir_promotional_detail_sheet_ic_close"))
        }
        // A null subtitle or description adds no child, so the 8dp gaps appear only between parts
        // that are shown.
        promo.subtitle?.let { Text(it, color = promoSubtitleColor) }
        promo.description?.let { Text(it, color = promoSubtitleColor) }
        // The label names the action a tap performs: when muted it reads "Unmute".
        if (promo.audioAttachment != null) {
            Text(if (isMuted) "Unmute" else "Mute", Modifier.clickable(onClick = onMuteToggle).testTag("mandir_promotional_detail_sheet_mute"))
        }
        // A CTA with null text still renders as an empty, clickable text. A null deeplink reaches
        // onCtaClick as an empty string.
        promo.cta?.let { cta ->
            Text(
                cta.text.orEmpty(),
                Modifier.clickable { onCtaClick(cta.deeplink.orEmpty()) }.testTag("mandir_promotional_detail_sheet_cta"),
                color = promoAccentColor,
            )
        }
    }
}
