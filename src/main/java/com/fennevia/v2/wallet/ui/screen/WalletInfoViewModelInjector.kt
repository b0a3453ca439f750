/*
 * Lazily looks up a WalletInfoViewModel by class and optional qualifier, through the object that
 * i_2.B returns for the callbacks.
 */
package com.fennevia.v2.wallet.ui.screen

import android.content.ComponentCallbacks
import com.fennevia.v2.wallet.ui.viewmodel.WalletInfoViewModel
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class WalletInfoViewModelInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder?)?) :
    () -> Any? {
        /**
         * The result is Any?, so callers cast it; the parameters producer reaches the lookup
         * unchanged.
         */
        override operator fun invoke(): Any? {
            return i_2.B(callbacks).a(parameters, WalletInfoViewModel::class, qualifier)
        }
    }
