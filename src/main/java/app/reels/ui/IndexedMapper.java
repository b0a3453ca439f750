/*
 * Maps an integer index to a built item. It reads the element at that index from items and passes
 * it to factory, whose expected type is chosen by kind.
 */
package app.reels.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.analytics7.SetupLambdas;
import app.product.ValueSelector;
import app.profile2.NavigationHandler;
import app.ui.customwidget.ModuleDefinition;

public final class IndexedMapper implements Function1 {

    public final v70.g factory;
    public final List items;
    /**
     * kind selects the cast: 0 for ModuleDefinition, 1 for SetupLambdas, 2 for NavigationHandler,
     * and any other value for ValueSelector. A factory of the wrong type throws
     * ClassCastException.
     */
    public final int kind;

    public IndexedMapper(v70.g factory, List items, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexObj) {
        switch (this.kind) {
            case 0:
                int i = ((Number)indexObj).intValue();
                // Only kind 0 passes the index along with the element. An index outside items
                // throws IndexOutOfBoundsException.
                return ((ModuleDefinition)   factory).invoke(i, items.get(i));
            case 1:
                i = ((Number)indexObj).intValue();
                // Kind 1 additionally requires items to be an ArrayList, or the cast fails.
                return ((SetupLambdas)   factory).invoke(((ArrayList) items).get(i));
            case 2:
                i = ((Number)indexObj).intValue();
                return ((NavigationHandler)   factory).invoke(items.get(i));
            default:
                i = ((Number)indexObj).intValue();
                return ((ValueSelector)   factory).invoke(items.get(i));

        }

    }
}
