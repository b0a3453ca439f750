package app.modifiers;

import modifier.Modifier2;

public abstract class ModifierChain {

    /**
     * Wraps the context in an element placed after every element already in the given chain.
     */
    public static final Modifier2 chainThen(Modifier2 modifier2, ActionContext actionContext) {
        return modifier2.then(new ActionContextElement(actionContext));
    }
}
