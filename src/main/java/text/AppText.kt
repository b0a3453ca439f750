/*
 * Defines the app's text scale and the composables that draw text with it. AppTextStyles holds
 * fixed TextStyle values built by style, plus getters that return those same values under other
 * names. Its one Default instance is what every style lambda here receives. AppText settles on one
 * TextStyle, where an explicit textStyle beats the style lambda, then picks a colour by precedence
 * and passes both to Material3 Text. Every StyledText overload and the style-taking AppText
 * overload funnel into the lambda-based AppText through its textStyle parameter, so colour and
 * click handling sit in one place.
 */
package text

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme

/**
 * Size and line height are whole sp counts: style(14, 20, FontWeight.Medium) gives 14sp text on
 * 20sp lines. Colour, family and spacing stay unspecified, so AppText's colour precedence and
 * Text's defaults fill them.
 */
private fun style(size: Int, line: Int, weight: FontWeight) =
    TextStyle(fontSize = size.sp, lineHeight = line.sp, fontWeight = weight)

/**
 * The app's text scale, handed to the `style` lambda of [AppText] and [StyledText]
 * (`style = { it.bodySmall }`). `copy(...)` adjusts the body style (`style = { it.copy(fontSize = 12.sp) }`).
 */
class AppTextStyles {
    // The Material-named scale. Each entry pairs a size with a fixed line height, and the aliases
    // below and TextComponentContent's name lookup return these entries.
    val headlineSmall = style(24, 32, FontWeight.Normal)
    val titleLarge = style(22, 28, FontWeight.Normal)
    val titleMedium = style(16, 24, FontWeight.Medium)
    val titleSmall = style(14, 20, FontWeight.Medium)
    val bodyLarge = style(16, 24, FontWeight.Normal)
    val bodyMedium = style(14, 20, FontWeight.Normal)
    val bodySmall = style(12, 16, FontWeight.Normal)
    val labelLarge = style(14, 20, FontWeight.Medium)
    val labelMedium = style(12, 16, FontWeight.Medium)
    val labelSmall = style(11, 16, FontWeight.Medium)

    // The number in each name is the size in sp and the suffix is the weight. Each has the same
    // line height as the Material entry of that size, for example 12 to 16, 14 to 20 and 16 to 24.
    val font8Medium = style(8, 12, FontWeight.Medium)
    val font8SemiBold = style(8, 12, FontWeight.SemiBold)
    val font10Regular = style(10, 14, FontWeight.Normal)
    val font10Medium = style(10, 14, FontWeight.Medium)
    val font10SemiBold = style(10, 14, FontWeight.SemiBold)
    val font10Bold = style(10, 14, FontWeight.Bold)
    val font12Regular = style(12, 16, FontWeight.Normal)
    val font12Medium = style(12, 16, FontWeight.Medium)
    val font12SemiBold = style(12, 16, FontWeight.SemiBold)
    val font12Bold = style(12, 16, FontWeight.Bold)
    val font14Regular = style(14, 20, FontWeight.Normal)
    val font14Medium = style(14, 20, FontWeight.Medium)
    val font14SemiBold = style(14, 20, FontWeight.SemiBold)
    val font14Bold = style(14, 20, FontWeight.Bold)
    val font16Regular = style(16, 24, FontWeight.Normal)
    val font16Medium = style(16, 24, FontWeight.Medium)
    val font16SemiBold = style(16, 24, FontWeight.SemiBold)
    val font16Bold = style(16, 24, FontWeight.Bold)
    val font18Regular = style(18, 26, FontWeight.Normal)
    val font18Medium = style(18, 26, FontWeight.Medium)
    val font18SemiBold = style(18, 26, FontWeight.SemiBold)
    val font18Bold = style(18, 26, FontWeight.Bold)
    val font20Regular = style(20, 28, FontWeight.Normal)
    val font20Medium = style(20, 28, FontWeight.Medium)
    val font20SemiBold = style(20, 28, FontWeight.SemiBold)
    val font20Bold = style(20, 28, FontWeight.Bold)
    val font24Bold = style(24, 32, FontWeight.Bold)
    val font36Bold = style(36, 44, FontWeight.Bold)

