package app.ui;

import androidx.compose.runtime.DisposableEffectScope;
import app.state.ObserverList;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback with two roles picked by kind. Kind 0 is a text-layout callback: it
 * stores each new layout result in the screen content's value state, then forwards it to the
 * optional callback. Any other kind is a disposable-effect body: it registers the callback on the
 * screen content's listener list and returns a disposable that removes it.
 */
public final class StateCallback implements Function1 {
    public final Function1 callback;
    public final int kind;
    public final ScreenContent state;

    public StateCallback(ScreenContent screenContent, Function1 function1, int i) {
        this.kind = i;
        this.state = screenContent;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextLayoutResult layoutResult = (TextLayoutResult) obj;
                ScreenContent screenContent = this.state;
                // The screen content and the callback may each be null here and are skipped when
                // missing, so a kind-0 instance with neither does nothing.
                if (screenContent != null) {
                    screenContent.value.setValue(layoutResult);
                }
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(layoutResult);
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope disposableEffect = (DisposableEffectScope) obj;
                ScreenContent screenContentState = this.state;
                // This path needs a non-null state. Registration and the returned remover use the
                // same callback, so disposal undoes exactly this add.
                ObserverList observerList = screenContentState.listeners;
                Function1 callback = this.callback;
                observerList.add(callback);
                return new ListenerRemover(1, screenContentState, callback);
        }
    }
}
