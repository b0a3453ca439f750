/*
 * Extends a Compose Modifier by appending a FlowChainElement built from the source and state.
 */
package app.flow13;

import androidx.compose.ui.Modifier;

import com.google.firebase.messaging.t_2;

public abstract class FlowExtensions {

    public static final Modifier chain(Modifier $this$chain, FlowSource source, t_2 state) {
        return $this$chain.then(new FlowChainElement(source, state));
    }
}
