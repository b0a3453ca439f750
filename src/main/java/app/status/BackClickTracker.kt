/*
 * Serves two analytics paths chosen by kind. Kind 0 is built by the constructor taking a
 * ScreenTracker and widget. It turns an element click into one trackClick call, with a 1-based
 * position and a section name built from the category and widget. Kind 1 is built by the
 * constructor taking status details and a click type. It fills a caller's mutable property map for
 * a header Back icon click, adding some entries only when they hold data, and then adds both
 * flags.
 */
package app.status

import analytics4.EventAction
import analytics2.ScreenTracker
import analytics2.ClickTarget as ElementAction
import com.a4b.cam.constants.EventProperty

/** Kind 0 tracks a widget element click; other kinds fill the properties of a header back click. */
class BackClickTracker : Function1<Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val category: String

    /**
     * For kind 0 this is a zero-based position. For kind 1 it is a category count that is only
     * recorded when positive.
     */
    @JvmField
    val count: Int

    /**
     * source holds the ScreenTracker in kind 0 and the status details string in kind 1. payload
     * likewise holds the widget or the click type.
     */
    @JvmField
    val source: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val firstFlag: Boolean

    @JvmField
    val secondFlag: Boolean

    constructor(
        count: Int,
        category: String,
        statusDetails: String,
        clickType: String,
        tracker: ScreenTracker,
        firstFlag: Boolean,
        secondFlag: Boolean,
    ) {
        kind = 1
        this.category = category
        this.count = count
        source = statusDetails
        payload = clickType
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    override fun invoke(p1: Any?): Any? {

        when (this.kind) {

            0 -> {
                val tracker = source as ScreenTracker
                val widget = payload as StatusWidget
                val action = p1 as ElementAction
                val elementName = action.elementName
                // Shifted to 1-based, so count 0 is reported as position 1.
                val position = this.count + 1
                val category = this.category
                val sectionName = buildStatusAnalyticsJson(category, widget, position)
                val status = widget.id
                // A null widget id is sent as an empty string, and the sixth argument is always
                // empty.
                tracker.trackClick(position, elementName, sectionName, category, status ?: "", "", firstFlag, secondFlag)
                return Unit
            }

            else -> {
                val statusDetails = source as String
                val clickType = payload as String
                // put replaces any value already under the same key, so these fixed entries
                // override what the caller put there before.
                val properties = p1 as MutableMap<Any?, Any?>
                properties.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                properties.put(EventProperty.ELEMENT_TYPE, "Icon")
                properties.put(EventProperty.ELEMENT_NAME, "Back")
                properties.put(EventProperty.ELEMENT_POSITION, "NA")
                properties.put(EventProperty.SECTION_NAME, "Header")
                properties.put(EventProperty.SECTION_POSITION, 0)
                val category = this.category
                // A blank category, a count of 0 or below, and blank status details each leave
                // their key out. The click type is always put, even when blank.
                if (!category.isBlank()) {
                    properties.put(EventProperty.CATEGORY, category)
                }
                val count = this.count
                if (count > 0) {
                    properties.put(EventProperty.CATEGORY_COUNT, count)
                }
                if (!statusDetails.isBlank()) {
                    properties.put(EventProperty.STATUS_DETAILS, statusDetails)
                }
                properties.put(EventProperty.CLICK_TYPE, clickType)
                ScreenTracker.addFlags(properties, firstFlag, secondFlag)
                return Unit
            }
        }
    }

    constructor(
        tracker: ScreenTracker,
        count: Int,
        widget: StatusWidget,
        category: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
    ) {
        kind = 0
        source = tracker
        this.count = count
        payload = widget
        this.category = category
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

}
