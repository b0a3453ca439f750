/*
 * Supplies the base fragment with a binding inflated from the payment initial screen layout,
 * without attaching it to the container at inflation time; it adds no other behaviour.
 */
package com.fennevia.v2.payment.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennevia.v2.common.fragments.BaseFragment
import databinding.PaymentInitialScreenBinding

class PaymentInitialLoadingFragment :
    BaseFragment<PaymentInitialScreenBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PaymentInitialScreenBinding {
        return PaymentInitialScreenBinding.inflate(inflater, container, false)
    }
}
