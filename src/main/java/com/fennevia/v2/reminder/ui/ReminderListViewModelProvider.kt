/*
 * Supplies a ReminderListViewModel on demand: calling the provider passes its owner, optional a_2
 * qualifier, the ReminderListViewModel class and optional parameters to b_2.a and returns the
 * result.
 */
package com.fennevia.v2.reminder.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.reminder.viewmodel.ReminderListViewModel
import l10.b_2
import org.koin.core.qualifier.Qualifier as a_2

class ReminderListViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: a_2?, private val parameters: Function0<*>?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return b_2.a(owner, qualifier, ReminderListViewModel::class, parameters)
    }
}
