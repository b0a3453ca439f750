/*
 * Drag state that pushes each delta through a caller-supplied Function1 and exposes dragging and
 * sign flags as Compose state. Its ValueMapper writes the sign flags whenever it maps a delta.
 * Separately, mutate runs a block inside a coroutineScope via a StoryContinuation of kind 6, and
 * the handler holds a LockGuard.
 */
package app.gesture2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.IntState;
import app.coroutine.state.InputLockMode;
import app.coroutine.state.LockGuard;
import app.coroutine2.CoroutineLauncher;
import app.stories.StoryContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Holder implements DragRange {
    /**
     * All three flags start as Boolean.FALSE; isActive reads isDragging and unboxes it to a
     * boolean.
     */
    public final IntState isDragging;
    public final IntState isNegative;
    public final IntState isPositive;
    public final Function1 mapper;
    public final LockGuard mutex;
    public final ValueMapper valueMapper;

    public Holder(Function1 mapper) {
        this.mapper = mapper;
        this.valueMapper = new ValueMapper(this);
        this.mutex = new LockGuard();
        Boolean bool = Boolean.FALSE;
        this.isDragging = ComposeUtils.mutableStateOf(bool);
        this.isPositive = ComposeUtils.mutableStateOf(bool);
        this.isNegative = ComposeUtils.mutableStateOf(bool);
    }

    @Override
    public final boolean isActive() {
        return (Boolean) this.isDragging.getValue();
    }

    @Override
    public final Object mutate(InputLockMode lockType, Function2 block, Continuation completion) {
        StoryContinuation storyContinuation = new StoryContinuation(this, lockType, block, null, 6);
        Object result = CoroutineLauncher.coroutineScope(storyContinuation, completion);
        // The suspension marker is returned as is; otherwise the scope's result is dropped and
        // Unit returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float applyDelta(float value) {
        // Unlike ValueMapper.map, this neither screens out NaN nor updates the sign flags.
        return ((Number) this.mapper.invoke(value)).floatValue();
    }
}
