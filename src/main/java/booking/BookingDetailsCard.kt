/*
 * Draws a white card with rounded corners and a thin border, holding up to two label and value
 * rows: amount paid, then booking id. Each row is shown only when its value isn't blank. DetailRow
 * lays out one such row. loadBookingSuccessAnimation reads an animation file from Compose
 * resources and turns any exception from the read into null.
 */
package booking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.theme.LocalAppTheme
import org.jetbrains.compose.resources.ExperimentalResourceApi
import text.AppText

/**
 * The booking-success screen's card: the amount paid and the booking id, one row each. A blank
 * value leaves its row out.
 */
@Composable
fun BookingDetailsCard(price: String, bookingId: String, modifier: Modifier = Modifier) {
    val colors = LocalAppTheme.current.colors
    // Padding comes after border and background in the chain, so both cover the padded area and
    // the 16dp inset sits inside them.
    Column(
        modifier = modifier
            .border(1.dp, colors.textSecondary.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(16.dp)
            .testTag("puja_booking_details_card"),
    ) {
        if (price.isNotBlank()) {
            DetailRow("Amount Paid", price, "puja_booking_details_card_price")
        }
        // Example: a price with a blank booking id gives one row and no gap; both non-blank give
        // row, 12dp gap, row; both blank leave the card empty apart from its padding.
        if (price.isNotBlank() && bookingId.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
        }
        if (bookingId.isNotBlank()) {
            DetailRow("Booking ID", bookingId, "puja_booking_details_card_booking_id")
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String, tag: String) {
    val colors = LocalAppTheme.current.colors
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the value doesn't use, which pushes the value
        // to the row's right end.
        AppText(text = label, style = { it.bodyMedium }, modifier = Modifier.weight(1f), color = colors.textSecondary)
        // Each row gets its own tag so a test can find the price and the booking id separately.
        AppText(text = value, style = { it.titleSmall }, modifier = Modifier.testTag(tag), color = colors.textPrimary)
    }
}

/**
 * Reads the booking-success Lottie animation from the app's Compose resources; null when it can't
 * be read (the screen then keeps the animation's space empty).
 */
@OptIn(ExperimentalResourceApi::class)
suspend fun loadBookingSuccessAnimation(): ByteArray? =
    runCatching { Res.readBytes("files/booking_success.json") }.getOrNull()
