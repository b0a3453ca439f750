/*
 * A composable that resolves a view model from the current dependency scope and shows a popup bar
 * when a remembered flag is true. On a fresh composition it keeps the view model in the slot table
 * and remembers two observable values: a visibility flag starting at false and a selection
 * starting at null. A launched effect keyed on the view model receives both states. The popup
 * fades in and out as the flag changes. The restart group at the end registers a callback so the
 * runtime can re-run this function with the same arguments.
 */
package app.ordertracker;

import app.animation.AnimationDefaults;
import app.animation.CancelPopupContent;
import app.animation.HashCombiner;
import app.compose.DispatchingFunction2;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.MutableState2;
import androidx.compose.runtime.ScopeUpdateScope;
import pelderel.ParametersSupport;
import app.di.scope.KoinScope;
import app.engine.suspend.ReminderSyncer;
import app.graphics.Color;
import app.io.continuations.StateEffect;
import app.lambdas.ComposableLambdas;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public abstract class ToggleBar {
    /**
     * Black at 90 percent alpha.
     */
    public static final long disabledColor = Color.copyWithAlpha(Color.BLACK, 0.9f);
    public static final float defaultWidth = 150;

    public static final void Toggle(Modifier modifier, ReminderSyncer viewState, Composer composer, int i) {
        ((ComposerImpl) composer).startRestartGroup(2057915292);

        // OR-ing in 22 forces bits 2, 4 and 16 on, so flags & 19 equals 18 unless bit 1 of i is
        // set. For example, i = 0 gives 22 & 19 = 18, which makes the first argument false, while
        // i = 2 gives 22 & 19 = 18 as well, but i = 3 gives 23 & 19 = 19, which makes it true.
        int flags = i | 22;
        if (((ComposerImpl) composer).shouldExecute((flags & 19) != 18, flags & 1)) {
            ((ComposerImpl) composer).startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // If bit 0 of i is set and defaults are still valid, the passed modifier and view
            // state are kept. Otherwise both are replaced with defaults.
            if ((i & 1) != 0 && !((ComposerImpl) composer).isDefaultsInvalid()) {
                ((ComposerImpl) composer).skipToGroupEnd();
            } else {
                KoinScope scope = ParametersSupport.currentScope((ComposerImpl) composer);
                // The view model is resolved again when the scope object differs from the one seen
                // last time. The null key is compared as well.
                boolean changed = ((ComposerImpl) composer).changed(null) | ((ComposerImpl) composer).changed(scope);
                Object cached = ((ComposerImpl) composer).rememberedValue();
                // the resolved instance is written back to the slot table
                if (changed || cached == empty) {
                    cached = HashCombiner.resolve(ReminderSyncer.class, scope, null, (ComposerImpl) composer);
                    ((ComposerImpl) composer).updateRememberedValue(cached);
                }
                viewState = (ReminderSyncer) cached;
                // On the default path, the caller's modifier is replaced with the empty modifier.
                modifier = Modifier.Companion;
            }
            ReminderSyncer viewModel = viewState;
            ((ComposerImpl) composer).endDefaults();
            Object rememberedVisible = ((ComposerImpl) composer).rememberedValue();
            // Created only on first composition at this position. Later runs get the same state
            // object back, so the flag keeps its value.
            if (rememberedVisible == empty) {
                rememberedVisible = ComposeUtils.mutableStateOf(Boolean.FALSE);
                ((ComposerImpl) composer).updateRememberedValue(rememberedVisible);
            }
            MutableState2 mutableState2 = (MutableState2) rememberedVisible;
            Object rememberedSelection = ((ComposerImpl) composer).rememberedValue();
            if (rememberedSelection == empty) {
                rememberedSelection = ComposeUtils.mutableStateOf(null);
                ((ComposerImpl) composer).updateRememberedValue(rememberedSelection);
            }
            MutableState2 selectedWeek = (MutableState2) rememberedSelection;
            // The effect lambda is rebuilt only when the view model instance changes, so it always
            // holds the current view model together with the same two states.
            boolean instanceChanged = ((ComposerImpl) composer).changedInstance(viewModel);
            Object rememberedEffect = ((ComposerImpl) composer).rememberedValue();
            if (instanceChanged || rememberedEffect == empty) {
                StateEffect weeklyReport = new StateEffect(viewModel, selectedWeek, mutableState2, null, 29);
                ((ComposerImpl) composer).updateRememberedValue(weeklyReport);
                rememberedEffect = weeklyReport;
            }
            viewState = viewModel;
            // Keyed on the view model, so the effect starts again when a different instance is
            // resolved.
            ComposeUtils.launchedEffect(viewState, (Function2) rememberedEffect, (ComposerImpl) composer);
            // Visibility reads the flag, so changing the flag causes the popup to recompose. The
            // content lambda is given both states.
            CancelPopupContent.render((Boolean) mutableState2.getValue(), modifier, AnimationDefaults.fadeIn(null, 3), AnimationDefaults.fadeOut(null, 3), null, ComposableLambdas.create(-1615740812, new ToggleBarContent(selectedWeek, mutableState2, 0), (ComposerImpl) composer), (ComposerImpl) composer, 200112, 16);
        }else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

        // When the result is null, no restart block is set.
        ScopeUpdateScope scopeUpdate = ((ComposerImpl) composer).endRestartGroup();
        if (scopeUpdate != null){
            // The block captures the modifier and view state as they stand here, which on the
            // default path are the replaced values rather than the ones passed in.
            scopeUpdate.updateBlock = new DispatchingFunction2(modifier, viewState, i, 15);
        }

    }
}
