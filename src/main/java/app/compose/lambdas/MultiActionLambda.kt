/*
 * Bundles several unrelated two-argument bodies into one class, chosen by kind on each call:
 * composable content, a modifier fold step, a selector update, a transition predicate, a session
 * upload check, a toggle broadcast and a rule matcher. Composable bodies read the changed flags,
 * ask the ComposerImpl whether to run, and otherwise skip to the group end. Each body casts
 * captured to the type its kind expects, so a mismatched captured value fails with a cast
 * exception at call time.
 */
package app.compose.lambdas

import androidx.compose.animation.EnterExitState
import app.animation.VisibilityScope
import functions.ActionCallback
import app.compose4.ComposeStateSlot
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.graphics.ActionCallbackHolder
import app.graphics.ComposeModifier
import app.graphics.EmptyModifier
import app.graphics.ModifierElement
import app.graphics.ModifierMaterializer
import app.layoutrules.RuleSet
import app.matching.Matcher2
import app.modal.ModalHostKt
import androidx.compose.ui.node.ComposeUiNode
import app.observe.ToggleObserver
import app.platform.ComposableContent
import app.platform.HomeScreen
import app.position.Position
import app.registry.ToggleRegistry
import app.rules.PlacementRule
import app.screens.EmptySemanticsLambda
import app.screens.HomeContent
import app.screens.MainContent
import app.selection.SelectorHolder
import app.semantics.PrefsHolder
import app.semantics.SemanticsModifiers
import app.session.SessionMetadataHolder
import app.sessioninfo.SessionSnapshot
import app.state.Snapshot
import app.state.UploadEntry
import kotlin.jvm.internal.Lambda

/** Two-argument lambda whose body is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * flags is dropped and only content and kind are stored, so content must suit the body that
     * kind selects.
     */
    constructor(content: ComposableContent, flags: Int, kind: Int) : this(content, kind)

    /**
     * Any kind outside 0 to 10, including negative ones, falls to the rule-matching branch at the
     * end.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            val composer = arg1 as Composer
            val changed = (arg2 as Number).toInt()
            // Example: changed 2 gives shouldCompose false and forceFlag 0, so shouldExecute may
            // allow a skip; changed 0, 1 or 3 gives shouldCompose true, and bit 0 becomes the
            // force flag.
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(forceFlag, shouldCompose)) {
                val contents = captured as List<*>
                val size = contents.size
                for (index in 0 until size) {
                    val item = contents[index] as Function2<Any?, Any?, Any?>
                    val currentCompoundKeyHash = impl.compoundKeyHash.hashCode()
                    val factory = ComposeUiNode.Constructor
                    impl.startNode()
                    // While inserting, a fresh node is built from the factory; on recomposition
                    // the existing node at this position is used instead.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.updateNode(impl, currentCompoundKeyHash, ComposeUiNode.SetCompoundKeyHash)
                    // Each item runs as composable content with changed flags 0.
                    item.invoke(impl, 0)
                    impl.endGroup(true)
                }
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val acc = arg1 as ComposeModifier
            // Plain elements are chained as they are, while an ActionCallbackHolder is first
            // expanded by calling its factory on the empty modifier with this composer and
            // materializing the result; for example, a holder whose factory returns M gives
            // acc.then(materialize(M)).
            var element: ComposeModifier = arg2 as ModifierElement
            val composer = captured as Composer
            if (element is ActionCallbackHolder) {
                val callback = element.factory as ActionCallback
                element = ModifierMaterializer.materialize(
                    callback.invoke(EmptyModifier.INSTANCE, composer, 0) as ComposeModifier,
                    composer,
                )
            }
            acc.then(element)
        }
        2 -> {
            val index = (arg1 as Number).toInt()
            val node = arg2 as PrefsHolder
            (captured as SelectorHolder).update(index, node)
            Unit
        }
        3 -> {
            val composer = arg1 as Composer
            val changed = (arg2 as Number).toInt()
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(forceFlag, shouldCompose)) {
                (captured as ComposableContent).render(impl, 0)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            // The incoming changed value is read but not passed on; HomeScreen is rendered with
            // ComposeUtils.updateChangedFlags(1) instead, the same pattern kinds 7 and 8 use for
            // HomeContent and MainContent.
            val composer = arg1 as Composer
            (arg2 as Number).toInt()
            (captured as HomeScreen).render(composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        5 -> {
            val initialState = arg1 as EnterExitState
            val targetState = arg2 as EnterExitState
            val postExit = EnterExitState.PostExit
            // True only when both states are PostExit and the transition is not seeking; for
            // example Visible to PostExit gives false, and PostExit to PostExit while seeking also
            // gives false.
            initialState == postExit && targetState == postExit && !(captured as VisibilityScope).transition.seeking
        }
        6 -> {
            val composer = arg1 as Composer
            val changed = (arg2 as Number).toInt()
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val impl = composer as ComposerImpl
            if (impl.shouldExecute(forceFlag, shouldCompose)) {
                // The semantics lambda is stored in the slot table on first composition, when
                // rememberedValue returns the Composer.Empty sentinel, so later recompositions
                // reuse the same instance.
                var remembered = impl.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = EmptySemanticsLambda.INSTANCE
                    impl.updateRememberedValue(remembered)
                }
                val properties = remembered as Function1<*, *>
                // The modal content is whatever the captured ComposeStateSlot holds at the moment
                // this body runs.
                ModalHostKt.ModalHost(
                    SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, properties),
                    (captured as ComposeStateSlot).getValue() as Function2<*, *, *>,
                    impl,
                    0,
                )
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = arg1 as Composer
            (arg2 as Number).toInt()
            (captured as HomeContent).render(composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        8 -> {
            val composer = arg1 as Composer
            (arg2 as Number).toInt()
            (captured as MainContent).render(composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        9 -> {
            val sessionId = arg1 as String
            val payloadUploadResponse = arg2 as Snapshot
            val holder = captured as SessionMetadataHolder
            val session = holder.session
            var currentId: String? = null
            // A null session gives a null snapshot and so a null currentId, which never equals the
            // non-null sessionId cast above; only a matching session id leads to the upload result
            // being read.
            val snapshot = if (session == null) {
                null
            } else {
                SessionSnapshot(session, holder.sequence)
            }
            if (snapshot != null) {
                val info = snapshot.session
                if (info != null) {
                    currentId = info.id
                }
            }
            if (currentId == sessionId) {
                val result = payloadUploadResponse.result
                if (result != null) {
                    for (entry in result.entries as ArrayList<UploadEntry>) {
                    }
                }
            }
            Unit
        }
        10 -> {
            val enabled = arg2 as Boolean
            // Every registered observer gets the same key and enabled value.
            for (observer in (captured as ToggleRegistry).observers as Set<ToggleObserver>) {
                // A missing entry counts as false. The new value is enabled, whatever the previous
                // one was.
                val wasSet = observer.state.images.get(arg1) == true
                observer.state.setSubcomposed(arg1, enabled)
            }
            Unit
        }
        else -> {
            val position = arg1 as Position
            val constraints = arg2 as Matcher2
            val iterator = (captured as RuleSet).rules.iterator()
            // True as soon as one rule accepts the position.
            var matched = false
            // An empty rule set leaves matched false; rules after the first accepting one are not
            // evaluated.
            while (iterator.hasNext()) {
                if ((iterator.next() as PlacementRule).matches(position, constraints)) {
                    matched = true
                    break
                }
            }
            matched
        }
    }
}
