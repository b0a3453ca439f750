/*
 * Holds the arguments of one of twelve composable calls and, when invoked with a Composer and an
 * Integer, calls that composable again with the same arguments. Each constructor fixes caseId and
 * spreads its arguments over six untyped slots and one boolean. invoke reads caseId to pick the
 * target and casts each slot back to the type that target expects. For each case, the slot a
 * constructor writes a value to must be the slot invoke reads it from, or the cast throws
 * ClassCastException. The stored changed value is turned into fresh flags on every call, and no
 * field changes after construction.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.audio.HomeViewModel;
import app.calendar3.LanvomexMonthScreenKt;
import material.AnimatedContentState;
import app.compose3.AnimationSpecs;
import app.compose3.DimensionConstants;
import app.compose3.FocusGuard;
import app.compose3.SongState;
import material.SplashScreens;
import androidx.compose.material3.SwitchColors;
import app.compose3.Surface2;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.compose4.MutableState2;
import effects.CoroutineEffects;
import app.preferences.AppPreferences;
import app.mandir2.PromoComponents;
import app.mandir2.PromotionalAvatarDetails;
import app.navigation.FestivalSetupTracker;
import app.net.SearchScreenKt;
import app.ordertracker.ChatMessage;
import app.ordertracker.OrderStatusTrackerItemV0;
import app.ordertracker.OrderStatusTrackerKt;
import app.lorsanix.detail.LanvomexSheetsKt;
import core.Slot;
import functions.ActionCallback;
import androidx.navigation.NavController;
import androidx.compose.ui.Modifier;
import scroll.ScrollState;
import search.SearchFilters;
import search.SearchState;
import sheet.SheetConfig;
import stroke.StrokeStyle;
import splash.SplashAction;
import toggle.ToggleState;
import app.ui6.CalendarSystems;
import app.ui6.ProfileInfo;
import composable.ComposableLambda;

/**
 * Implements Function2 so it can be called as a two-argument Kotlin lambda, with the Composer as
 * the first argument and an Integer as the second.
 */
public final class ActionDispatchLambda implements Function2 {
    /**
     * The one boolean argument of every target composable, kept apart from the Object slots so it
     * needs no boxing or cast.
     */
    public final boolean first;
    /**
     * Untyped argument slots whose contents depend on caseId. For example, second holds a
     * ProfileInfo for case 0 but a String for cases 4 and 6.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Flag bits supplied by the creator. invoke derives the flags it forwards from this value, not
     * from its own Integer argument.
     */
    public final int changed;
    // Selects which composable this lambda re-invokes.
    public final int caseId;

