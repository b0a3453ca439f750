/*
 * Navigation node holding a view provider and a content lambda. The ImageLoader goes up to
 * NavArgument2, and navigation.Tagged adds no code of its own here.
 */
package app.callbacks;

import navigation.NavArgument2;

public final class ComposableTopNode extends NavArgument2 implements navigation.Tagged {
    public final views.ViewProvider viewProvider;
    public final functions.ActionCallback content;

    public ComposableTopNode(ImageLoader imageLoader, views.ViewProvider viewProvider, app.composition.ComposableLambda composableLambda) {
        super(imageLoader);
        this.viewProvider = viewProvider;
        this.content = composableLambda;
    }
}
