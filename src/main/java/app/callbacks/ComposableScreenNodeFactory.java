/*
 * Builds ComposableScreenNode instances for a navigator, route class and argument map. createNode
 * makes a bare node from the stored navigator and content, and createNodeWithCallbacks then copies
 * the factory's four callbacks onto it.
 */
package app.callbacks;

import navigation.NavArgument2;
import navigation.NavNodeFactory;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

public final class ComposableScreenNodeFactory extends NavNodeFactory {
    public final ComposableNavigator context;
    public final app.composition.ComposableLambda content;
    /**
     * Mutable: the new node gets whatever these four hold when createNodeWithCallbacks runs, and a
     * null is copied as is.
     */
    public Function1 onChange;
    public Function1 onEnter;
    public Function1 onExit;
    public Function1 onSelect;

    public ComposableScreenNodeFactory(ComposableNavigator composableNavigator, KClass kClass, Map map, app.composition.ComposableLambda composableLambda) {
        super(composableNavigator, kClass, map);
        this.context = composableNavigator;
        this.content = composableLambda;
    }

    @Override // navigation.NavNodeFactory
    public final NavArgument2 createNodeWithCallbacks() {
        // The cast expects the superclass result to be a ComposableScreenNode, the type createNode
        // returns. The callbacks are copied at this moment, so a factory field reassigned later
        // does not reach nodes already built.
        ComposableScreenNode composableScreenNode = (ComposableScreenNode) super.createNodeWithCallbacks();
        composableScreenNode.onEnter = this.onEnter;
        composableScreenNode.onChange = this.onChange;
        composableScreenNode.onSelect = this.onSelect;
        composableScreenNode.onExit = this.onExit;
        return composableScreenNode;
    }

    @Override // navigation.NavNodeFactory
    public final NavArgument2 createNode() {
        return new ComposableScreenNode(this.context, this.content);
    }
}
