/*
 * Holds a bill summary widget's resolved fields and hands itself to renderBillSummary for drawing.
 * The constructor receives raw values plus a `seen` mask, and each property keeps its argument
 * only when its bit is set, otherwise taking a fixed default. copyElement filters out instances
 * that should not be shown. equals, hashCode and toString all work on the resolved properties
 * rather than the mask.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bill.renderBillSummary
import app.analytics8.VideoPlayer as WidgetContext
import app.navigation2.CtaComponent
import app.navigation2.BaseWidget
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

// Built by the serializer: each bit of `seen` marks a field that was present in the input.
@Serializable(with = BillSummaryWidgetSerializer::class)
class BillSummaryWidget(
    seen: Int,
    sectionTitle: SectionTitleWidget?,
    lineItems: List<BillLineItem>?,
    total: BillTotal?,
    id: String?,
    widthPercent: Int,
    eventParams: Map<String, String>?,
    topMargin: Int,
    visible: Boolean,
    hasGutter: Boolean
) : BaseWidget() {
    /**
     * Bits follow declaration order: 1 sectionTitle, 2 lineItems, 4 total, 8 id, 0x10
     * widthPercent, 0x20 eventParams, 0x40 topMargin, 0x80 visible, 0x100 hasGutter. For example,
     * seen = 0x0A keeps lineItems and id and gives everything else its default.
     */
    val sectionTitle: SectionTitleWidget? = if ((seen and 1) == 0) null else sectionTitle
    /**
     * An absent list becomes empty rather than null. When bit 2 is set the argument must be
     * non-null, or the !! throws NullPointerException during construction.
     */
    val lineItems: List<BillLineItem> = if ((seen and 2) == 0) emptyList() else lineItems!!
    val total: BillTotal? = if ((seen and 4) == 0) null else total
    override val id: String? = if ((seen and 8) == 0) null else id
    /**
     * Absent width becomes 100 and absent top margin becomes 0, whatever integers were passed in.
     */
    override val widthPercent: Int = if ((seen and 0x10) == 0) 100 else widthPercent
    override val eventParams: Map<String, String>? = if ((seen and 0x20) == 0) null else eventParams
    override val topMargin: Int = if ((seen and 0x40) == 0) 0 else topMargin
    /**
     * Absent visible becomes true and absent hasGutter becomes false.
     */
    override val visible: Boolean = if ((seen and 0x80) == 0) true else visible
    override val hasGutter: Boolean = if ((seen and 0x100) == 0) false else hasGutter

    /**
     * Returns the same instance, not a copy, when it should be shown. Returns null when hidden or
     * when there are no line items, so input lacking lineItems (resolved to an empty list) is
     * dropped too.
     */
    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        if (lineItems.isEmpty()) return null
        return this
    }

    /**
     * Drawing is delegated to renderBillSummary with this widget and the caller's modifier.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        context: WidgetContext?,
        parentContext: WidgetContext?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        renderBillSummary(
            this,
            modifier
        )
    }

    /**
     * Two instances built with different masks but equal resolved values compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillSummaryWidget) return false
        if (sectionTitle != other.sectionTitle) return false
        if (lineItems != other.lineItems) return false
        if (total != other.total) return false
        if (id != other.id) return false
        if (widthPercent != other.widthPercent) return false
        if (eventParams != other.eventParams) return false
        if (topMargin != other.topMargin) return false
        if (visible != other.visible) return false
        return hasGutter == other.hasGutter
    }

    /**
     * Folds each property in declaration order with multiplier 31, using 0 for nulls. hasGutter is
     * added last without a final multiplication, and the same nine properties as equals are read.
     */
    override fun hashCode(): Int {
        var result = (sectionTitle?.hashCode() ?: 0) * 31
        result = (result + lineItems.hashCode()) * 31
        result = (result + (total?.hashCode() ?: 0)) * 31
        result = (result + (id?.hashCode() ?: 0)) * 31
        result = (result + widthPercent.hashCode()) * 31
        result = (result + (eventParams?.hashCode() ?: 0)) * 31
        result = (result + topMargin.hashCode()) * 31
        result = (result + visible.hashCode()) * 31
        return hasGutter.hashCode() + result
    }

    override fun toString(): String {
        val lineItemsPrefix: String = ", lineItems="
        val stringBuilder: StringBuilder = StringBuilder("BillSummaryWidget(sectionTitle=")
        stringBuilder.append(sectionTitle)
        stringBuilder.append(lineItemsPrefix)
        stringBuilder.append(lineItems)
        stringBuilder.append(", total=")
        stringBuilder.append(total)
        stringBuilder.append(", id=")
        stringBuilder.append(id)
        stringBuilder.append(", widthPercent=")
        stringBuilder.append(widthPercent)
        stringBuilder.append(", eventParams=")
        stringBuilder.append(eventParams)
        stringBuilder.append(", topMargin=")
        stringBuilder.append(topMargin)
        stringBuilder.append(", visible=")
        stringBuilder.append(visible)
        stringBuilder.append(", hasGutter=")
        stringBuilder.append(hasGutter)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    companion object {
        /**
         * Indexed by element position: slot 1 serves lineItems and slot 5 eventParams. PUBLICATION
         * mode lets concurrent first reads each build a serializer, but every reader sees the
         * first one stored.
         */
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BillLineItem.serializer()) },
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