    /**
     * Generic constructor: the caller supplies caseId and must put each argument in the slot
     * invoke reads for that case, since nothing here checks it. A caseId outside 0 to 10 falls to
     * the default branch.
     */
    public ActionDispatchLambda(Object second, Object third, boolean first, Object fourth, Object fifth, Slot sixth, int changed, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int caseId = this.caseId;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        boolean first = this.first;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        // A wrong argument type throws ClassCastException before any composable runs, both here
        // and in the Integer unboxing that follows. The forwarded flags come from this.changed,
        // not from that Integer.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The promo overlay gets fixed flags plus the raw changed value; all others get the updated changed value.
        int changedFlags = ComposeUtils.updateChangedFlags(caseId == 2 ? 9 : this.changed | 1);
        // Each case casts the slots in the order its target's parameters expect. For example, case
        // 4 passes sixth (a Function1) ahead of third, fourth and fifth (three Function0
        // callbacks). With changed = 6, every case except 2 receives updateChangedFlags(7), since
        // 6 | 1 = 7.
        switch (caseId) {
            case 0:
                StatusCardKt.ProfileCard((ProfileInfo) second, (Function0) third, (Function0) fourth, (Function0) fifth, (Function0) sixth, first, composer, changedFlags);
                break;
            case 1:
                OrderStatusTrackerKt.OrderStatusCard((OrderStatusTrackerItemV0) second, (ChatMessage) third, first, (Modifier) fourth, (Function2) fifth, (Function1) sixth, composer, changedFlags);
                break;
            case 2:
                // The Modifier sits in sixth for this case and is the last value passed before the
                // composer, followed by the two flag words.
                PromoComponents.renderPromoOverlay((PromotionalAvatarDetails) second, first, (Function0) third, (Function1) fifth, (Function0) fourth, (Modifier) sixth, composer, changedFlags, this.changed);
                break;
            case 3:
                // Reads the NavController from fourth and the Function0 from third, matching the
                // case 3 constructor, which stores navigator in fourth.
                LanvomexMonthScreenKt.MonthScreenOverlay((HomeViewModel) second, (NavController) fourth, first, (FestivalSetupTracker) fifth, (Function0) third, (AppPreferences) sixth, composer, changedFlags);
                break;
            case 4:
                SearchScreenKt.searchTopBar((String) second, first, (Function1) sixth, (Function0) third, (Function0) fourth, (Function0) fifth, composer, changedFlags);
                break;
            case 5:
                LanvomexSheetsKt.showCalendarSheet((CalendarSystems) second, (String) fourth, (String) fifth, first, (Function1) sixth, (Function0) third, composer, changedFlags);
                break;
            case 6:
                SearchFilters.FilterTabs((String) second, first, (SearchState) fourth, (Modifier) fifth, (ActionCallback) sixth, (Function0) third, composer, changedFlags);
                break;
            case 7:
                DimensionConstants.ToggleRow(first, (ToggleState) second, (Modifier) third, (SwitchColors) fourth, (StrokeStyle) fifth, (StrokeStyle) sixth, composer, changedFlags);
                break;
            case 8:
                AnimationSpecs.AnimatedVisibility((Modifier) second, (Function0) third, first, (SheetConfig) fourth, (AnimatedContentState) fifth, (Function2) sixth, composer, changedFlags);
                break;
            case 9:
                SplashScreens.SplashContent((Modifier) second, (SongState) third, first, (SplashAction) fourth, (ComposableLambda) fifth, (ComposableLambda) sixth, composer, changedFlags);
                break;
            case 10:
                Surface2.SurfaceContent((ScrollState) second, (ComposableLambda) third, (FocusGuard) fourth, (Modifier) fifth, first, (ComposableLambda) sixth, composer, changedFlags);
                break;
            // Reached for caseId 11, which the ScrollState/FocusGuard/CoroutineScope constructor
            // sets, and for any other value not listed above.
            default:
                CoroutineEffects.ContentEffect((ScrollState) second, (FocusGuard) third, (CoroutineScope) fourth, first, (MutableState2) fifth, (ComposableLambda) sixth, composer, changedFlags);
                break;
        }
        return unit;
    }

    /**
     * Fixes caseId 7. The flag is passed first to ToggleRow, and the two StrokeStyle values keep
     * their order in fifth and sixth.
     */
    public ActionDispatchLambda(boolean flag, ToggleState toggleState, Modifier modifier2, SwitchColors switchColors, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, int changed) {
        this.caseId = 7;
        this.first = flag;
        this.second = toggleState;
        this.third = modifier2;
        this.fourth = switchColors;
        this.fifth = strokeStyle;
        this.sixth = strokeStyle2;
        this.changed = changed;
    }

    /**
     * Fixes caseId 6. function0 is stored in third but read last by invoke, so FilterTabs receives
     * the arguments in this constructor's order.
     */
    public ActionDispatchLambda(String str, boolean flag, SearchState searchState, Modifier modifier2, ActionCallback actionCallback, Function0 function0, int changed) {
        this.caseId = 6;
        this.second = str;
        this.first = flag;
        this.fourth = searchState;
        this.fifth = modifier2;
        this.sixth = actionCallback;
        this.third = function0;
        this.changed = changed;
    }

