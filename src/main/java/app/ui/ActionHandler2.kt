/*
 * Routes one callback argument to an action on a shared ActionHandlerOwner, and selector fixes
 * which action runs: storing scroll coordinates in the layout state, mirroring focus, applying a
 * text edit, or forwarding a span event's code to the IME actions.
 */
package app.ui

import app.layout.ScrollState
import app.text.TimeSpan
import app.textinput.AnnotatedText
import app.textinput.SpanEvent

class ActionHandler2(
    val owner: ActionHandlerOwner,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (selector) {
            0 -> {
                val a0 = p as ScrollState
                owner.layoutState()?.let { it.coordinates = a0 }
                Unit
            }

            1 -> {
                val b = p as Boolean
                owner.hasFocus.value = b
                Unit
            }

            2 -> {
                val b = owner
                val t = b.previewShown
                val w = p as AnnotatedText
                val b1 = w.annotatedString.text
                val j = b.lastText
                // An edit counts as a change only when its plain text differs from the last text;
                // a shown preview is then hidden, and otherwise the highlight is hidden.
                if (b1 != j?.text) {
                    b.handleState.value = SpotlightState.None
                    when (t.value as Boolean) {
                        true -> t.value = false
                        else -> {
                            b.highlightShown.value = false
                        }
                    }
                }
                // Selection and highlight are reset to the empty span on every edit, before the
                // owner's callback and the notifier run.
                TimeSpan.EMPTY.let { gr ->
                    b.setSelectionRange(gr)
                    b.setHighlightRange(gr)
                }
                b.onValueChange.invoke(w)
                b.changeNotifier.notifyChanged()
                Unit
            }

            3 -> {
                val j = p as SpanEvent
                owner.imeActions.perform(j.code)
                Unit
            }

            else -> {
                val j = p as SpanEvent
                owner.imeActions.perform(j.code)
            }
        }
    }

}
