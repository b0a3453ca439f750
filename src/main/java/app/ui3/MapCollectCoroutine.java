/*
 * Suspend lambda that receives a Map and hands it, together with a ringtone saver and several
 * Compose state holders, to a screen helper. Variant 0 calls MusicPlayerScreenKt.applyRingtone;
 * any other variant calls SavedSongsComposables.playSavedSong. invoke builds a fresh copy through
 * create, stores the map in input, then runs invokeSuspend once. The body never suspends and
 * returns Unit. The original and every copy hold the same saver, label and state references.
 */
package app.ui3;

import java.util.Map;

import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.puja.common.PujaUiUtils;
import alarm.RingtoneSaver;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MapCollectCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public final String label;
    public final MutableState2 primaryState;
    public final MutableState2 secondaryState;
    public final MutableState2 tertiaryState;
    public final State observedState;
    public final RingtoneSaver saver;
    /**
     * Set by create to the map argument, and cast back to Map in invokeSuspend.
     */
    public Object input;

    /**
     * The state arguments are stored out of parameter order: the second goes to primaryState, the
     * fifth to secondaryState and the sixth to tertiaryState. create passes them back in that same
     * order, so copies keep the same mapping.
     */
    public MapCollectCoroutine(RingtoneSaver ringtoneSaver, MutableState2 mutableState2, State state, String str, MutableState2 mutableState22, MutableState2 mutableState23, Continuation continuation, int i) {
        this.variant = i;
        super(2, continuation);
        this.saver = ringtoneSaver;
        this.label = str;
        this.primaryState = mutableState2;
        this.secondaryState = mutableState22;
        this.observedState = state;
        this.tertiaryState = mutableState23;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                MutableState2 mutableState2 = this.tertiaryState;
                // Variant is fixed at 0 here so the copy runs the same branch as this instance.
                MapCollectCoroutine mapCollectCoroutine = new MapCollectCoroutine(this.saver, this.primaryState, this.observedState, this.label, this.secondaryState, mutableState2, continuation, 0);
                mapCollectCoroutine.input = obj;
                return mapCollectCoroutine;
            default:
                MutableState2 mutableState24 = this.tertiaryState;
                MapCollectCoroutine mapCollectCoroutine2 = new MapCollectCoroutine(this.saver, this.primaryState, this.observedState, this.label, this.secondaryState, mutableState24, continuation, 1);
                mapCollectCoroutine2.input = obj;
                return mapCollectCoroutine2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        switch (this.variant) {
            case 0:
                // obj must be a Map; otherwise the cast throws ClassCastException.
                return ((MapCollectCoroutine) create((Map) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MapCollectCoroutine) create((Map) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                Map map = (Map) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked before any state is touched, so a failed result
                // stops the call before applyRingtone runs.
                PujaUiUtils.throwIfFailed(result);
                MusicPlayerScreenKt.applyRingtone(this.saver, this.primaryState, this.observedState, this.label, this.secondaryState, this.tertiaryState, map);
                return Unit.INSTANCE;
            default:
                Map map2 = (Map) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(result);
                SavedSongsComposables.playSavedSong(this.saver, this.primaryState, this.observedState, this.label, this.secondaryState, this.tertiaryState, map2);
                return Unit.INSTANCE;
        }
    }
}
