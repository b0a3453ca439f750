/*
 * Resolves MyNetworkContactsViewModel through Koin's getSharedViewModel, scoped to the host
 * activity, so fragments sharing that activity get one instance.
 */
package com.fennevia.v2.mynetwork.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.mynetwork.viewmodel.MyNetworkContactsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedMyNetworkContactsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<ViewModel>(0),
    () -> ViewModel {

    /**
     * Call only while the fragment is attached; the result is typed as ViewModel and needs a cast.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier, MyNetworkContactsViewModel::class, parameters)
}
