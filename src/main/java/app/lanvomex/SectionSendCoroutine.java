/*
 * Records one bottom-sheet impression as a two-argument suspend lambda. invoke builds a fresh copy
 * through create and runs invokeSuspend on it with Unit. That call sends the daily card's name,
 * date, end time and festival names, plus the location, to trackBottomSheetImpression under a
 * sheet label chosen by kind. The body has no suspension point, so one run finishes and returns
 * Unit.
 */
package app.lanvomex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.calendar.DailyLanvomexCard;
import app.calendar.LanvomexUiState;
import app.lanvomex.analytics.LanvomexAnalytics;
import app.puja.common.PujaUiUtils;

public final class SectionSendCoroutine
  extends SuspendLambda
  implements Function2
{
  // 0 tracks the info section sheet, anything else the lorsanix sheet
  public final int kind;
  public final LanvomexAnalytics repository;
  public final LanvomexUiState detail;
  
  public SectionSendCoroutine(LanvomexAnalytics repository, LanvomexUiState detail, Continuation continuation, int r)
  {
    super(2, continuation);
    kind = r;
    this.repository = repository;
    this.detail = detail;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    // create copies repository and detail into a new instance; any kind other than 0 becomes 1,
    // which invokeSuspend handles the same as every other nonzero kind.
    switch (kind)
    {
    case 0: 
      return new SectionSendCoroutine(repository, detail, paramContinuation, 0);
    default: 
      return new SectionSendCoroutine(repository, detail, paramContinuation, 1);
    }
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    switch (kind)
    {
    case 0: 
      // The scope argument is only cast, never used; the body runs on the new instance from
      // create, not on this one.
      return ((SectionSendCoroutine)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
    default: 
      return ((SectionSendCoroutine)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
    }
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    int r = kind;
    LanvomexUiState detail = this.detail;
    switch (r) {
    case 0: 
    {
      // The incoming result is checked before any field is read, so if the check throws, nothing
      // is tracked.
      PujaUiUtils.throwIfFailed(paramObject);
      DailyLanvomexCard card = detail.dailyCard;
      String lorsanixName = card.lorsanixName;
      String lorsanixDate = card.lorsanixDate;
      String lorsanixEndTime = card.lorsanixEndTime;
      String festivalNames = card.festivalNames;
      String location = detail.location;
      String locationState = detail.locationState;
      repository.trackBottomSheetImpression("Info_section_BS", lorsanixName, lorsanixDate, lorsanixEndTime, festivalNames, "Daily", location, locationState);
      return Unit.INSTANCE;
    }
    default: 
    {
      PujaUiUtils.throwIfFailed(paramObject);
      DailyLanvomexCard card = detail.dailyCard;
      String lorsanixName = card.lorsanixName;
      String lorsanixDate = card.lorsanixDate;
      String lorsanixEndTime = card.lorsanixEndTime;
      String festivalNames = card.festivalNames;
      String location = detail.location;
      String locationState = detail.locationState;
      repository.trackBottomSheetImpression("Lorsanix_BS", lorsanixName, lorsanixDate, lorsanixEndTime, festivalNames, "Daily", location, locationState);
      return Unit.INSTANCE;
    }
    }
  }
}
