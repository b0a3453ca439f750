/*
 * Supplies the MainViewModel held in the host activity's scope, packaged as a function value so it
 * can be handed to lazy or called directly.
 */
package com.fennevia.v2.calendar

import androidx.fragment.app.Fragment
import com.fennevia.v2.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        // Fragments of one activity share this instance, so it can carry state between them, and
        // it must only be called while the fragment is attached.
        return fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = MainViewModel::class,
            parameters = parameters
        )
    }
}
