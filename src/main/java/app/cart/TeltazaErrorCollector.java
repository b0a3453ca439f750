package app.cart;

import com.fennevia.common.navigation.Screen;
import kotlinx.coroutines.flow.FlowCollector;
import nav.Navigator;
import app.compose4.MutableState2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

/**
 * Every emitted value, whatever it is, marks the screen as being in error.
 */
public final class TeltazaErrorCollector implements FlowCollector {
    public final Navigator navigator;
    public final MutableState2 errorState;

    public TeltazaErrorCollector(Navigator navigator, MutableState2 mutableState2) {
        this.navigator = navigator;
        this.errorState = mutableState2;
    }

    @Override // app.dispatch2.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = TeltazaCartScreenKt.presetAmounts;
        this.errorState.setValue("error");
        // Navigates up only when no Teltaza route is on the back stack; if one is present, the
        // screen stays put and shows the error.
        if (!this.navigator.hasRoute(Reflection.getOrCreateKotlinClass(Screen.Teltaza.class), false)) {
            this.navigator.navigateUp();
        }
        return Unit.INSTANCE;
    }
}
