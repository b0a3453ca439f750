package status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.PlaceOrderResponse
import app.payment2.DirectSuccess
import app.payment2.Error
import app.payment2.PaymentFailed
import app.payment2.PaymentFlowBase
import app.payment2.PaymentSuccess

/**
 * The payment's progress once the order is placed: a loader while the gateway or the backend
 * works, the failure with a retry, and on success the order id handed to [onSuccess] (once per
 * state). Only the backend's answer counts as paid; a payment it never confirms stays in progress.
 */
@Composable
fun PaymentStatusScreen(
    state: PaymentFlowBase?,
    details: PlaceOrderResponse?,
    onSuccess: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BackHandler(onBack = onBack)
    val paidOrderId = when (state) {
        is PaymentSuccess -> state.response.orderId
        is DirectSuccess -> state.response.orderId
        else -> null
    }
    if (paidOrderId != null) {
        LaunchedEffect(state) { onSuccess(paidOrderId) }
    }
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp).testTag("payment_status"),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val failure = when (state) {
            is PaymentFailed -> state.reason
            is Error -> state.message
            else -> null
        }
        if (failure == null) {
            CircularProgressIndicator(Modifier.testTag("payment_status_progress"))
            details?.orderId?.let { Text("Order $it", textAlign = TextAlign.Center) }
        } else {
            Text(failure, Modifier.testTag("payment_status_failed"), textAlign = TextAlign.Center)
            Button(onClick = onRetry, modifier = Modifier.testTag("payment_status_retry")) { Text("Retry") }
            TextButton(onClick = onClose) { Text("Go back") }
        }
    }
}
