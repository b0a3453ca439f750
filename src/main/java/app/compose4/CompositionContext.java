/*
 * Abstract parent for a composition. Subclasses supply composing and applying change lists against
 * a SlotTable, the coroutine context, frame time, snapshot access, invalidation and modification
 * tracking, observer registration and disposal. getDefaultContext and the onAttach, onReset,
 * onRegister and onDispose hooks already have bodies here, so a subclass overrides them only when
 * it needs to.
 */
package app.compose4;

import java.util.Set;

import collection.SlotTable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CompositionContext {
    public abstract TransitionHandle beginTransition(androidx.fragment.app.h2_2 owner);

    public abstract SlotTable applyChanges(SetHolder setHolder, ChangeList changeList, SlotTable slotTable);

    public abstract void composeContent(SetHolder setHolder, Function2 content);

    public abstract MarkerBase createScope(ScopeKey key);

    public abstract CoroutineContext getCoroutineContext();

    /**
     * Returns the static field held by Defaults, so every context that does not override this
     * hands out the same instance.
     */
    public CompositionLocalMap getDefaultContext() {
        return Defaults.defaultValue;
    }

    public abstract long getFrameTime();

    public abstract boolean getHasPendingInvalidations();

    public abstract SnapshotState getSnapshot();

    public abstract boolean isComposing();

    public abstract boolean isDisposed();

    public abstract boolean isRecomposing();

    public abstract void recordModified(Set values);

    public abstract void recordUsage(ScopeUpdateScope scope);

    public abstract void registerObserver(ObjectSink observerHolder);

    public abstract void unregisterObserver(ObjectSink observerHolder);

    public abstract SlotTable startComposition(SetHolder setHolder, ChangeList changeList, Function2 content);

    /**
     * The bodies of this hook and of the three below are empty, so calling them on a subclass that
     * does not override them has no effect.
     */
    public void onAttach(ComposerImpl composer) {
    }

    public void onReset() {
    }

    public void onRegister(Composer composer) {
    }

    public abstract void dispose(SetHolder setHolder);

    public void onDispose() {
    }
}
