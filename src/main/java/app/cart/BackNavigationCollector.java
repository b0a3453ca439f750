/*
 * Handles each emitted value, ignoring the value itself, by writing "back" into the shared state
 * and then calling the navigator's i with the TeltazaPitruDetails screen's Kotlin class and true.
 * The navigator's h is called only when i returns false. The state is written first, so it holds
 * "back" whatever the navigation outcome.
 */
package app.cart;

import com.fennevia.common.navigation.Screen;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

public final class BackNavigationCollector implements a90.j_2 {

    public final ga.p_2 navigator;

    public final r2.z0_2 state;

    public BackNavigationCollector(ga.p_2 navigator, r2.z0_2 mutableState) {
        this.navigator = navigator;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List presetAmounts = CartUtilsKt.presetAmounts;
        this.state.setValue("back");
        if (!this.navigator.i(Reflection.getOrCreateKotlinClass(Screen.TeltazaPitruDetails.class), true)) {
            this.navigator.h();
        }
        return Unit.INSTANCE;
    }
}
