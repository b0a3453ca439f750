/*
 * Navigation node that pairs a ComposableNavigator with its content lambda; its four Function1
 * callbacks start null until ComposableScreenNodeFactory.createNodeWithCallbacks copies them in.
 */
package app.callbacks;

import navigation.NavArgument2;

import kotlin.jvm.functions.Function1;

public final class ComposableScreenNode extends NavArgument2 {
    public Function1 onChange;
    public final functions.AnimatedPaymentContent content;
    public Function1 onEnter;
    public Function1 onExit;
    public Function1 onSelect;

    public ComposableScreenNode(ComposableNavigator composableNavigator, app.composition.ComposableLambda composableLambda) {
        super(composableNavigator);
        this.content = composableLambda;
    }
}
