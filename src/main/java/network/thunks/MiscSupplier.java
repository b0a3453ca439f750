/*
 * Parameterless deferred call whose kind alone picks what invoke does. Depending on kind, it
 * returns a result from a static method on NetworkResponse, IntegrationValidatorKt,
 * SDKDebuggerManager or one of the two test in-app helpers. Other kinds return a newly built
 * ConfigHolder, PairConfigHolder or ParamsHolder, or return Unit or null, or throw. Kind is the
 * only state, so each instance always takes the same branch.
 */
package network.thunks;

import app.compose4.CompositionLocalKey;
import app.navigation2.ScreenElement;
import app.payload.RingtoneFilterSerializer;
import app.serial.ReferralContactDetailSerializer;

import app.params.LocalHolder;
import app.params.ParamsHolder;

import com.moengage.core.internal.debugger.IntegrationValidatorKt;
import com.moengage.core.internal.debugger.SDKDebuggerManager;
import com.moengage.core.internal.rest.NetworkResponse;
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper;
import com.moengage.inapp.internal.testinapp.TestInAppHelper;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.serialization.ConfigHolder;
import kotlinx.serialization.internal.ElementMarker;
import app.serialization.EmptyMarker;
import app.serialization.GenericMediaWidgetV0;
import app.serialization.PairConfigHolder;

/** Produces the parameterless value selected by {@code kind}. */
public final class MiscSupplier implements Function0<Object> {
    public final int kind;

    public MiscSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> NetworkResponse.a();
            // Kind 1 never returns a value: invoking it always throws IllegalStateException.
            case 1 -> throw new IllegalStateException(
                    "No TatvaTypography provided! Wrap your composable with TatvaTheme.");
            // A new holder is built on each call, so two invocations do not share one; kinds 2 and
            // 9 both build a ConfigHolder around EmptyMarker with 0.
            case 2 -> new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 3 -> new ConfigHolder(ElementMarker.INSTANCE, 0);
            case 4 -> new PairConfigHolder(EmptyMarker.INSTANCE, GenericMediaWidgetV0.INSTANCE, 1);
            // Kinds 5 to 8 return Unit and call nothing.
            case 5 -> Unit.INSTANCE;
            case 6 -> Unit.INSTANCE;
            case 7 -> Unit.INSTANCE;
            case 8 -> Unit.INSTANCE;
            case 9 -> new ConfigHolder(EmptyMarker.INSTANCE, 0);
            case 10 -> new ConfigHolder(ReferralContactDetailSerializer.INSTANCE, 0);
            case 11 -> new ConfigHolder(RingtoneFilterSerializer.INSTANCE, 0);
            case 12 -> new ConfigHolder(ScreenElement.Companion.serializer(), 0);
            case 13 -> IntegrationValidatorKt.b();
            case 14 -> SDKDebuggerManager.a();
            case 15 -> SDKDebuggerManager.b();
            // Each call creates a fresh empty LinkedHashMap for the new ParamsHolder.
            case 16 -> new ParamsHolder(new LinkedHashMap());
            case 17 -> {
                // Reading this static field initializes LocalHolder if that has not happened yet;
                // the branch itself always yields null.
                CompositionLocalKey local = LocalHolder.LOCAL;
                yield null;
            }
            case 18 -> TestInAppEventHelper.g();
            case 19 -> TestInAppEventHelper.h();
            case 20 -> TestInAppEventHelper.p();
            case 21 -> TestInAppEventHelper.a();
            case 22 -> TestInAppEventHelper.f();
            case 23 -> TestInAppEventHelper.l();
            case 24 -> TestInAppEventHelper.q();
            case 25 -> TestInAppEventHelper.o();
            case 26 -> TestInAppHelper.x();
            case 27 -> TestInAppHelper.l();
            case 28 -> TestInAppHelper.d();
            // Kind 29 and any kind outside 0 to 28 call TestInAppHelper.i.
            default -> TestInAppHelper.i();
        };
    }
}
