/*
 * Renders a dismissible offer card for one puja cart item: a weighted column holds the puja name
 * and an optional package and price line, followed by the booking button and a close icon. The
 * composable keeps no state and only forwards taps to [onBuy] and [onDismiss], so whether the card
 * goes away after either action is up to the caller. Test tags on the card, the button and the
 * close icon let UI tests find each part.
 */
package design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lastviewed.PujaCartItem
import app.theme.LocalAppTheme
import app.ui.button.AppButton
import app.strings.Res
import app.strings.close
import app.ui.button.ButtonSizeDp
import com.fennevia.R
import text.AppText

/**
 * A card at the bottom of the puja home offering the cart's [product]: its puja and package names and price,
 * a button to book it ([onBuy]) and a close button ([onDismiss]).
 */
@Composable
fun ProductOfferBanner(
    product: PujaCartItem,
    onBuy: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppTheme.current.colors
    // Modifier order matters: the first padding is the margin, shadow and background then draw the
    // rounded white card inside it, and the second padding insets the content on start, top and
    // bottom only, with no end inset, so the close button sits at the card's edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp)
            .shadow(6.dp, RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(start = 12.dp, top = 8.dp, bottom = 8.dp)
            .testTag("product_offer_banner"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the texts only the width the button and close icon leave, and maxLines 1
        // keeps a long name on one line instead of pushing the actions off the card.
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = product.pujaName, style = { it.titleSmall }, maxLines = 1)
            // Blank parts are dropped before joining, so package "Gold" with a blank price gives
            // "Gold", and both present give "Gold · 501".
            val detail = listOf(product.packageName, product.price).filter { it.isNotBlank() }.joinToString(" · ")
            // When both parts are blank the second line is left out and the card shows the name
            // alone.
            if (detail.isNotEmpty()) {
                AppText(text = detail, style = { it.bodySmall }, color = colors.textSecondary, maxLines = 1)
            }
        }
        Spacer(Modifier.width(8.dp))
        AppButton(
            text = stringResource(R.string.book_pooja),
            onClick = onBuy,
            modifier = Modifier.testTag("product_offer_banner_buy"),
            size = ButtonSizeDp.XS_24,
        )
        IconButton(onClick = onDismiss, modifier = Modifier.testTag("product_offer_banner_close")) {
            // The label comes from the multiplatform Res strings, while the button uses Android R;
            // the qualified call is needed because the imported stringResource is the androidx
            // one.
            Icon(Icons.Filled.Close, contentDescription = org.jetbrains.compose.resources.stringResource(Res.string.close), modifier = Modifier.size(20.dp))
        }
    }
}
