package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics8.VideoPlayer as WidgetContext
import app.navigation2.CtaComponent
import app.theme.LocalAppTheme
import app.navigation2.BaseWidget
import app.theme.AppTheme
import text.AppText
import app.util.parseColor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

// Built by the serializer: each bit of `seen` marks a field that was present in the input.
@Serializable(with = SectionTitleSerializer::class)
class SectionTitleWidget(
    seen: Int,
    title: String?,
    highlightColor: String?,
    id: String?,
    widthPercent: Int,
    eventParams: Map<String, String>?,
    topMargin: Int,
    visible: Boolean,
    hasGutter: Boolean
) : BaseWidget() {
    /**
     * This block runs before the property initializers below. A missing title is therefore
     * reported as MissingFieldException rather than failing at `title!!`.
     */
    init {
        // The title is the only required field
        if (1 != (seen and 1)) {
            // This compares `seen` against the required mask 1 and throws, naming the missing
            // field.
            throwMissingFieldException(seen, 1, SectionTitleSerializer.descriptor)
        }
    }

    /**
     * A null passed with bit 1 set still throws NullPointerException here.
     */
    val title: String = title!!
    /**
     * A clear bit means the field was absent, and its default applies whatever argument was
     * passed. The defaults are widthPercent 100, topMargin 0, and true for both visible and
     * hasGutter.
     */
    val highlightColor: String? = if ((seen and 2) == 0) null else highlightColor
    override val id: String? = if ((seen and 4) == 0) null else id
    override val widthPercent: Int = if ((seen and 8) == 0) 100 else widthPercent
    override val eventParams: Map<String, String>? = if ((seen and 0x10) == 0) null else eventParams
    override val topMargin: Int = if ((seen and 0x20) == 0) 0 else topMargin
    override val visible: Boolean = if ((seen and 0x40) == 0) true else visible
    override val hasGutter: Boolean = if ((seen and 0x80) == 0) true else hasGutter

    /**
     * Hidden widgets and blank or whitespace-only titles yield null. Otherwise the same instance
     * is returned, not a copy.
     */
    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        if (title.isBlank()) return null
        return this
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        context: WidgetContext?,
        parentContext: WidgetContext?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        Row(
            modifier = modifier.fillMaxWidth().testTag("teltaza_widgets_section_title_container"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to the theme colour when no highlight colour is given
            val highlight = highlightColor?.let { parseColor(it) }
                ?: (LocalAppTheme.current as AppTheme).colors.accent
            // This draws a 3×18 dp bar. The 1000 dp radius is clamped to half the narrow side (1.5
            // dp), which gives fully rounded ends.
            Box(
                Modifier.width(3.dp)
                    .height(18.dp)
                    .clip(RoundedCornerShape(1000.dp))
                    .background(highlight)
            )
            AppText(
                text = title,
                onTextLayout = {},
                modifier = Modifier.testTag("teltaza_section_title_widget_content_title"),
                color = (LocalAppTheme.current as AppTheme).colors.textPrimary
            )
        }
    }

    /**
     * Only resolved properties are compared, because `seen` is not kept. An absent field and one
     * given its default value compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionTitleWidget) return false
        if (title != other.title) return false
        if (highlightColor != other.highlightColor) return false
        if (id != other.id) return false
        if (widthPercent != other.widthPercent) return false
        if (eventParams != other.eventParams) return false
        if (topMargin != other.topMargin) return false
        if (visible != other.visible) return false
        return hasGutter == other.hasGutter
    }

    /**
     * This folds the same fields as equals with factor 31, so equal widgets always hash equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode() * 31
        result = (result + (highlightColor?.hashCode() ?: 0)) * 31
        result = (result + (id?.hashCode() ?: 0)) * 31
        result = (result + widthPercent.hashCode()) * 31
        result = (result + (eventParams?.hashCode() ?: 0)) * 31
        result = (result + topMargin.hashCode()) * 31
        result = (result + visible.hashCode()) * 31
        return hasGutter.hashCode() + result
    }

    override fun toString(): String {
        return "SectionTitleWidget(title=$title, highlightColor=$highlightColor, id=$id, widthPercent=$widthPercent, eventParams=$eventParams, topMargin=$topMargin, visible=$visible, hasGutter=$hasGutter)"
    }

    companion object {
        /**
         * The array is indexed by element index, and only the eventParams map at index 4 needs a
         * built serializer. Under contention, PUBLICATION may build it more than once but
         * publishes a single instance.
         */
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
            null,
            null,
            null
        )
    }
}
