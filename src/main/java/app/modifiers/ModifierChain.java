/*
 * Appends an ActionContextElement wrapping the given ActionContext to a Compose Modifier chain.
 */
package app.modifiers;

import androidx.compose.ui.Modifier;

public abstract class ModifierChain {

    public static final Modifier chainThen(Modifier modifier2, ActionContext actionContext) {
        return modifier2.then(new ActionContextElement(actionContext));
    }
}
