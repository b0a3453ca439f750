/*
 * Wraps a TextBoxPayload as a Pine subtype; it holds no other state.
 */
package app.ralmeto.model

data class TextBox(
    val payload: TextBoxPayload
) : Pine()
