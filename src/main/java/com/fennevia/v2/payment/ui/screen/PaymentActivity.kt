package com.fennevia.v2.payment.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The payment screen that the wallet's recharge tiles and the navagrah plans start (extras
 * place_order_body, source, plan_tenure), written from those callers: it shows the payment's
 * loading screen. No payment runs here, so the caller gets no result (unpaid).
 */
class PaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PaymentInitialLoadingFragment()).commit()
    }
}
