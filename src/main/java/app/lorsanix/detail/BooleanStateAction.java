/*
 * One Function0 class serves many small state actions, chosen by the variant given at
 * construction. Most variants write TRUE or FALSE into the shared MutableState2 or flip the
 * Boolean it holds. A few read the state and return its value, wrap a held Function1 in a new
 * holder, hand the state to a helper, or clear it to null. Writing variants return Unit; reading
 * and wrapping variants return what they read or build.
 */
package app.lorsanix.detail;

import app.compose4.MutableState2;
import app.dispatch6.MusicSongWidget;
import app.player2.VideoPlayerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.StateSnapshot;
import lists.ListScopeHolder;
import text.TextValue;

public final class BooleanStateAction implements Function0 {
    public final int variant;
    public final MutableState2 state;

    public BooleanStateAction(MutableState2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variants 0, 6, 8, 9, 10, 12, 19, 20 and 23 all write FALSE; variants 1, 3, 5, 7,
                // 11, 22 and 26 all write TRUE.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                {
                    MutableState2 state = this.state;
                    // Toggling unboxes the current value, so the state must hold a non-null
                    // Boolean or this throws NullPointerException; TRUE becomes FALSE and the
                    // reverse. Variants 2, 4, 15, 16, 17 and 24 toggle the same way.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                {
                    MutableState2 state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Variants 13 and 14 return the held value itself instead of Unit, cast to
                // TextValue or String; a value of any other type throws ClassCastException.
                return (TextValue) this.state.getValue();
            case 14:
                return (String) this.state.getValue();
            case 15:
                {
                    MutableState2 state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    MutableState2 state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    MutableState2 state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 18:
                // The state is passed to MusicSongWidget.updateState together with false; what
                // gets written is decided inside that helper.
                MusicSongWidget.updateState(this.state, false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                // Variant 21 clears the state to null rather than to a Boolean.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                {
                    MutableState2 state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    MutableState2 state = this.state;
                    // The new value is the negation of VideoPlayerKt.isFullscreen called on this
                    // same state, so how that helper reads the state decides the result.
                    state.setValue(!VideoPlayerKt.isFullscreen(state));
                    return Unit.INSTANCE;
                }
            case 26:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                // Variants 27 and 28 return a new wrapper around the Function1 held in state; each
                // call builds a fresh object.
                return new ListScopeHolder((Function1) this.state.getValue());
            case 28:
                return new StateSnapshot((Function1) this.state.getValue());
            default:
                {
                    ((Function1) this.state.getValue()).invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
