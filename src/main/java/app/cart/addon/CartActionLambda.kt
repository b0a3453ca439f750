/*
 * Packs several two-argument callbacks into one class, and the kind given at construction chooses
 * the branch that runs on each call. Kinds 0 to 2 draw a bill row, a meta card or a bonus card
 * from the stored target, using the first argument as the composer. Kind 3 draws the top bar back
 * button, kind 4 writes the second argument into an int state, and any other kind opens a
 * deeplink. The meaning of each argument and the type of the target depend on the kind.
 */
package app.cart.addon

import app.ui2.NavigationCallback
import profile.response.ReferralBonusCard
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.navigation.NavController as Navigator
import h4.UrlOpener
import h4.testTag
import app.compose3.InputSection
import app.compose4.ActionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import app.compose4.IntStateHolder
import app.compose4.updateChangedFlags
import dralarix.model.CartBillDetails
import app.navigation2.CtaComponent
import app.profile2.MetaCard
import app.profile2.PiCard
import app.navigation3.ScreenStateHolders

// Several small two-argument lambdas sharing one class; kind selects which one runs.
class CartActionLambda(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    constructor(target: Any, ignored: Int, kind: Int) : this(target, kind)

    override fun invoke(o1: Any?, o3: Any?) {
        when (kind) {
            0 -> BillRow(target as CartBillDetails, o1 as Composer, updateChangedFlags(1))
            1 -> MetaCard(target as List<*>, o1 as Composer, updateChangedFlags(1))
            2 -> PiCard(target as ReferralBonusCard, o1 as Composer, updateChangedFlags(1))
            3 -> {
                val nav = target as Navigator
                val changed = o3 as Int
                val composer = o1 as ComposerImpl
                // Draws the top bar back button unless the group can be skipped
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val navChanged = composer.changed(nav)
                    // Reuses the remembered back callback so the same instance survives
                    // recompositions; a new NavigationCallback is created and remembered only when
                    // the navigator has changed or nothing has been remembered yet.
                    var onBack = composer.rememberedValue()
                    if (navChanged || onBack === ComposerCompanion.Empty) {
                        onBack = NavigationCallback(nav, 27)
                        composer.updateRememberedValue(onBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    InputSection(
                        onBack as () -> Unit,
                        ModifierCompanion.testTag("app_topbar_back_button"),
                        false,
                        null,
                        null,
                        ScreenStateHolders.astroState,
                        composer,
                        1572912,
                        60
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val state = target as ActionState
                (state as IntStateHolder).setIntValue(o3 as Int)
            }
            else -> {
                val opener = target as UrlOpener
                val actions = o1 as CtaComponent
                // A null or blank deeplink opens nothing, and runCatching keeps any exception from
                // openUri from reaching the caller.
                val deeplink = actions.deeplink ?: ""
                if (deeplink.isNotBlank()) {
                    runCatching {
                        opener.openUri(deeplink)
                    }
                }
                Unit
            }
        }
    }
}
