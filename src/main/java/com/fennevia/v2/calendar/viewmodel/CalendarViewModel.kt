/*
 * Holds a set of MutableLiveData channels that screens post to and observe: location, date and
 * month changes, a list of dates, radio taps, the monthly CTA and share taps. It also offers three
 * loaders that pass a query map straight to CalendarRepository.
 */
package com.fennevia.v2.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.calendar.daily.model.DailyCalendarResponse
import com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse
import com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse
import com.fennevia.v2.calendar.repo.CalendarRepository
import com.fennevia.v2.locationservice.model.Locality
import network.Resource
import java.util.HashMap

class CalendarViewModel(private val calendarRepository: CalendarRepository) : ViewModel() {

    val locationChangeListener = MutableLiveData<Locality>()
    val dateChangeListener = MutableLiveData<String>()
    val monthChangeListener = MutableLiveData<String>()
    val dateObserver = MutableLiveData<List<String>>()
    val radioClickListener = MutableLiveData<String>()
    val monthlyCtaClickListener = MutableLiveData<String>()
    val whatsappShareClickListener = MutableLiveData<String>()

    /**
     * Each loader does no caching or mapping. It returns whatever LiveData the repository builds
     * for the given map, with success or failure carried inside Resource.
     */
    fun loadDailyCalendar(map: HashMap<String, String>): LiveData<Resource<DailyCalendarResponse>> = this.calendarRepository.loadDailyCalendar(map)

    fun loadMiniCalendar(map: HashMap<String, String>): LiveData<Resource<MiniCalendarResponse>> = this.calendarRepository.loadMiniCalendar(map)

    fun loadMonthlyCalendar(map: HashMap<String, String>): LiveData<Resource<MonthlyCalendarResponse>> = this.calendarRepository.loadMonthlyCalendar(map)
}
