/*
 * Invoked with the name of the edited field, it turns the zero-based index into a one-based
 * position. That position is used for the analytics metadata, the click event and the navigation.
 * It tracks the click first and navigates second.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import analytics2.ScreenTracker

/**
 * Reports an edit click on a status field and opens the edit screen for it.
 */
class FieldEditListener(
        val tracker: ScreenTracker,
        val index: Int,
        val item: StatusWidget,
        val fieldName: String,
        val isPrefilled: Boolean,
        val isReadOnly: Boolean,
        val viewModel: NavController,
        val navigator: MutableState<String>
) : (String) -> Unit {
    override fun invoke(fieldEdited: String) {
        val pos = index + 1
        val metadata = buildStatusAnalyticsJson(fieldName, item, pos)
        // A null item id is reported as an empty string.
        val entityId = item.id ?: ""
        tracker.trackClick(pos, "Edit", metadata, fieldName, entityId, fieldEdited, isPrefilled, isReadOnly)
        navigateToEditProfile(pos, item, viewModel, fieldName, navigator)
    }
}
