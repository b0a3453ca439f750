/*
 * Kind 0 tracks focus in focusedState. It copies text into textState on gaining focus and calls
 * onCommit on losing focus when textState no longer equals text. Other kinds reuse focusedState as
 * a busy marker for an image request. On a result they copy non-blank text into textState and
 * commit when it differed.
 */
package app.status

import androidx.compose.runtime.MutableState as MutableState2
import app.focus.Focusable
import app.messaging.ImageRequestLoading
import app.messaging.ImageRequestResult
import app.messaging.ImageRequestState

/** Invokes [onCommit] when the edited text should be committed; kind 0 reacts to focus changes, other kinds to a request state. */
class FocusStateListener(
    @JvmField val text: String,
    @JvmField val onCommit: Function0<Unit>,
    @JvmField val focusedState: MutableState2<Boolean>,
    @JvmField val textState: MutableState2<String>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        when (kind) {

            0 -> {
                val focusState = p1 as Focusable
                val focused = focusState.isFocused
                if (focused && !focusedState.value) {
                    textState.value = text
                }
                // Both checks compare against the previous focus, so focusedState is only updated
                // afterwards. Updating it first would hide every transition.
                if (!focusState.isFocused && focusedState.value && text != textState.value) {
                    onCommit.invoke()
                }
                focusedState.value = focusState.isFocused
                return Unit
            }

            else -> {
                val state = p1 as ImageRequestState
                if (state is ImageRequestLoading) {
                    focusedState.value = true
                } else if (state is ImageRequestResult) {
                    val value = textState.value
                    // Any result ends the loading, so the busy marker is cleared first.
                    focusedState.value = false
                    // With blank text, a result only clears the busy marker, and nothing is
                    // committed.
                    if (value != text && !text.isBlank()) {
                        textState.value = text
                        onCommit.invoke()
                    }
                }
                return Unit
            }
        }
    }

}
