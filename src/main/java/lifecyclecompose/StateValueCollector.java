/*
 * Flow collector that writes each emitted value into the given state, cast to MutableValue, and
 * returns Unit.INSTANCE without suspending. The kind matters only for kind 2, which casts the
 * value to Map first, so a non-Map value there throws ClassCastException.
 */
package lifecyclecompose;

import app.compose4.MutableValue;
import compose.ObservableState;

import flow.ValueCollector;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateValueCollector implements ValueCollector
{
    /**
     * Selects the branch in emit; kinds outside 0 to 3 take the default branch, which acts the
     * same as 0, 1 and 3.
     */
    public final int kind;
    public final ObservableState state;

    @Override
    public final Object emit(final Object v, final Continuation c)
    {
        switch (kind) {
        default:
            ((MutableValue)state).setValue(v);
            break;
        case 0:
            ((MutableValue)state).setValue(v);
            break;
        case 1:
            ((MutableValue)state).setValue(v);
            break;
        case 2:
            final Map map = (Map)v;
            ((MutableValue)state).setValue(map);
            break;
        case 3:
            ((MutableValue)state).setValue(v);
            break;
        }
        return Unit.INSTANCE;
    }

    public StateValueCollector(final ObservableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
}
