/*
 * Reports a finished setup change to analytics, then resets the shared setup state. Callers fill
 * calendarChange and languageChange as old/new pairs, and fill the session's mutable states,
 * before reporting. reportSetupSuccess picks a flow type, fills gaps from
 * analytics.currentSetup(), updates the setup properties and tracks a setup success event.
 * processPendingSetup consumes the session's f value once and either clears state or reports. Each
 * report ends in clearSetupState.
 */
package app.navigation

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.j1_2
import app.language.LanguageManager
import app.preferences.AppPreferences
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

internal class FestivalSetupTracker(
    private val analytics: LanvomexAnalytics,
    private val preferences: AppPreferences,
    private val languageManager: LanguageManager,
    private val scope: CoroutineScope,
    private val session: j1_2,
) {
    var calendarChange: Pair<String?, String?>? = null
    var languageChange: Pair<String?, String?>? = null

    fun reportSetupSuccess(cityName: String?, stateName: String?, localeName: String?) {
        val calChange = calendarChange
        val langChange = languageChange
        val s = session
        // Cases are checked in order: a true c flag gives "ftux" before any other case, then a
        // non-null cityName gives "change_city".
        val flowType = when {
            (s.c as MutableState<Boolean>).value -> "ftux"

            cityName != null -> "change_city"

            // Since && binds tighter than ||, this yields "change_calendar" when the calendar pair
            // differs, when there is no language pair, or when the language pair's two values
            // match; e.g. calendarChange null and languageChange ("en","hi") fall through to
            // "change_language".
            calChange != null && calChange.first != calChange.second ||
                langChange == null || langChange.first == langChange.second ->
                "change_calendar"

            else -> "change_language"
        }

        val current = analytics.currentSetup()
        val sessionStartMs = (s.b as MutableLongState).longValue
        val calendar = calChange?.second ?: current.calendar
        val language = langChange?.second ?: c_2.D(languageManager)
        // Value that was in place before this setup change
        val previous = when (flowType) {
            "change_calendar" -> calChange?.first
            "change_language" -> langChange?.first
            "change_city" -> (s.d as MutableState<String?>).value
            else -> null
        }
        val state = stateName ?: current.state
        val country = localeName ?: current.country
        // For example, cityName null, session e null and a blank state give "default"; a non-blank
        // state gives null.
        val selectionMethod = cityName
            ?: (s.e as MutableState<String?>).value
            ?: if ((stateName ?: current.state).isNullOrBlank()) "default" else null
        // -1 is the marker that clearSetupState writes; otherwise the result is whole elapsed
        // seconds, e.g. start 10_000 ms and now 25_500 ms give 15.
        val timeSpentSec = if (sessionStartMs == -1L) {
            null
        } else {
            (Clock.System.now().toEpochMilliseconds() - sessionStartMs) / 1000
        }
        val calendarKey = calendar?.let { b_2.f0(it) }

        analytics.updateSetupProperties(calendarKey, language, state, country)
        analytics.track(Widget.SETUP, Action.SUCCESS) {
            put(EventProperty.SETUP_TYPE, flowType)
            b_2.R(this, EventProperty.CALENDAR_SYSTEM, calendarKey)
            b_2.R(this, EventProperty.LANGUAGE, language)
            b_2.R(this, EventProperty.PREVIOUS_VALUE, previous)
            b_2.R(this, EventProperty.STATE, state)
            b_2.R(this, EventProperty.COUNTRY, country)
            b_2.R(this, EventProperty.SELECTION_METHOD, selectionMethod)
            if (timeSpentSec != null) put(EventProperty.TIME_SPENT_SEC, timeSpentSec)
        }
        clearSetupState()
    }

    suspend fun processPendingSetup(stateName: String?) {
        val pending = session.f as MutableState<String?>
        // The value is taken and cleared before any check, so it is handled at most once even when
        // no event follows.
        val pendingCity = pending.value ?: return
        pending.value = null

        // A blank state, or one equal to the pending value, ends the flow without an event.
        if (stateName.isNullOrBlank() || stateName == pendingCity) {
            clearSetupState()
            return
        }

        val calendar = preferences.calendarSystem.first()
        val language = preferences.languageTag.first()
        // Passes the entered state as the state argument of reportSetupSuccess; the country keeps
        // its current value.
        reportSetupSuccess("manual", stateName, null)
    }

    fun clearSetupState() {
        (session.b as MutableLongState).longValue = -1L
        (session.c as MutableState<Boolean>).value = false
        (session.d as MutableState<String?>).value = null
        (session.e as MutableState<String?>).value = null
        (session.f as MutableState<String?>).value = null
        calendarChange = null
        languageChange = null
    }
}
