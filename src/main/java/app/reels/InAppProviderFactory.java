/*
 * Implements a no-argument function whose result depends only on the integer fixed at
 * construction. Each invoke call switches on it and either wraps a serializer or marker in a new
 * holder, forwards to one static method of the notifier, delivery logger, in-app controller,
 * module manager, push handler or utility classes, or, for 9, reports an error and throws. Because
 * the selector is final, one instance always takes the same branch.
 */
package app.reels;

import com.moengage.core.internal.notifier.Notifier;
import com.moengage.inapp.internal.DeliveryLoggerKt;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.PushToInAppHandler;
import com.moengage.inapp.internal.UtilsKt;

import errors.UnreachableCodeException;
import kotlin.jvm.functions.Function0;
import runtime.RuntimeErrors;
import serializers.EmptyMarker;
import serializers.Holder;
import serializers.KeyValueHolder;

public final class InAppProviderFactory implements Function0<Object> {
    public final int selector;

    /**
     * Any int is accepted here; no range check is done until invoke runs.
     */
    public InAppProviderFactory(int selector) {
        this.selector = selector;
    }

    // The selector picks which value this provider hands out.
    @Override
    public Object invoke() {
        return switch (selector) {
            // Cases 0 to 3 allocate a new wrapper on every call, so two calls never return the
            // same object.
            case 0 -> new Holder(Callback.INSTANCE, 0);
            case 1 -> new KeyValueHolder(EmptyMarker.INSTANCE, EmptyMarker.INSTANCE, 1);
            case 2 -> new Holder(EmptyMarker.INSTANCE, 0);
            case 3 -> new Holder(ReelSerializer.INSTANCE, 0);
            case 4 -> Notifier.c();
            case 5 -> Notifier.a();
            case 6 -> Notifier.k();
            case 7 -> Notifier.j();
            case 8 -> Notifier.d();
            // Selector 9 never yields a value: the error is reported first, then the throw ends
            // the call.
            case 9 -> {
                RuntimeErrors.reportError("Unexpected call to default provider");
                throw new UnreachableCodeException(0);
            }
            case 10 -> DeliveryLoggerKt.b();
            case 11 -> DeliveryLoggerKt.a();
            case 12 -> InAppController.O();
            case 13 -> InAppModuleManager.v();
            case 14 -> InAppModuleManager.h();
            case 15 -> InAppModuleManager.m();
            case 16 -> InAppModuleManager.d();
            case 17 -> InAppModuleManager.e();
            case 18 -> InAppModuleManager.s();
            case 19 -> InAppModuleManager.a();
            case 20 -> InAppModuleManager.x();
            case 21 -> InAppModuleManager.p();
            case 22 -> InAppModuleManager.y();
            case 23 -> PushToInAppHandler.g();
            case 24 -> UtilsKt.p();
            case 25 -> UtilsKt.E();
            case 26 -> UtilsKt.c();
            case 27 -> UtilsKt.C();
            case 28 -> UtilsKt.k();
            // Every selector outside 0 to 28 lands here, so both 29 and -1 call UtilsKt.i().
            default -> UtilsKt.i();
        };
    }
}
