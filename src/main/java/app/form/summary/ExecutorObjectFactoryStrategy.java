/*
 * Object factory strategy that keeps no state after construction: b always reports true and d
 * leaves the object unchanged whatever it is passed.
 */
package app.form.summary;

import app.sdk.InitRequest;
import app.sdk.InitResponse;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorObjectFactoryStrategy implements ObjectFactoryInitializationStrategy {
    public ExecutorObjectFactoryStrategy() {
        // The executor is created but never kept or used.
        new
                ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime()
                .availableProcessors() * 2,
                100L,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(100));
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void d(InitRequest initRequest, InitResponse initResponse) {

    }
}
