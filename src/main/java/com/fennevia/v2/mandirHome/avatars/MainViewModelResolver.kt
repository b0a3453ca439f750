/*
 * Obtains MainViewModel through Koin's getViewModel on the given ViewModelStoreOwner, so the
 * instance lives in that owner's store and is reused while the owner lives.
 */
package com.fennevia.v2.mandirHome.avatars

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelResolver(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // A null qualifier or null parameters select the default definition with no parameters.
        return owner.getViewModel(
            qualifier,
            MainViewModel::class,
            parameters
        )
    }
}
