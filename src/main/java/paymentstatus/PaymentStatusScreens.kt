/*
 * Draws the screen shown once a puja payment has ended. The type of the flow state picks a success
 * view or a failure view. The composable keeps no state of its own: navigation, closing, dismissal
 * and retry are callbacks that it only calls on a tap. The placed order, when present, gives the
 * booking number on success and is handed back to onPaymentAction on retry.
 */
package paymentstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.PlaceOrderResponse
import app.payment2.DirectSuccess
import app.payment2.Error
import app.payment2.LiveSlotIneligible
import app.payment2.PaymentFailed
import app.payment2.PaymentFlowBase
import app.payment2.PaymentSuccess

/**
 * The puja payment page's status page, once the payment ended: a paid order (its booking, View
 * details, and its link or booking history), or the failure's reason with a retry on the same
 * placed order (an ineligible live slot can't be retried) and a way back.
 */
@Composable
fun paymentStatusContent(
    flowState: PaymentFlowBase?,
    order: PlaceOrderResponse?,
    onNavigate: (String?) -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onPaymentAction: (PlaceOrderResponse) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp)
            .testTag("puja_payment_gateway_screen_status"),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only these two success types get the success view; any other state, including a null
        // flowState, falls to the failure view below.
        if (flowState is PaymentSuccess || flowState is DirectSuccess) {
            Text("Payment successful", Modifier.testTag("puja_payment_gateway_success"), textAlign = TextAlign.Center)
            // The booking line is left out when no order is known.
            order?.let { Text("Booking ${it.bookingId}", textAlign = TextAlign.Center) }
            TextButton(onClick = onDismiss) { Text("View details") }
            // Only PaymentSuccess carries a deeplink. A DirectSuccess, or a PaymentSuccess without
            // one, passes null to onNavigate.
            Button(onClick = { onNavigate((flowState as? PaymentSuccess)?.successDeeplink) }) { Text("My bookings") }
            TextButton(onClick = onClose) { Text("Close") }
        } else {
            // Only the three failure types supply text. Any other state, null included, gives an
            // empty string, which the next line replaces.
            val message = when (flowState) {
                is PaymentFailed -> flowState.reason
                is Error -> flowState.message
                is LiveSlotIneligible -> flowState.reason
                else -> ""
            }
            // A blank reason shows the generic text. For example, an Error whose message is ""
            // reads "Payment failed".
            Text(message.ifBlank { "Payment failed" }, Modifier.testTag("puja_payment_gateway_failed"), textAlign = TextAlign.Center)
            // Retry needs the placed order to resend. A PaymentFailed with a null order gets no
            // Retry button, and an ineligible live slot never gets one.
            if (flowState !is LiveSlotIneligible && order != null) {
                // onRetry runs first, then onPaymentAction is given the same order object, so the
                // retry reuses the placed order rather than making a new one.
                Button(
                    onClick = { onRetry(); onPaymentAction(order) },
                    modifier = Modifier.testTag("puja_payment_gateway_retry"),
                ) { Text("Retry") }
            }
            // The failure view always offers a way back, with or without Retry.
            TextButton(onClick = onBack) { Text("Go back") }
        }
    }
}
