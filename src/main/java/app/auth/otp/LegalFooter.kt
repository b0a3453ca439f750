package app.auth.otp

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.fennevia.common.navigation.Screen
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.privacyCta
import app.strings.privacyLinkText
import app.strings.termsCta
import app.strings.termsEnd
import app.strings.termsLinkText
import app.theme.ThemeHolder
import ui.typography.LocalTypography

/**
 * Inline Terms / Privacy footer — rich text with clickable spans.
 *
 * @param onTermsClick Optional callback fired when the Terms span is tapped, before the terms
 * page opens.
 * @param onPrivacyClick Same contract as [onTermsClick], for the Privacy span and its page.
 */
@Composable
fun LegalFooter(
    navController: NavController,
    modifier: Modifier,
    onTermsClick: (() -> Unit)?,
    onPrivacyClick: (() -> Unit)?,
) {
    val termsStartRes = stringResource(Res.string.termsCta)
    val termsLinkRes = stringResource(Res.string.termsLinkText)
    val privacyStartRes = stringResource(Res.string.privacyCta)
    val privacyLinkRes = stringResource(Res.string.privacyLinkText)
    val termsEndRes = stringResource(Res.string.termsEnd)

    val textColor: Color = ThemeHolder.colors.primaryText
    val typography = LocalTypography.current
    val footnote = typography.style12Weight1.copy(color = ThemeHolder.colors.background)
    // Only the link spans get
    // textColor, while the rest of the text takes the footnote colour.
    val linkStyle = SpanStyle(color = textColor, fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline)

    // linkStyle is not a key, so a weight or decoration change alone does not rebuild the text;
    // textColor is keyed because it feeds linkStyle.
    val annotatedText = remember(termsStartRes, termsLinkRes, privacyStartRes, privacyLinkRes, termsEndRes, textColor) {
        buildAnnotatedString {
            append(termsStartRes)
            // The tag strings must match the "terms" and "privacy" lookups in onClick.
            pushStringAnnotation(tag = "terms", annotation = "terms")
            withStyle(linkStyle) {
                append(termsLinkRes)
            }
            // Each pop closes its annotation so it covers only the link text and not the following
            // plain text.
            pop()
            append(privacyStartRes)
            pushStringAnnotation(tag = "privacy", annotation = "privacy")
            withStyle(linkStyle) {
                append(privacyLinkRes)
            }
            pop()
            append(termsEndRes)
        }
    }

    // The Terms and the Privacy span are looked up each by its own tag: the tapped one's callback
    // fires, then its page opens in the public web view (open to a signed-out user too).
    val onClick = remember(annotatedText, onTermsClick, navController, onPrivacyClick) {
        { offset: Int ->
            if (annotatedText.getStringAnnotations("terms", offset, offset).firstOrNull() != null) {
                onTermsClick?.invoke()
                navController.navigate(Screen.PublicWebView("https://cdn.app.example/pdf/business/terms_20211016.pdf", "Terms & Conditions"))
            }
            if (annotatedText.getStringAnnotations("privacy", offset, offset).firstOrNull() != null) {
                onPrivacyClick?.invoke()
                navController.navigate(Screen.PublicWebView("https://app.example/privacy-policy", "Privacy Policy"))
            }
            // Taps outside either span find no annotation and do nothing.
            Unit
        }
    }

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = footnote,
        onClick = onClick
    )
}
