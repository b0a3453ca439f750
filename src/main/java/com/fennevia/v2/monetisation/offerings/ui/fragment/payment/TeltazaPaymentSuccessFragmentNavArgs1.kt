package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the arguments bundle of TeltazaPaymentSuccessFragment to its navArgs delegate
class TeltazaPaymentSuccessFragmentNavArgs1(
    private val thisNavArgs: Fragment
):Lambda<Bundle>(0),Function0<Bundle> {
    override fun invoke(): Bundle {
        // Throws on null arguments, so navArgs fails loudly instead of yielding defaults.
        return thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
