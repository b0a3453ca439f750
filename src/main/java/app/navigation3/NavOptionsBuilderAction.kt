package app.navigation3

import androidx.navigation.NavOptionsBuilder

/** Navigation options for DeeplinkEffect's redirects; [kind] selects which. */
internal class NavOptionsBuilderAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            // The sign-in redirect clears the back stack (as NavigationCallbacks kind 3 does), so
            // back from the login screen leaves the app instead of returning to a protected screen.
            16 -> options.popUpTo(0) { inclusive = true }
            else -> Unit
        }
    }
}
