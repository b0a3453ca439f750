/*
 * Registered under the "navigation" label, this GraphNavigator returns a ChuckerStateNode bound to
 * itself for both ordinary and empty destinations.
 */
package app.callbacks

import navigation.ComposeDestination
import navigation.GraphNavigator
import navigation.Label
import navigation.NavArgument2
import androidx.navigation.NavigatorProvider

@Label("navigation")
class NavGraphNavigator(navigatorProvider: NavigatorProvider) :
    GraphNavigator(navigatorProvider) {
    override fun createDestination(): NavArgument2 {
        return ChuckerStateNode(this)
    }

    override fun createEmptyDestination(): ComposeDestination {
        return ChuckerStateNode(this)
    }
}