    // These getters return the scale entries above rather than building new styles, so changing an
    // entry changes every alias that points to it.
    val title get() = titleMedium
    val body get() = bodyMedium
    val body2 get() = bodySmall
    val h6 get() = titleLarge
    val subtitle1 get() = titleMedium
    val body1 get() = bodyLarge
    // Without this JVM name, both caption and Caption below would compile to a getCaption getter
    // and clash.
    @get:JvmName("getCaptionStyle") val caption get() = bodySmall
    val label get() = labelMedium
    // Unlike its neighbours, this is a stored style rather than an alias, with the same values as
    // font12Bold.
    val labelBold = style(12, 16, FontWeight.Bold)
    val button get() = labelLarge
    val link get() = labelLarge
    val textLarge get() = bodyLarge
    val calendarWeekday get() = labelSmall
    val calendarDate get() = titleSmall
    // Like Micro below, this is a separate stored style with the same values as font10Regular.
    val calendarLorsanix = style(10, 14, FontWeight.Normal)
    // Body and body would both compile to getBody, so this getter is renamed on the JVM.
    @get:JvmName("getBodyUpper")
    val Body get() = bodyMedium
    val Caption get() = bodySmall
    val Micro = style(10, 14, FontWeight.Normal)

    /** The body style with the given changes. */
    fun copy(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign = TextAlign.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle = bodyMedium.merge(TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
    ))

    // One shared instance, read by every style lambda and by LocalAppTypography's default. All its
    // properties are vals, so no caller can change it.
    companion object {
        val Default = AppTextStyles()
    }
}

/** The text scale in effect (imported as AppTypography's LocalAppTypography); [AppTextStyles.Default] unless provided. */
val LocalAppTypography = staticCompositionLocalOf { AppTextStyles.Default }

/**
 * The app's text: [text] (or [annotatedText] when given) in a style picked from the app's text
 * scale, coloured [color] (else [textColor], else the theme's primary text colour).
 */
@Composable
fun AppText(
    text: String = "",
    annotatedText: AnnotatedString? = null,
    style: (AppTextStyles) -> TextStyle = { it.bodyMedium },
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle? = null,
    textDecoration: TextDecoration? = null,
    fontStyle: FontStyle? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // An explicit textStyle wins and the style lambda is then never called. Otherwise the lambda
    // is applied to AppTextStyles.Default.
    val resolvedStyle = textStyle ?: style(AppTextStyles.Default)
    // Precedence is color, then textColor, then the style's own colour, then the theme's
    // textPrimary. For example, with color Unspecified, textColor blue and a style coloured red,
    // the text is blue; with neither color nor textColor set, it is red.
    val resolvedColor = when {
        color != Color.Unspecified -> color
        textColor != Color.Unspecified -> textColor
        resolvedStyle.color != Color.Unspecified -> resolvedStyle.color
        else -> LocalAppTheme.current.colors.textPrimary
    }
    // clickable is added only when there is an onClick, so plain text gets no click handling or
    // ripple.
    val clickModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    // A non-null annotatedText replaces text entirely. A plain String is wrapped in an
    // AnnotatedString so that one Text overload serves both.
    Text(
        text = annotatedText ?: AnnotatedString(text),
        modifier = clickModifier,
        color = resolvedColor,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = resolvedStyle,
    )
}

/** [AppText] under the name some screens use; [transformStyle] adjusts the picked style last. */
@Composable
fun StyledText(
    text: String = "",
    annotatedText: AnnotatedString? = null,
    style: (AppTextStyles) -> TextStyle = { it.bodyMedium },
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle? = null,
    transformStyle: (TextStyle) -> TextStyle = { it },
    textDecoration: TextDecoration? = null,
    fontStyle: FontStyle? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // The transformed style goes in as textStyle, so AppText uses it as it is and never calls its
    // own style lambda. transformStyle sees the explicit textStyle if one is given, otherwise the
    // lambda's pick from Default.
    AppText(
        text = text,
        annotatedText = annotatedText,
        modifier = modifier,
        textStyle = transformStyle(textStyle ?: style(AppTextStyles.Default)),
        color = color,
        textColor = textColor,
        textAlign = textAlign,
        textDecoration = textDecoration,
        fontStyle = fontStyle,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        onClick = onClick,
    )
}

/** [StyledText] of a plain [text], as the Teltaza store page's toast draws it; a plain text holds no link for [onLinkClick]. */
@Composable
fun StyledText(text: String, onLinkClick: (String) -> Unit, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    StyledText(text = text, modifier = modifier, color = color)

/** [AppText] with a ready text style. */
@Composable
fun AppText(
    text: String = "",
    annotatedText: AnnotatedString? = null,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = AppText(
    text = text,
    annotatedText = annotatedText,
    textStyle = style,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    textDecoration = textDecoration,
    maxLines = maxLines,
    overflow = overflow,
    onTextLayout = onTextLayout,
)

/** [StyledText] with a ready text style. */
@Composable
fun StyledText(
    text: String = "",
    annotatedText: AnnotatedString? = null,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = AppText(
    text = text,
    annotatedText = annotatedText,
    textStyle = style,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    textDecoration = textDecoration,
    maxLines = maxLines,
    overflow = overflow,
    onTextLayout = onTextLayout,
)
