package app.flow13;

import app.modifier.Modifier2;

import com.google.firebase.messaging.t_2;

public abstract class FlowExtensions {

    /**
     * Returns the receiver joined by then with a new FlowChainElement.
     */
    public static final Modifier2 chain(Modifier2 $this$chain, FlowSource source, t_2 state) {
        return $this$chain.then(new FlowChainElement(source, state));
    }
}
