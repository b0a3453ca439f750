/*
 * Two unrelated click handlers share this class, and the constructor used decides which one invoke
 * runs. Variant 0 handles a devotional item in the Todays_special section: it logs the click,
 * opens the item's deeplink with the current date added when a link exists, and then reports the
 * index. Variant 1 passes the list element at the captured index to MediaWidget.handleItemClick.
 * The fields are typed Object or Function and are cast back in invoke according to the variant.
 */
package app.lanvomex;

import app.calendar.DevotionalItem;
import app.calendar.LanvomexUiState;
import app.calendar2.CalendarViewModel;
import app.lanvomex.analytics.LanvomexAnalytics;
import app.ui.customwidget.MediaWidget;
import app.ui.customwidget.MediaWidgetItem;
import com.fennevia.common.navigation.DeeplinkHandler;
import functions.AnimatedPaymentContent;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SpecialDayAction
    implements Function0
{
    public final int $variant;
    public final Object $target;
    public final Object $item;
    public final int $index;
    public final Object $state;
    public final Function $callback;
    public final Object $extra;
    public final Object $handler;

    public SpecialDayAction(LanvomexAnalytics panchanganalytics, DevotionalItem devotionalitem, int i, LanvomexUiState panchanguistate, Function1 function1, CalendarViewModel calendarviewmodel, DeeplinkHandler deeplinkhandler)
    {
        $variant = 0;
        $target = panchanganalytics;
        $item = devotionalitem;
        $index = i;
        $state = panchanguistate;
        $callback = function1;
        $extra = calendarviewmodel;
        $handler = deeplinkhandler;
    }

    @Override
    public final Object invoke()
    {
        switch ($variant)
        {
        case 0:
        {
            LanvomexAnalytics panchanganalytics = (LanvomexAnalytics)$target;
            DevotionalItem devotionalitem = (DevotionalItem)$item;
            LanvomexUiState panchanguistate = (LanvomexUiState)$state;
            Function1 function1 = (Function1)$callback;
            CalendarViewModel calendarviewmodel = (CalendarViewModel)$extra;
            DeeplinkHandler deeplinkhandler = (DeeplinkHandler)$handler;
            String s = devotionalitem.title;
            // $index is zero-based. Analytics receives it plus one, so the first item is reported
            // as position 1, while function1 below receives the raw index.
            int i = $index;
            LanvomexAnalytics.trackLorsanixSectionClick$default(panchanganalytics, s, i + 1, "Todays_special", 2, "Daily", panchanguistate.location, panchanguistate.locationState, null, null, null, null, 3840);
            String s3 = devotionalitem.cta.deeplink;
            // With no deeplink, only the analytics call and the callback run.
            if (s3 != null)
            {
                // Passes the current date on to the link as a query parameter
                String date = calendarviewmodel.currentIsoDate;
                // The separator before "date=" is '&' when StringsKt.J(s3, '?') returns true and
                // '?' otherwise, and currentIsoDate is appended after it.
                String link = s3 + (StringsKt.J(s3, '?') ? '&' : '?') + "date=" + date;
                Regex linkRegex = DeeplinkHandler.LINK_REGEX;
                deeplinkhandler.handleChain(link, false);
            }
            // Runs whether or not a link was handled, after any link call has returned.
            function1.invoke(i);
            return Unit.INSTANCE;
        }

        default:
        {
            List list = (List)$target;
            AnimatedPaymentContent animatedpaymentcontent = (AnimatedPaymentContent)$item;
            MediaWidget mediawidget = (MediaWidget)$state;
            Function2 function2 = (Function2)$callback;
            String s = (String)$extra;
            Map map = (Map)$handler;
            int i = $index;
            // list.get(i) throws IndexOutOfBoundsException when the index is outside the list,
            // before handleItemClick is reached.
            MediaWidget.handleItemClick(animatedpaymentcontent, mediawidget, function2, s, map, (MediaWidgetItem)list.get(i), i);
            return Unit.INSTANCE;
        }
        }
    }

    public SpecialDayAction(List list, int i, AnimatedPaymentContent animatedpaymentcontent, MediaWidget mediawidget, Function2 function2, String s1, Map map)
    {
        $variant = 1;
        $target = list;
        $index = i;
        $item = animatedpaymentcontent;
        $state = mediawidget;
        $callback = function2;
        $extra = s1;
        $handler = map;
    }
}
