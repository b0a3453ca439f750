/*
 * Compose navigation destination with four mutable NavigationLambda slots for status, sort, search
 * and selection; the constructor only passes the builder up, so each slot is null until assigned.
 */
package app.callbacks;

import navigation.ComposeDestination;
import androidx.navigation.NavGraphBuilder;

import app.navigation3.NavigationLambda;

public final class ChuckerStateNode extends ComposeDestination {
    public NavigationLambda statusState;
    public NavigationLambda sortState;
    public NavigationLambda searchState;
    public NavigationLambda selectionState;

    public ChuckerStateNode(NavGraphBuilder navGraphBuilder) {
        super(navGraphBuilder);
    }
}
