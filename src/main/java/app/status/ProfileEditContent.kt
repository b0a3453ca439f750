/*
 * Renders the status profile edit screen through the composer that arrives as the second argument.
 * After a change check on the config, it either skips through X or builds a tracking effect, an
 * outer column tagged "status_edit_profile_screen", a weighted header box with an optional image
 * and ShowProfileScreen, and then EditProfileScreen. Every callback handed down is cached through
 * R/o0 and rebuilt only when one of the inputs it captures reports a change. Tracker, categoryId,
 * label, description, enabled and visible feed almost all of them; store and navigator feed only
 * some.
 */
package app.status

import status.network.StatusEditProfileConfig
import app.mandir.ActionCallback
import ex.ProfileUiState
import ex.ProfileViewModel
import app.refs.ViewModelFunctionRef
import analytics2.ScreenTracker

class ProfileEditContent(
    val editor: r2.z0_2<Any?>,
    val mutableState: ScreenTracker,
    val categoryId: String,
    val label: String,
    val description: String,
    val enabled: Boolean,
    val visible: Boolean,
    val onBack: () -> Unit,
    val repository: ProfileViewModel,
    val viewModel: ga.p_2,
    val profileState: r2.z0_2<Any?>,
) : ActionCallback {

    override fun invoke(
        innerPadding: Any?,
        contentPadding: Any?,
        localeCode: Any?,
    ): Any? {
        // The three untyped arguments must be a StatusEditProfileConfig, a composer and an Int of
        // flags; any other type makes these casts throw ClassCastException.
        val paddingValues = innerPadding as StatusEditProfileConfig
        val composerRef = contentPadding as r2.o_2
        var changedFlags = localeCode as Int
        // The config is checked here only when neither the 2 bit nor the 4 bit is already set. The
        // 8 bit selects i over g for that check, and the outcome adds the 4 bit if true or the 2
        // bit if false.
        if ((changedFlags and 6) == 0) {
            val paramChanged = if ((changedFlags and 8) == 0) {
                (composerRef as r2.s_2).g(paddingValues)
            } else {
                (composerRef as r2.s_2).i(paddingValues)
            }
            changedFlags = changedFlags or (if (paramChanged) 4 else 2)
        }
        // mustRun is false only when the 0x13 bits read exactly 18, meaning the 16 and 2 bits are
        // set and the 1 bit is clear. Flags of 18 give false, while 2 or 19 give true.
        val mustRun = (changedFlags and 0x13) != 18
        val composer = composerRef as r2.s_2
        // When U reports false, the whole body is skipped and only X runs, so no cached callback
        // is created or replaced.
        if (composer.U(changedFlags and 1, mustRun)) {
            val tracker = mutableState
            val empty = r2.n_2.a

            // The same caching pattern repeats below. The checks are joined with `or`, not `||`,
            // so every check call still runs. A new object is built and stored with o0 only on a
            // reported change or when R() returns the r2.n_2.a sentinel; otherwise the object from
            // R() is reused.
            val effectChanged = composer.g(editor) or composer.i(tracker) or composer.g(categoryId) or
                composer.g(label) or composer.g(description) or composer.h(enabled) or composer.h(visible)
            var effect = composer.R()
            if (effectChanged || effect === empty) {
                effect = TrackScreenEffect(tracker, categoryId, label, description, enabled, visible, editor)
                composer.o0(effect)
            }
            // The effect, whether new or reused, is handed to r2.i_2.h with Unit as its first
            // argument.
            r2.i_2.h(Unit, effect as Function2<*, *, *>, composer)

            // Outer column
            val modifier = f3.o_2.b
            // The outer column is tagged status_edit_profile_screen and laid out with r1.k_2.c and
            // f3.c_2.m.
            val columnModifier = h4.t1_2.k(r1.e_2.p(r1.m2.d(modifier, 1.0f)), "status_edit_profile_screen")
            val columnPolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composer, 0)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnContent = f3.a_2.c(columnModifier, composer)
            val nodeFactory = g4.i_2.b
            // Node setup runs in a fixed order: h0, then l with the factory when S is true or r0
            // otherwise, then policy, locals, key and modifier. The header box repeats this
            // sequence, and the later q(true) calls close the box and then the column.
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setPolicy = g4.i_2.f
            r2.i_2.J(columnPolicy, setPolicy, composer)
            val setLocals = g4.i_2.e
            r2.i_2.J(columnLocals, setLocals, composer)
            val setKey = g4.i_2.g_2
            r2.i_2.w(composer, columnKey, setKey)
            val applyKey = g4.i_2.h_2
            r2.i_2.F(composer, applyKey)
            val setModifier = g4.i_2.d
            r2.i_2.J(columnContent, setModifier, composer)

            // Weighted header box
            val boxFill = r1.m2.f(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                s1.a_2.a("invalid weight; must be greater than zero")
            }
            val boxModifier = n1.r1_2.d(1.0f, boxFill, true)
            val boxPolicy = r1.q_2.d(f3.c_2.a, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.m()
            val boxContent = f3.a_2.c(boxModifier, composer)
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxPolicy, setPolicy, composer)
            r2.i_2.J(boxLocals, setLocals, composer)
            i1.x0_2.v(boxKey, composer, setKey, composer, applyKey)
            r2.i_2.J(boxContent, setModifier, composer)
            val image = paddingValues.image
            val imageUrl = image?.url
            // The header image is drawn only for a non-null, non-blank URL. Both branches still
            // call d0 with their own key and close with q(false).
            if (!imageUrl.isNullOrBlank()) {
                composer.d0(-1666400036)
                kc.k_2.a(imageUrl, null, r1.m2.d(modifier, 1.0f), null, null, e4.l_2.a, null, composer, 1573296, 1976)
                composer.q(false)
            } else {
                composer.d0(-1666142891)
                composer.q(false)
            }
            // A null title or subtitle falls back to an empty string for ShowProfileScreen.
            val title = paddingValues.title ?: ""
            val subtitle = paddingValues.subtitle ?: ""

            val navigator = viewModel
            val headerChanged = composer.i(tracker) or composer.g(categoryId) or composer.g(label) or
                composer.g(description) or composer.h(enabled) or composer.h(visible) or composer.i(navigator)
            var headerAction = composer.R()
            if (headerChanged || headerAction === empty) {
                // The two header callbacks come from different ProfileHeaderAction constructors
                // but depend on the same tracking inputs plus navigator.
                headerAction = ProfileHeaderAction(navigator, tracker, categoryId, description, enabled, visible, label, 1)
                composer.o0(headerAction)
            }
            val onHeaderClick = headerAction as Function0<*>
            val secondChanged = composer.i(tracker) or composer.g(categoryId) or composer.g(label) or
                composer.g(description) or composer.h(enabled) or composer.h(visible) or composer.i(navigator)
            var secondAction = composer.R()
            if (secondChanged || secondAction === empty) {
                secondAction = ProfileHeaderAction(navigator, tracker, categoryId, label, description, enabled, visible)
                composer.o0(secondAction)
            }
            ShowProfileScreen(title, subtitle, onHeaderClick, secondAction as Function0<*>, composer, 0)
            composer.q(true)

            // Edit form
            val profile = profileState.value as ProfileUiState?
            val back = onBack
            val backChanged = composer.i(tracker) or composer.g(categoryId) or composer.g(label) or
                composer.g(description) or composer.h(enabled) or composer.h(visible) or composer.g(back)
            var backAction = composer.R()
            if (backChanged || backAction === empty) {
                // The back callback depends on the onBack lambda rather than on the store or
                // navigator.
                backAction = BackAction(back, tracker, categoryId, label, description, enabled, visible)
                composer.o0(backAction)
            }
            val onBackClick = backAction as Function0<*>
            val store = repository
            val nameChanged = composer.i(store)
            var nameAction = composer.R()
            if (nameChanged || nameAction === empty) {
                // The name and about handlers are ViewModelFunctionRef variants 2 and 3, rebuilt
                // only when the repository instance reports a change.
                nameAction = ViewModelFunctionRef(store, 2)
                composer.o0(nameAction)
            }
            val onNameChange = nameAction as Function1<*, *>
            val aboutChanged = composer.i(store)
            var aboutAction = composer.R()
            if (aboutChanged || aboutAction === empty) {
                aboutAction = ViewModelFunctionRef(store, 3)
                composer.o0(aboutAction)
            }
            val onAboutChange = aboutAction as Function1<*, *>
            val firstFieldChanged = composer.i(tracker) or composer.g(categoryId) or composer.g(label) or
                composer.g(description) or composer.h(enabled) or composer.h(visible)
            var firstFieldAction = composer.R()
            if (firstFieldChanged || firstFieldAction === empty) {
                // ProfileFieldAction variants 0 and 1 capture only the tracking inputs, never the
                // store or navigator.
                firstFieldAction = ProfileFieldAction(0, categoryId, label, description, tracker, enabled, visible)
                composer.o0(firstFieldAction)
            }
            val onFirstField = firstFieldAction as Function0<*>
            val secondFieldChanged = composer.i(tracker) or composer.g(categoryId) or composer.g(label) or
                composer.g(description) or composer.h(enabled) or composer.h(visible)
            var secondFieldAction = composer.R()
            if (secondFieldChanged || secondFieldAction === empty) {
                secondFieldAction = ProfileFieldAction(1, categoryId, label, description, tracker, enabled, visible)
                composer.o0(secondFieldAction)
            }
            val onSecondField = secondFieldAction as Function0<*>
            val saveChanged = composer.i(tracker) or composer.g(categoryId) or composer.g(label) or
                composer.g(description) or composer.h(enabled) or composer.h(visible) or
                composer.i(store) or composer.i(navigator)
            var saveAction = composer.R()
            if (saveChanged || saveAction === empty) {
                // Save is the only callback that depends on both store and navigator as well as
                // the tracking inputs.
                saveAction = SaveProfileAction(store, navigator, tracker, categoryId, label, description, enabled, visible)
                composer.o0(saveAction)
            }
            // EditProfileScreen receives changedFlags and 0xe, which keeps only the 2, 4 and 8
            // bits; flags of 7 pass on as 6.
            EditProfileScreen(
                paddingValues,
                profile,
                onBackClick,
                onNameChange,
                onAboutChange,
                onFirstField,
                onSecondField,
                saveAction as Function0<*>,
                composer,
                changedFlags and 0xe,
            )
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }
}
