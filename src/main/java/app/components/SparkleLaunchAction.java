/*
 * Launches a TimedSuspendLambda, built from the stored Animatable2 and delay, in the given scope,
 * then stores the resulting job in jobState. kind only chooses the lambda's last constructor
 * argument: 2 for kind 0 and 3 for any other value.
 */
package app.components;

import app.actions4.TimedSuspendLambda;
import app.compose4.MutableState2;
import animation.Animatable2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import coroutines.Job2;

public final class SparkleLaunchAction implements Function0 {
    public final int kind;
    public final MutableState2 jobState;
    public final CoroutineScope scope;
    public final Animatable2 jobFactory;
    public final long delay;

    public SparkleLaunchAction(MutableState2 jobState, CoroutineScope scope,  Animatable2 jobFactory, long delay, int kind) {
        this.kind = kind;
        this.jobState = jobState;
        this.scope = scope;
        this.jobFactory = jobFactory;
        this.delay = delay;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TimedSuspendLambda block = new TimedSuspendLambda(this.jobFactory, this.delay, null,2);
                Job2 job = CoroutineLauncher.launch(this.scope, null, null, block, 3);
                // Each invocation launches a new job and overwrites the stored one. This code does
                // not cancel the previous job.
                this.jobState.setValue(job);
                return Unit.a;
            default:
                block = new TimedSuspendLambda(this.jobFactory, this.delay, null, 3);
                job = CoroutineLauncher.launch(this.scope, null, null, block, 3);
                this.jobState.setValue(job);
                return Unit.a;
        }
    }
}
