/*
 * Replays one of two screen calls with arguments captured at construction, so each call can be
 * repeated with a fresh composer. The constructor used fixes $variant: the one taking
 * LanvomexUiState sets 0 and leads invoke to homeScreen, and the one taking MonthlyCalendarUiState
 * sets 1 and leads to monthlyScreen. $state and $extra are typed Object because their contents
 * differ per variant, and invoke casts them back. The two constructors and the two screen calls
 * each list their parameters in a different order, so match arguments by field name rather than by
 * position when editing.
 */
package app.lanvomex;

import app.calendar.MonthlyCalendarUiState;
import app.calendar.LanvomexUiState;
import app.calendar2.CalendarViewModel;
import androidx.navigation.NavController;
import app.lanvomex.analytics.LanvomexAnalytics;
import app.ui6.ErrorSource;
import com.fennevia.common.navigation.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for two screens. Variant 0 re-invokes homeScreen with LanvomexUiState and
 * ErrorSource, and variant 1 re-invokes monthlyScreen with MonthlyCalendarUiState and a String.
 */
public final class CalendarScreenRenderer implements Function2 {

    /**
     * Set only by the constructors and never changed afterwards, so the casts in invoke always
     * match what was stored in $state and $extra.
     */
    public final int $variant;
    public final NavController $navigator;
    public final DeeplinkHandler $deeplinkHandler;
    /**
     * Holds a LanvomexUiState for variant 0 or a MonthlyCalendarUiState for variant 1.
     */
    public final Object $state;
    public final boolean $isLoadingMore;
    public final String $label;
    /**
     * Holds an ErrorSource for variant 0, or the second String constructor argument for variant 1.
     */
    public final Object $extra;
    public final Function0 $onBack;
    public final Function0 $onRetry;
    public final Function1 $onDateSelected;
    public final Function0 $onLoadMore;
    public final Function0 $onDismiss;
    public final Function1 $onMonthChanged;
    public final Function1 $onTap;
    public final Function1 $onBannerClick;
    public final f3.r_2 $modifier;
    public final CalendarViewModel $viewModel;
    public final LanvomexAnalytics $analytics;
    public final Function0 $onClose;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Builds the monthly-screen variant. It takes no ErrorSource, and its second String goes into
     * $extra.
     */
    public CalendarScreenRenderer(NavController navigator, DeeplinkHandler deeplinkhandler, MonthlyCalendarUiState monthlycalendaruistate, boolean flag, String s, String s1, Function0 function0, Function0 function1, Function1 function2, Function0 function3, Function0 function4, Function1 function5, Function1 function6, Function1 function7, f3.r_2 modifier, CalendarViewModel calendarviewmodel, LanvomexAnalytics panchanganalytics, Function0 function8, int i, int j) {
        $variant = 1;
        $navigator = navigator;
        $deeplinkHandler = deeplinkhandler;
        $state = monthlycalendaruistate;
        $isLoadingMore = flag;
        $label = s;
        $extra = s1;
        $onBack = function0;
        $onRetry = function1;
        $onDateSelected = function2;
        $onLoadMore = function3;
        $onDismiss = function4;
        $onMonthChanged = function5;
        $onTap = function6;
        $onBannerClick = function7;
        $modifier = modifier;
        $viewModel = calendarviewmodel;
        $analytics = panchanganalytics;
        $onClose = function8;
        $$changed = i;
        $$changed1 = j;
    }

    @Override
    public final Object invoke(Object q, Object obj1) {
        // Any value other than 0 reaches the monthly branch. Here that can only be 1, because no
        // constructor sets anything else.
        switch ($variant) {
            case 0: {
                LanvomexUiState panchanguistate = (LanvomexUiState)$state;
                ErrorSource errorsource = (ErrorSource)$extra;
                r2.o_2 composer = (r2.o_2)q;
                // As in the monthly branch, bit 0 is ORed into $$changed before N, and $$changed1
                // is passed without it.
                int i = r2.i_2.N($$changed | 1);
                int j = r2.i_2.N($$changed1);
                // homeScreen takes $modifier second and $deeplinkHandler seventh, unlike
                // monthlyScreen below, so the argument lists cannot be copied between the two
                // branches.
                LanvomexScreensKt.homeScreen($navigator, $modifier, panchanguistate, $isLoadingMore, $label, errorsource, $deeplinkHandler, $onBack, $onRetry, $onDateSelected, $onMonthChanged, $onTap, $onBannerClick, $viewModel, $analytics, $onLoadMore, $onDismiss, $onClose, composer, i, j);
                return Unit.INSTANCE;
            }

            default: {
                MonthlyCalendarUiState monthlycalendaruistate = (MonthlyCalendarUiState)$state;
                String s = (String)$extra;
                r2.o_2 composer1 = (r2.o_2)q;
                int k = r2.i_2.N($$changed | 1);
                int l = r2.i_2.N($$changed1);
                LanvomexScreensKt.monthlyScreen($navigator, $deeplinkHandler, monthlycalendaruistate, $isLoadingMore, $label, s, $onBack, $onRetry, $onDateSelected, $onLoadMore, $onDismiss, $onMonthChanged, $onTap, $onBannerClick, $modifier, $viewModel, $analytics, $onClose, composer1, k, l);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the home-screen variant, with the ErrorSource stored in $extra and the parameters in
     * the same order as the homeScreen call.
     */
    public CalendarScreenRenderer(NavController navigator, f3.r_2 modifier, LanvomexUiState panchanguistate, boolean flag, String s, ErrorSource errorsource, DeeplinkHandler deeplinkhandler, Function0 function0, Function0 function1, Function1 function2, Function1 function3, Function1 function4, Function1 function5, CalendarViewModel calendarviewmodel, LanvomexAnalytics panchanganalytics, Function0 function6, Function0 function7, Function0 function8, int i,
            int j) {
        $variant = 0;
        $navigator = navigator;
        $modifier = modifier;
        $state = panchanguistate;
        $isLoadingMore = flag;
        $label = s;
        $extra = errorsource;
        $deeplinkHandler = deeplinkhandler;
        $onBack = function0;
        $onRetry = function1;
        $onDateSelected = function2;
        $onMonthChanged = function3;
        $onTap = function4;
        $onBannerClick = function5;
        $viewModel = calendarviewmodel;
        $analytics = panchanganalytics;
        $onLoadMore = function6;
        $onDismiss = function7;
        $onClose = function8;
        $$changed = i;
        $$changed1 = j;
    }
}
