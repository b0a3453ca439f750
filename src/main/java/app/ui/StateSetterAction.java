package app.ui;

import app.base.ForcedFailure;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasureResult;
import app.lanvomex.LanvomexScreenKt;
import app.text.span.LogUtil;
import app.time.AppClock;
import app.ui3.MusicHomeComposablesKt;

import com.a4b.cam.constants.ScreenName;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action bound to one mutable state, used either as a setter or as a getter depending
 * on kind. Most kinds write a constant (false, true or null), flip a boolean, stamp the current
 * time or a screen route, or replace a list. A few return the state's value instead, and two of
 * those require it to be non-null. Any kind outside 0 to 28, including negatives, takes the
 * default branch, which sets false.
 */
public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState2 state;

    public StateSetterAction(MutableState2 mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is the only branch that tolerates a null state, returning null; every
                // other kind dereferences state directly.
                State it = this.state;
                if (it != null) {
                    return (List) it.getValue();
                }
                return null;
            case 1:
                // Kinds 1 and 4 return the stored Boolean. The booleanValue() and getClass() calls
                // make a null value fail here with a NullPointerException instead of reaching the
                // caller.
                Boolean it2 = (Boolean) this.state.getValue();
                it2.booleanValue();
                return it2;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                Boolean it3 = (Boolean) this.state.getValue();
                it3.getClass();
                return it3;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Stores the app clock's current reading as a Long, marking when the action ran.
                Long timestamp = AppClock.instance.clock().now();
                this.state.setValue(timestamp);
                return Unit.INSTANCE;
            case 7:
                // Stores the paywall screen's route string as the state's value.
                String route = ScreenName.PAYWALL.getValue();
                this.state.setValue(route);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                MutableState2 mutableState2 = this.state;
                // Kinds 11 and 12 replace the list with a new one computed from the current list
                // and 1, so the state receives a new value instead of the old list changed in
                // place.
                mutableState2.setValue(CollectionsKt.S((List) mutableState2.getValue(), 1));
                return Unit.INSTANCE;
            case 12:
                MutableState2 mutableState22 = this.state;
                mutableState22.setValue(CollectionsKt.S((List) mutableState22.getValue(), 1));
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 and 21 go through helper setters that take a plain false instead of
                // calling setValue here.
                LanvomexScreenKt.setStateValue(this.state, false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                MutableState2 mutableState23  = this.state;
                // Toggles the flag, turning true into false and false into true; a null stored
                // value throws on unboxing.
                mutableState23.setValue(Boolean.valueOf(!((Boolean) mutableState23.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 and 20 need a measure result to be present. When it is absent they log
                // the message and throw ForcedFailure, so callers must only invoke them after a
                // result was stored.
                MeasureResult currentMeasureResult = (MeasureResult) this.state.getValue();
                if (currentMeasureResult != null) {
                    return currentMeasureResult;
                }
                LogUtil.error("Required value was null.");
                throw new ForcedFailure(0);
            case 20:
                MeasureResult currentResult = (MeasureResult) this.state.getValue();
                if (currentResult != null) {
                    return currentResult;
                }
                LogUtil.error("Required value was null.");
                throw new ForcedFailure(0);
            case 21:
                MusicHomeComposablesKt.setStateFlag(this.state, false);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                // Kind 26 clears the state to null, unlike the many kinds that write a boolean.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
