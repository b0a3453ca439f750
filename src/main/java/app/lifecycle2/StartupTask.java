/*
 * Coroutine body that runs one MainApplication startup step in the scope it is launched in. Id 0
 * calls initializeThirdPartySdks and any other id calls cleanupOrphanedMqttDatabases. invoke
 * builds a fresh instance through create and starts it with Unit. invokeSuspend first passes its
 * input to PujaUiUtils.throwIfFailed and then runs the step. Neither step is given a continuation,
 * so the body finishes in one call and returns Unit.a.
 */
package app.lifecycle2;

import com.fennevia.MainApplication;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.puja.common.PujaUiUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartupTask extends SuspendLambda implements Function2 {
    public final int id;
    public final MainApplication application;

    public StartupTask(MainApplication mainApplication, Continuation continuation, int i) {
        super(2, continuation);
        this.id = i;
        this.application = mainApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps only the application and the id and drops the scope argument. Any id other
        // than 0 becomes 1, which selects the same default branch.
        switch (this.id) {
            case 0:
                return new StartupTask(this.application, continuation, 0);

            default:
                return new StartupTask(this.application, continuation, 1);

        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;

        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each invoke works on a new instance, so one run's state stays apart from this
                // object and from other runs.
                StartupTask startupTask = (StartupTask) create(coroutineScope, continuation);
                Unit unit = Unit.a;
                return startupTask.invokeSuspend(unit);

            default:
                StartupTask startupTask2 = (StartupTask) create(coroutineScope, continuation);
                Unit unit2 = Unit.a;
                return startupTask2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.id;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MainApplication mainApplication = this.application;
        switch (i) {
            case 0:
                PujaUiUtils.throwIfFailed(obj);
                mainApplication.initializeThirdPartySdks();
                return Unit.a;

            default:
                PujaUiUtils.throwIfFailed(obj);
                mainApplication.cleanupOrphanedMqttDatabases();
                return Unit.a;
        }
    }
}
