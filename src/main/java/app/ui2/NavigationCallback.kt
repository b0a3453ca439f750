/*
 * Maps caseIndex to one navigation action on navController. Most cases open a Screen through
 * ga.p_2.g, and a fixed set of cases navigates back. Other cases pass Screen.Splash to f with
 * their own lambda, set a callback's enabled flag from the back stack, or return a new ga.f0_2.
 */
package app.ui2

import app.profile.ProfileActionAlias
import app.ui5.ActionsAlias
import com.fennevia.common.navigation.NavControllerExtensions
import com.fennevia.common.navigation.Screen

class NavigationCallback(val navController: ga.p_2, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        val navController = this.navController
        when (this.caseIndex) {
            0 -> ga.p_2.g(navController, Screen.Search())
            1 -> ga.p_2.g(navController, Screen.BookingHistoryWebView("puja"))
            2 -> ga.p_2.g(navController, Screen.PujaAstroSuggestions)
            3 -> ga.p_2.g(navController, Screen.GodListing())
            4 -> ga.p_2.g(navController, Screen.CitySearch)
            // All thirteen of these indexes share the same back navigation.
            5, 6, 7, 9, 12, 13, 14, 15, 16, 24, 25, 26, 27 -> NavControllerExtensions.navigateBack(navController)
            8 -> ga.p_2.g(navController, Screen.MusicSavedSongs)
            10 -> {
                val callback = navController.f
                val enabled: Boolean
                if (navController.g) {
                    val entries = navController.b.f
                    var i = 0
                    // back handling is only enabled with more than one non-graph entry on the stack
                    if (entries == null || !entries.isEmpty()) {
                        for (entry in entries!!) {
                            // Entries whose b is a ga.b0_2 are skipped, and c0_2.q() is called
                            // only if the count overflows past Int.MAX_VALUE.
                            if ((entry as ga.k_2).b !is ga.b0_2 && ++i < 0) {
                                kotlin.collections.c0_2.q()
                            }
                        }
                    }
                    // Two or more counted entries enable the callback; a single counted entry or
                    // none disables it.
                    enabled = i > 1
                } else {
                    enabled = false
                }
                callback.f(enabled)
            }
            11 -> {
                val context = navController.a
                val navigatorProvider = navController.b.t
                // This case returns a new ga.f0_2 rather than Unit.
                return ga.f0_2()
            }
            // Cases 17 and 23 both pass Screen.Splash to f, and differ only in the lambda passed
            // with it.
            17 -> navController.f(Screen.Splash, ActionsAlias(28))
            18 -> ga.p_2.g(navController, Screen.Subscription("Profile"))
            19 -> ga.p_2.g(navController, Screen.Bhajan)
            20 -> ga.p_2.g(navController, Screen.LanguageSettings)
            21 -> ga.p_2.g(navController, Screen.Login)
            22 -> ga.p_2.g(navController, Screen.Profile)
            23 -> navController.f(Screen.Splash, ProfileActionAlias(20))
            else -> {
                // Any index without its own branch falls through to h().
                navController.h()
            }
        }
        return Unit
    }
}
