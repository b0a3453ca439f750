/*
 * Supplies a MainMandirViewModel on demand as a zero-argument function object. Each call asks Koin
 * for the view model tied to storeOwner's ViewModelStore, passing the qualifier and the parameters
 * block through; either may be null.
 */
package com.fennevia.v2.mandirHome.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainMandirViewModelProvider(
   private val storeOwner: ViewModelStoreOwner,
   private val qualifier: Qualifier?,
   private val parameters: ParametersDefinition?
   ) : Lambda<ViewModel>(0), () -> ViewModel {
   override fun invoke(): MainMandirViewModel {
    return storeOwner.getViewModel(qualifier, MainMandirViewModel::class, parameters)
   }
}
