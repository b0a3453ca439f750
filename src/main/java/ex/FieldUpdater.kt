/*
 * A state transform that sets the name (kind 0) or the about text (any other kind) to the given
 * value, cut to that field's configured maximum length.
 */
package ex

class FieldUpdater(
    private val viewModel: ProfileViewModel,
    private val value: String,
    private val kind: Int,
) : (ProfileUiState) -> ProfileUiState {
    override fun invoke(state: ProfileUiState): ProfileUiState = when (kind) {
        0 -> state.copy(name = viewModel.truncateToMaxLength(value, "name"))
        else -> state.copy(about = viewModel.truncateToMaxLength(value, "about"))
    }
}
