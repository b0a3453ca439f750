/*
 * Wraps a fragment, an optional qualifier and an optional parameters function in a zero-argument
 * function that obtains the shared MainViewModel through SharedViewModelFactory. The stored values
 * are forwarded unchanged on every call, and Lambda(0) marks the arity as zero.
 */
package com.fennevia.v2.mandirHome.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.main.MainViewModel
import kotlin.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda
import l10.SharedViewModelFactory
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to sharedViewModel<MainViewModel>() in MainMandirFragment.kt
class MainMandirFragmentSharedViewModel(
    fragment: Fragment,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<ViewModel>(0),
    ZeroArgFunction<ViewModel> {
    private val fragment: Fragment = fragment
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * The requested class is always MainViewModel, but the return type is only ViewModel, so
     * callers must cast.
     */
    override fun invoke(): ViewModel {
        return SharedViewModelFactory.getSharedViewModel(fragment, qualifier, (MainViewModel::class), parameters)
    }
}
