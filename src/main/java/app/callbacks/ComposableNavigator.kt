package app.callbacks

import androidx.lifecycle.Lifecycle
import navigation.ItemListPayload
import navigation.Label
import navigation.LambdaFactoryD
import navigation.NavArgument2
import androidx.navigation.NavBackStackEntry
import app.compose4.ComposeUtils
import androidx.compose.runtime.MutableState

@Label("composable")
class ComposableNavigator : LambdaFactoryD() {
    // Set to true by popBackStack and back to false once navigate has pushed its entries
    val isTransitioning: MutableState<Boolean> = ComposeUtils.mutableStateOf(false)

    override fun createDestination(): NavArgument2 {
        return ComposableScreenNode(this, EmptyFourArgActionHolder.lambdaInstance)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: ItemListPayload?
    ) {
        entries.forEach { entry ->
            // An entry that is already transitioning and already on the back stack is skipped.
            // Otherwise the current top entry and the new entry are marked as transitioning
            // before the entry is pushed.
            val backStack = state.backStack
            val transitionsInProgress = state.mutableTransitionsInProgress
            // Entries are compared by identity, not equals.
            if (transitionsInProgress.value.any { it === entry } &&
                backStack.value.any { it === entry }
            ) return@forEach
            // This is read before the push, so it is the entry being covered.
            val previousEntry = backStack.value.lastOrNull()
            if (previousEntry != null) {
                transitionsInProgress.value = transitionsInProgress.value + previousEntry
            }
            transitionsInProgress.value = transitionsInProgress.value + entry
            state.push(entry)
        }
        // This is cleared once, after the whole list, even if every entry was skipped.
        isTransitioning.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        // Set after the pop, so observers see the flag only once the pop has been requested.
        isTransitioning.value = true
    }

    /**
     * Marks [entry] as transitioning and moves it to STARTED. The entry must already be
     * on the back stack.
     */
    fun moveEntryToStarted(entry: NavBackStackEntry) {
        val transitionsInProgress = state.mutableTransitionsInProgress
        transitionsInProgress.value = transitionsInProgress.value + entry

        val controller = state.host.controller
        // An entry that is not in the back queue throws IllegalStateException, and its lifecycle
        // is left unchanged.
        check(controller.backQueue.contains(entry)) {
            "Cannot transition entry that is not in the back stack"
        }
        entry.maxLifecycle = Lifecycle.State.STARTED
    }
}