    /**
     * Fixes caseId 11, which has no case label of its own and is handled by the default branch.
     */
    public ActionDispatchLambda(ScrollState scrollState, FocusGuard focusGuard, CoroutineScope coroutineScope, boolean flag, MutableState2 mutableState2, ComposableLambda composableLambda, int changed) {
        this.caseId = 11;
        this.second = scrollState;
        this.third = focusGuard;
        this.fourth = coroutineScope;
        this.first = flag;
        this.fifth = mutableState2;
        this.sixth = composableLambda;
        this.changed = changed;
    }

    /**
     * Fixes caseId 10. The flag is stored in first but passed fifth to SurfaceContent, between the
     * Modifier and the second ComposableLambda, as here.
     */
    public ActionDispatchLambda(ScrollState scrollState, ComposableLambda composableLambda, FocusGuard focusGuard, Modifier modifier2, boolean flag, ComposableLambda composableLambda2, int changed) {
        this.caseId = 10;
        this.second = scrollState;
        this.third = composableLambda;
        this.fourth = focusGuard;
        this.fifth = modifier2;
        this.first = flag;
        this.sixth = composableLambda2;
        this.changed = changed;
    }

    /**
     * Fixes caseId 4. function1 goes to sixth, and invoke passes it right after the flag, ahead of
     * the three Function0 callbacks.
     */
    public ActionDispatchLambda(String str, boolean flag, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.caseId = 4;
        this.second = str;
        this.first = flag;
        this.sixth = function1;
        this.third = function0;
        this.fourth = function02;
        this.fifth = function03;
        this.changed = changed;
    }

    /**
     * Fixes caseId 2. The last int becomes this.changed, which invoke forwards as is next to the
     * fixed flags.
     */
    public ActionDispatchLambda(PromotionalAvatarDetails promotionalAvatarDetails, boolean flag, Function0 function0, Function1 function1, Function0 function02, Modifier modifier2, int unusedFlags, int changed) {
        this.caseId = 2;
        this.second = promotionalAvatarDetails;
        this.first = flag;
        this.third = function0;
        this.fifth = function1;
        this.fourth = function02;
        this.sixth = modifier2;
        this.changed = changed;
    }

    /**
     * Fixes caseId 3. navigator goes to fourth and function0 to third, so invoke can pass them in
     * MonthScreenOverlay's order.
     */
    public ActionDispatchLambda(HomeViewModel homeViewModel, NavController navigator, boolean flag, FestivalSetupTracker festivalSetupTracker, Function0 function0, AppPreferences appPreferences, int changed) {
        this.caseId = 3;
        this.second = homeViewModel;
        this.fourth = navigator;
        this.first = flag;
        this.fifth = festivalSetupTracker;
        this.third = function0;
        this.sixth = appPreferences;
        this.changed = changed;
    }

    /**
     * Fixes caseId 0. The flag comes last here and is stored in first, and invoke passes it last
     * again, after the four Function0 callbacks.
     */
    public ActionDispatchLambda(ProfileInfo profileInfo, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean flag, int changed) {
        this.caseId = 0;
        this.second = profileInfo;
        this.third = function0;
        this.fourth = function02;
        this.fifth = function03;
        this.sixth = function04;
        this.first = flag;
        this.changed = changed;
    }

    /**
     * Fixes caseId 5. The two Strings go to fourth and fifth, function1 to sixth and function0 to
     * third, which matches showCalendarSheet's parameter order in invoke.
     */
    public ActionDispatchLambda(CalendarSystems calendarSystems, String str, String str2, boolean flag, Function1 function1, Function0 function0, int changed) {
        this.caseId = 5;
        this.second = calendarSystems;
        this.fourth = str;
        this.fifth = str2;
        this.first = flag;
        this.sixth = function1;
        this.third = function0;
        this.changed = changed;
    }
}
