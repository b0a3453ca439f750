/*
 * Holds the binding of an empty calendar row; setData binds nothing.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.CalendarEmptyBinding

class CalendarEmptyViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val binding: CalendarEmptyBinding = CalendarEmptyBinding.bind(itemView)

    fun setData() {

    }
}
