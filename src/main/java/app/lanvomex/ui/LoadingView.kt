/*
 * Draws a centered loading spinner that fills the space it is given, with an optional message
 * below it.
 */
package app.lanvomex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A page still loading: a spinner, and [message] under it when there is one. */
@Composable
fun LoadingView(message: String?) {
    // Fills all available space and centers both children on both axes.
    Column(
        Modifier.fillMaxSize().testTag("lanvomex_loading_view"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        // A null message draws no text at all.
        if (message != null) Text(message)
    }
}
