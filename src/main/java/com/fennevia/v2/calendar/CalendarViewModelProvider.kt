/*
 * Supplies the CalendarViewModel held in the host activity's scope, packaged as a function value
 * so it can be handed to lazy or called directly.
 */
package com.fennevia.v2.calendar

import androidx.fragment.app.Fragment
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CalendarViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CalendarViewModel {
    override fun invoke(): CalendarViewModel {
        // Because the view model lives in the activity's store, every fragment in that activity
        // gets the same instance, so this must only be called while the fragment is attached.
        return fragment.getSharedViewModel(
            qualifier = qualifier, clazz = CalendarViewModel::class,
            parameters = parameters)
    }
}
