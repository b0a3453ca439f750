package app.puja2

import analytics.puja.PdfScreenTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.pdf.PdfWebView
import app.pdf.rememberDownloadHandler
import app.strings.Res
import app.strings.back
import app.strings.download_pdf
import app.strings.pdf_not_available
import app.strings.share_on_whatsapp
import app.components.debouncedClickable as safeClickable
import text.AppText
import design.WhatsappIcon
import app.ui.button.AppButton
import app.ui.button.ButtonContent as ButtonIconPosition
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import icons.action.Download
import icons.navigation.ArrowBack
import org.jetbrains.compose.resources.stringResource
import app.theme.LocalAppTheme

@Composable
fun PdfViewerScreen(
    url: String,
    onBack: () -> Unit,
    title: String,
    onShareWhatsApp: (() -> Unit)?,
    tracker: PdfScreenTracker? = null,
) {
    val downloadHandler = rememberDownloadHandler()
    // System back records the same event as the back button.
    BackHandler {
        tracker?.trackBackClicked(url, title)
        onBack()
    }
    val isPdfLoaded = remember { mutableStateOf(false) }
    // Changing the URL resets the loaded flag and records a new open event.
    LaunchedEffect(url) {
        isPdfLoaded.value = false
        tracker?.trackPdfOpened(title, url)
    }
    val pageCount = remember { mutableIntStateOf(0) }
    val currentSection = remember { mutableStateOf("") }
    val scrollOffset = remember { mutableStateOf(0.0f) }
    val maxScrollOffset = remember { mutableStateOf(0.0f) }
    val hasScrolled = remember { mutableStateOf(false) }
    val scrollConnection = remember {
        PdfSwipeTracker(
            currentSection, scrollOffset, hasScrolled, maxScrollOffset, tracker, url, title, pageCount,
        )
    }
    val colors = LocalAppTheme.current.colors
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .testTag("puja_pdf_viewer_screen")
            .background(colors.background),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .zIndex(1f)
                .shadow(4.dp, RoundedCornerShape(0.dp))
                .background(colors.background)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .testTag("puja_pdf_viewer_back_button")
                    .safeClickable(onClick = {
                        tracker?.trackBackClicked(url, title)
                        onBack()
                    }),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = ArrowBack,
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.size(24.dp).testTag("puja_on_post_scroll_ic_back"),
                    tint = colors.textPrimary,
                )
            }
            // With no title, a weighted spacer still pushes the actions to the end.
            if (!title.isBlank()) {
                Spacer(Modifier.width(16.dp))
                AppText(
                    text = title,
                    style = { it.titleMedium },
                    modifier = Modifier.weight(1f).testTag("puja_on_post_scroll_title"),
                    color = colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
            AppButton(
                stringResource(Res.string.download_pdf),
                {
                    tracker?.trackDownloadClicked(url, title)
                    downloadHandler(url, title)
                },
                Modifier.testTag("puja_pdf_viewer_download_button"),
                ButtonVariant.SecondaryOutline,
                ButtonSize.XS_24,
                ButtonIconPosition.IconLeading,
                Download,
            )
            if (onShareWhatsApp != null) {
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .testTag("puja_pdf_viewer_share_whatsapp_button")
                        .safeClickable(onClick = {
                            tracker?.trackShareClicked(url, title)
                            onShareWhatsApp()
                        }),
                    contentAlignment = Alignment.Center,
                ) {
                    WhatsappIcon(size = 28, contentDescription = stringResource(Res.string.share_on_whatsapp))
                }
            }
        }
        // A blank URL shows the not-available text in place of the web view.
        if (!url.isBlank()) {
            PdfWebView(
                Modifier.weight(1f).fillMaxWidth().clipToBounds().nestedScroll(scrollConnection),
                url,
            )
        } else {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = stringResource(Res.string.pdf_not_available),
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("puja_on_post_scroll_pdf_bill_not_available"),
                    color = colors.textSecondary,
                )
            }
        }
    }
}
