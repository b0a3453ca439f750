package lorvirel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.strings.Res
import app.strings.back
import app.ui6.ErrorSource
import org.jetbrains.compose.resources.stringResource

/** The form screen's header while it loads or fails: a white bar below the status bar with a back button. */
@Composable
fun CheckoutHeader(onBackPress: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
            .padding(horizontal = 4.dp)
            .testTag("lorvirel_header"),
    ) {
        IconButton(onClick = onBackPress) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
        }
    }
}

/** The loader shown while the form schema loads. */
@Composable
fun LorviRelLoadingContent(paddingValues: PaddingValues) {
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues).testTag("lorvirel_loading"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/** The schema load's failure: a network error shows the no-internet page, any other the message; both retry. */
@Composable
fun LorviRelErrorContent(paddingValues: PaddingValues, errorSource: ErrorSource, message: String, onRetry: () -> Unit) {
    ErrorScreen(
        mode = if (errorSource == ErrorSource.NETWORK) NoInternetError else GenericError(message),
        onRetry = onRetry,
        modifier = Modifier.padding(paddingValues).testTag("lorvirel_error"),
    )
}
