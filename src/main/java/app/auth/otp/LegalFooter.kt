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
 * @param onTermsClick Optional callback fired when the Terms span is tapped; without it the
 * Terms screen is opened.
 * @param onPrivacyClick Same contract as [onTermsClick], for the Privacy span.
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
            // The tag and annotation strings must match the "terms" check in onClick; any other
            // annotation is treated as privacy.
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

    // Any other annotation falls into the privacy branch.
    val onClick = remember(annotatedText, onTermsClick, navController, onPrivacyClick) {
        { offset: Int ->
            annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                if (annotation.item == "terms") {
                    // A non-null callback replaces navigation; launchSingleTop stops repeated taps
                    // from stacking Terms screens.
                    onTermsClick?.invoke() ?: navController.navigate(route = Screen.Terms()) { launchSingleTop = true }
                } else {
                    onPrivacyClick?.invoke() ?: navController.navigate(route = Screen.Privacy()) { launchSingleTop = true }
                }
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
