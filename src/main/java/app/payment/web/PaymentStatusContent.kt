/*
 * Draws the payment result screen for a load status inside animated content: a place-order failure
 * screen, a success screen with a cancel popup, or a payment failure screen. The success and
 * payment-failure branches run onCancel when first composed, and the retry, back and dismiss
 * callbacks pass straight through to the screens. enabledState is shared: the success screen reads
 * its value while the popup gets the state object itself.
 */
package app.payment.web

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.payment.PlaceOrderFailedScreen
import app.payment.PlaceOrderResponse
import app.payment2.PaymentFlowBase
import app.payment2.PaymentSuccess
import app.work2.CancelPopupContent
import checkout.paymentSuccessContent
import functions.AnimatedPaymentContent
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.PaymentFailedScreen

class PaymentStatusContent(
   private val launchState: PlaceOrderResponse?,
    private val onRetry: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val uiState: PaymentFlowBase,
    private val onDismiss: Function0<Unit>,
    private val scope: CoroutineScope,
    private val onUrlChange: Function1<String?, Unit>,
    private val onLaunch: Function2<CoroutineScope, PaymentFlowBase, Unit>,
    private val onBack: Function0<Unit>,
    private val enabledState: MutableState<Boolean>
) : AnimatedPaymentContent {
    @Composable
    override operator fun invoke(contentScope: AnimatedContentScope, currentStatus: LoadStatus) {
        // One screen per load status, picked by its position in the enum
        when (currentStatus.ordinal) {
            0 -> PlaceOrderFailedScreen(launchState?.orderInfo, onRetry, null)
            1 -> {
                // Keyed on Unit, so onCancel runs once each time this branch enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) { onCancel() }
                val paymentUrl = (uiState as? PaymentSuccess)?.paymentUrl
                // With no order response the amount is an empty string.
                val amountText = launchState?.let { it.amount.toString() } ?: ""
                paymentSuccessContent(
                    launchState?.paymentInfo,
                    amountText,
                    remember(onDismiss, paymentUrl, launchState, scope, onUrlChange, onLaunch) {
                        // The popup is rebuilt only when a remember key changes; enabledState is
                        // not a key, so the same MutableState object stays in use.
                        CancelPopupContent(onDismiss, paymentUrl, launchState, scope, enabledState, onUrlChange, onLaunch)
                    },
                    null,
                    enabledState.value
                )
            }
            2 -> {
                LaunchedEffect(Unit) { onCancel() }
                PaymentFailedScreen(launchState?.failureInfo, onBack, onRetry, null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
