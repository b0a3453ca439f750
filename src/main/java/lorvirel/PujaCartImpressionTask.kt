/*
 * Sends one impression event to the analytics tracker each time it is invoked, built from the form
 * state fixed at construction. Both branches compute the same member JSON, form variant and
 * filled-member count. They differ in the widget, the element names and the state field that
 * drives toggle_state. Being a plain function type, an instance can be run directly or handed to
 * anything that accepts a callback.
 */
package lorvirel

import analytics.events.SankalpFormEventTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonObject

// Mode 0 tracks the Ashirwad box impression, any other mode the Sarva pitru toggle impression.
class PujaCartImpressionTask(
    private val state: FormSuccess,
    private val tracker: SankalpFormEventTracker,
    private val storeId: String,
    private val cartDetails: JsonObject?,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val schema = state.schema
                val formValues = state.formValues
                val memberJson = buildMemberFields(schema, formValues, false)
                val variation = schema.formVariant
                // Counts only non-blank values whose key contains ".name" and does not start with
                // "delivery_address". For example, {"m1.name":"A","m2.name":"
                // ","delivery_address.name":"B"} gives 1.
                val membersFilled = formValues.count { (k, v) -> !k.startsWith("delivery_address") && k.contains(".name") && !v.isBlank() }
                val eventDetails = app.auth.otp.LoginUtils.newWithPair("element_name", "Ashirwad_box").apply {
                    // The element details carry "select" when the box is enabled and "deselect"
                    // otherwise.
                    app.text.split.JsonFieldWriter.put(this, "toggle_state", if (state.aashirwaadBoxEnabled) "select" else "deselect")
                }.build()
                tracker.tracker.trackWidget(
                    ScreenName.PUJA_CART,
                    Widget.ASHIRWADBOX,
                    Action.IMPRESSION,
                    buildMap<EventProperty, Any> {
                        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE, "Card")
                        put(EventProperty.ELEMENT_NAME, "Ashirwad_box")
                        // Position values are fixed strings, not derived from the layout.
                        put(EventProperty.ELEMENT_POSITION, "3")
                        put(EventProperty.SECTION_NAME, "Ashirwad_box")
                        put(EventProperty.SECTION_POSITION, "3")
                        put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                        put(EventProperty.STORE_ID, storeId)
                        // VARIATION is added only when this call returns false. The call also
                        // receives the map under construction, so it may add entries itself.
                        if (!com.google.android.gms.measurement.internal.a_2.C(membersFilled, this, EventProperty.TOTAL_MEMBERS_FILLED, variation)) put(EventProperty.VARIATION, variation)
                        put(EventProperty.ELEMENT_DETAILS, eventDetails)
                        put(EventProperty.MEMBER_DETAILS_JSON, memberJson)
                        // The map's value type is non-null, so cart details are added only when
                        // present rather than stored as null.
                        cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                    }
                )
            }
            else -> {
                val schema = state.schema
                val formValues = state.formValues
                val memberJson = buildMemberFields(schema, formValues, false)
                val variation = schema.formVariant
                val membersFilled = formValues.count { (k, v) -> !k.startsWith("delivery_address") && k.contains(".name") && !v.isBlank() }
                val eventDetails = app.auth.otp.LoginUtils.newWithPair("element_name", "Sarva_pitru_box").apply {
                    // "select" is used only when ancestorMode is exactly "sarva_pitru". Any other
                    // value, including null, gives "deselect".
                    app.text.split.JsonFieldWriter.put(this, "toggle_state", if (state.ancestorMode == "sarva_pitru") "select" else "deselect")
                }.build()
                // Unlike mode 0, this event uses the SANKALP widget and carries no element or
                // section position.
                tracker.tracker.trackWidget(
                    ScreenName.PUJA_CART,
                    Widget.SANKALP,
                    Action.IMPRESSION,
                    buildMap<EventProperty, Any> {
                        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE, "Card")
                        // The element name here is "Sarva_pitru_toggle", while the element details
                        // above name "Sarva_pitru_box".
                        put(EventProperty.ELEMENT_NAME, "Sarva_pitru_toggle")
                        put(EventProperty.SECTION_NAME, "Sarva_pitru_toggle")
                        put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                        put(EventProperty.STORE_ID, storeId)
                        if (!com.google.android.gms.measurement.internal.a_2.C(membersFilled, this, EventProperty.TOTAL_MEMBERS_FILLED, variation)) put(EventProperty.VARIATION, variation)
                        put(EventProperty.ELEMENT_DETAILS, eventDetails)
                        put(EventProperty.MEMBER_DETAILS_JSON, memberJson)
                        cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                    }
                )
            }
        }
    }
}
