/*
 * Runs when a disposable effect ends and, depending on mode, reports the screen's final state.
 * Mode 0 sends a page-exit event to PaywallAnalytics, but only while the enabled state holds true.
 * Other modes build a SCREEN_EXIT log line covering a view model, the selected tab, two index
 * states and the pager's page and scroll status. Mode 1 logs it under one tag and all other modes
 * under another. Fields are shared across modes and hold different types, so each branch casts
 * them back to what its constructor stored.
 */
package app.cart;

import app.compose4.ActionState;
import androidx.compose.runtime.DisposableEffectResult;
import app.compose4.MutableState2;
import app.mandir.ConnectivityKeys;
import app.mandir.MandirHomeScreenKt;
import app.paywall.PaywallAnalytics;
import app.scope.AnimatedSlider;
import format.StringFormatter;
import logging.StringUtils;
import mandir.GodViewModel;
import mandir.TaskGodViewModel;
import strings.HashCombiner;

import java.util.List;
import java.util.Map;

public final class ScreenExitEffect implements DisposableEffectResult {
    /**
     * The analytics constructor sets 0. The pager constructor takes the mode from its caller,
     * where 1 and any other nonzero value select the two logging branches.
     */
    public final int mode;
    public final Object extra;
    public final MutableState2 currentIndex;
    public final Object owner;
    public final MutableState2 liveIndex;
    public final Object tabs;
    public final Object pagerState;
    public final MutableState2 enabled;

    /**
     * Pager constructor. owner must be a TaskGodViewModel for mode 1 and a GodViewModel for other
     * nonzero modes, because dispose casts it. enabled must hold a String, the two index states
     * Numbers, and extra a Boolean state.
     */
    public ScreenExitEffect(androidx.lifecycle.i1_2 owner, AnimatedSlider animatedSlider, List list, MutableState2 enabled, MutableState2 currentIndex, MutableState2 liveIndex, MutableState2 extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.pagerState = animatedSlider;
        this.tabs = list;
        this.enabled = enabled;
        this.currentIndex = currentIndex;
        this.liveIndex = liveIndex;
        this.extra = extra;
    }

    @Override
    public final void dispose() {
        Object extra = this.extra;
        MutableState2 currentIndex = this.currentIndex;
        MutableState2 enabled = this.enabled;
        Object tabs = this.tabs;
        Object pagerState = this.pagerState;
        Object owner = this.owner;
        MutableState2 liveIndex = this.liveIndex;
        switch (this.mode) {
            case 0:
                // States are read at disposal, so the event carries their last values. When
                // enabled is false, nothing is sent.
                if (((Boolean) enabled.getValue()).booleanValue()) {
                    ((PaywallAnalytics) owner).trackPageExit((String) pagerState, (String) tabs, (String) extra, (String) currentIndex.getValue(), (Map) liveIndex.getValue());
                    break;
                }
                break;
            case 1: {
                // The view model appears in the log only as its hashCode.
                int vmHash = ((TaskGodViewModel) owner).hashCode();
                // In the logging modes, enabled holds the String the selected label is built from,
                // not the Boolean that mode 0 checks.
                String selected = ConnectivityKeys.selectedLabel((String) enabled.getValue());
                int currentReal = ((Number) currentIndex.getValue()).intValue();
                int liveReal = ((Number) liveIndex.getValue()).intValue();
                AnimatedSlider animatedSlider = (AnimatedSlider) pagerState;
                // Current page, settled page and the scrolling flag are sampled at disposal, so
                // the log shows where the pager stopped.
                int pagerCurrent = ((ActionState) animatedSlider.position.currentPage).getIntValue();
                int pagerSettled = animatedSlider.settledPage();
                boolean scrolling = animatedSlider.scroll.isScrolling();
                boolean tabOrigin = ((Boolean) ((MutableState2) extra).getValue()).booleanValue();
                // The tab list's size is passed to appendAndLog together with the finished
                // message.
                int size = ((List) tabs).size();
                StringBuilder message = StringFormatter.build("SCREEN_EXIT | vm=", vmHash, " | selected=", selected, " | currentReal=");
                com.google.android.gms.measurement.internal.a_2.A(message, currentReal, " | liveReal=", liveReal, " | pagerCurrent=");
                com.google.android.gms.measurement.internal.a_2.A(message, pagerCurrent, " | pagerSettled=", pagerSettled, " | scrolling=");
                HashCombiner.appendPair(message, scrolling, " | tabOrigin=", tabOrigin, " | gods=");
                StringUtils.appendAndLog(size, "MandirTaskGodNav", "tag", "message", message);
                break;
            }
            default: {
                // Builds the same line as mode 1, but with a GodViewModel owner, the home-screen
                // selectedLabel helper and a different tag.
                int vmHash = ((GodViewModel) owner).hashCode();
                String selected = MandirHomeScreenKt.selectedLabel((String) enabled.getValue());
                int currentReal = ((Number) currentIndex.getValue()).intValue();
                int liveReal = ((Number) liveIndex.getValue()).intValue();
                AnimatedSlider animatedSlider = (AnimatedSlider) pagerState;
                int pagerCurrent = ((ActionState) animatedSlider.position.currentPage).getIntValue();
                int pagerSettled = animatedSlider.settledPage();
                boolean scrolling = animatedSlider.scroll.isScrolling();
                boolean tabOrigin = ((Boolean) ((MutableState2) extra).getValue()).booleanValue();
                int size = ((List) tabs).size();
                StringBuilder message = StringFormatter.build("SCREEN_EXIT | vm=", vmHash, " | selected=", selected, " | currentReal=");
                com.google.android.gms.measurement.internal.a_2.A(message, currentReal, " | liveReal=", liveReal, " | pagerCurrent=");
                com.google.android.gms.measurement.internal.a_2.A(message, pagerCurrent, " | pagerSettled=", pagerSettled, " | scrolling=");
                HashCombiner.appendPair(message, scrolling, " | tabOrigin=", tabOrigin, " | gods=");
                StringUtils.appendAndLog(size, "MandirGodNav", "tag", "message", message);
                break;
            }
        }
    }

    /**
     * Analytics constructor. It fixes mode 0, where pagerState, tabs and extra are plain Strings
     * and currentIndex and liveIndex hold a String and a Map.
     */
    public ScreenExitEffect(PaywallAnalytics owner, String pagerState, String tabs, String extra, MutableState2 enabled, MutableState2 currentIndex, MutableState2 liveIndex) {
        this.mode = 0;
        this.owner = owner;
        this.pagerState = pagerState;
        this.tabs = tabs;
        this.extra = extra;
        this.enabled = enabled;
        this.currentIndex = currentIndex;
        this.liveIndex = liveIndex;
    }
}
