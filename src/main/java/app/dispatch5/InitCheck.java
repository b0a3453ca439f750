/*
 * Holds an InitConfig and a fixed id and, when invoked, runs one boolean check against that
 * config. Ids 0 to 5 call static InitialisationHandler methods, and every other id calls
 * Evaluator.a instead. The result leaves through the Object return type, so callers receive a
 * Boolean.
 */
package app.dispatch5;

import com.moengage.core.internal.initialisation.InitConfig;
import com.moengage.core.internal.initialisation.InitialisationHandler;
import com.moengage.pushbase.internal.Evaluator;

import kotlin.jvm.functions.Function0;

// Evaluates the config check selected by id.
public final class InitCheck implements Function0 {
    public final int id;
    public final InitConfig config;

    public InitCheck(InitConfig config, int id) {
        this.id = id;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (id) {
            case 0:
                result = InitialisationHandler.B(config);
                break;
            case 1:
                result = InitialisationHandler.C(config);
                break;
            case 2:
                result = InitialisationHandler.b(config);
                break;
            case 3:
                result = InitialisationHandler.h(config);
                break;
            case 4:
                result = InitialisationHandler.i(config);
                break;
            case 5:
                result = InitialisationHandler.E(config);
                break;
            default:
                result = Evaluator.a(config);
                break;
        }
        // The primitive result is autoboxed to Boolean here, so callers must cast the returned
        // Object back to Boolean.
        return result;
    }
}
