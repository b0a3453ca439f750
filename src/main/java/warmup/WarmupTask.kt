package warmup

import android.content.Context
import com.fennevia.features.payment.PaymentManager
import com.razorpay.Checkout

/**
 * Posted once by PaymentManager.checkLowRamDevice on devices that are not low on RAM: preloads the
 * Razorpay checkout resources so the first payment does not wait for them.
 */
class WarmupTask(private val context: Context, private val paymentManager: PaymentManager) : Runnable {
    override fun run() {
        Checkout.preload(context)
    }
}
