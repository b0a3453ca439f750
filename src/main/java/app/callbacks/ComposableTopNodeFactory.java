/*
 * Creates ComposableTopNode instances. The ImageLoader, route class and argument map go to
 * NavNodeFactory, and createNode builds each node from the same loader, view provider and content
 * lambda.
 */
package app.callbacks;

import navigation.NavArgument2;
import navigation.NavNodeFactory;

import java.util.Map;

import kotlin.reflect.KClass;

public final class ComposableTopNodeFactory extends NavNodeFactory {
    public final ImageLoader context;
    public final views.ViewProvider viewProvider;
    public final app.composition.ComposableLambda content;

    public ComposableTopNodeFactory(ImageLoader imageLoader, KClass kClass, Map map, views.ViewProvider viewProvider, app.composition.ComposableLambda composableLambda) {
        super(imageLoader, kClass, map);
        // The loader is kept here as well as in the superclass because createNode passes it to
        // each new node.
        this.context = imageLoader;
        this.viewProvider = viewProvider;
        this.content = composableLambda;
    }

    @Override // navigation.NavNodeFactory
    public final NavArgument2 createNode() {
        return new ComposableTopNode(this.context, this.viewProvider, this.content);
    }
}
