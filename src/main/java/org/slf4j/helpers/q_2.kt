package org.slf4j.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant

/** The design kit's button under the name its decompiled callers use: [AppButton]. */
object q_2 {
    @Composable
    fun h(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        variant: ButtonVariant = ButtonVariant.Primary,
        size: ButtonSizeDp = ButtonSizeDp.LG_48,
        content: ButtonContent = ButtonContent.TextOnly,
        icon: ImageVector? = null,
        iconUrl: String? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
    ) = AppButton(text, onClick, modifier, variant, size, content, icon, iconUrl, enabled, loading)

    /** The month screen's day share card (app/calendar3/LanvomexMonthScreenKt.kt): its title, image and tags. */
    fun Q(title: String, image: String, tags: List<String>) = panchangshare.ShareCard(title, image, tags)
}
