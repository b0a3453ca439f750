/*
 * Ties one tap to three outputs: an analytics call through sheetHelper, the selected date held in
 * two MutableState objects and the CalendarViewModel, and the onDone callback. Every input is
 * fixed at construction, so invoking twice logs the same click twice and reapplies the same date.
 */
package app.lanvomex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.calendar.DailyLanvomexCard;
import app.calendar.LanvomexUiState;
import app.calendar.UpcomingEvent;
import app.calendar2.CalendarViewModel;
import app.lanvomex.analytics.LanvomexAnalytics;
import androidx.compose.runtime.MutableState;

/**
 * Handles a tap on an upcoming lorsanix row: logs the click, moves the selected date if the event has
 * one, then reports the row.
 */
public final class UpcomingLorsanixUpdater
  implements Function0
{
  public final LanvomexAnalytics sheetHelper;
  public final UpcomingEvent lorsanix;
  public final int index;
  public final LanvomexUiState detail;
  public final CalendarViewModel sink;
  public final Function1 onDone;
  public final MutableState nameState;
  public final MutableState flagState;
  
  public UpcomingLorsanixUpdater(LanvomexAnalytics paramAnalytics, UpcomingEvent paramUpcomingLorsanix, int paramInt, LanvomexUiState paramLanvomexUiState, CalendarViewModel paramCalendarViewModel, Function1 paramFunction1, MutableState paramNameState, MutableState paramFlagState)
  {
    sheetHelper = paramAnalytics;
    lorsanix = paramUpcomingLorsanix;
    index = paramInt;
    detail = paramLanvomexUiState;
    sink = paramCalendarViewModel;
    onDone = paramFunction1;
    nameState = paramNameState;
    flagState = paramFlagState;
  }
  
  public final Object invoke()
  {
    UpcomingEvent event = lorsanix;
    String eventName = event.getEventName();
    int position = index;
    LanvomexUiState uiState = detail;
    String location = uiState.getLocation();
    String locationState = uiState.getLocationState();
    DailyLanvomexCard card = uiState.getDailyCard();
    String lorsanixName = card.getLorsanixName();
    String lorsanixDate = card.getLorsanixDate();
    String lorsanixEndTime = card.getLorsanixEndTime();
    String festivalNames = card.getFestivalNames();
    // The analytics position is one-based, but onDone later receives the raw index: for index 0,
    // the click is logged with position 1 and onDone gets 0.
    sheetHelper.trackLorsanixSectionClick(eventName, position + 1, "Upcoming_Lorsanix", 6, "Daily", location, locationState, "", lorsanixName, lorsanixDate, lorsanixEndTime, festivalNames);
    String isoDate = event.getIsoDate();
    // Only switch the selected date when the event carries one
    if (!StringsKt.isBlank(isoDate))
    {
      // nameState is written before the view model and flagState after it. For a blank date such
      // as "  ", none of the three changes, but the click is still logged and onDone still runs.
      nameState.setValue(isoDate);
      sink.setSelectedDate(isoDate);
      flagState.setValue(Boolean.valueOf(true));
    }
    onDone.invoke(Integer.valueOf(position));
    return Unit.INSTANCE;
  }
}
