/*
 * Applies value as the view model's filter, then passes the same value on to callback.
 */
package app.lanvomex

import app.calendar2.CalendarViewModel

class SelectAndNotifyHandler(
    val viewModel: CalendarViewModel,
    val callback: Function1<String, Unit>,
    val caseIndex: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.applyFilter(value)
        this.callback.invoke(value)
    }
}
