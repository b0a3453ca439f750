/*
 * Turns a completed form result and a booking-init JSON string into one booking request object.
 * buildBookingPayload reads service, add-on and discount data from the init JSON, and the phone
 * number from preferences. It sorts the form's visible sections into term-flow, list and single
 * groups. It then calls buildMemberForms once for the term-flow sections and once for the list
 * sections to produce per-member objects. Those objects, a delivery-address object, a prasad flag
 * and UTM data are assembled into the final object. canonicalFieldKey is what lets name-like
 * fields from different sections collapse into a single "full_name" key.
 */
package app.booking

import analytics4.UtmAttributionReader
import com.bumptech.glide.FieldKeys
import puja.form.LorviRelFieldDef as PujaFormField
import puja.form.LorviRelSection
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import app.preferences.AppPreferences
import lorvirel.FormSuccess
import lorvirel.FormUtils

/**
 * Stateless apart from its two collaborators, so one instance can build any number of payloads.
 */
class BookingPayloadBuilder(
    private val userPreferencesManager: AppPreferences,
    private val utmAttributionProvider: UtmAttributionReader,
) {

    // Maps section-scoped field IDs to a shared canonical key so they merge correctly.
    private val fieldAliases: Map<String, String> = mapOf(
        "participant_name" to "full_name",
        "first_member_name" to "full_name",
        "second_member_name" to "full_name"
    )

    /** Returns the canonical key for a field — merges name-like fields across sections. */
    fun canonicalFieldKey(fieldId: String): String {
        // Explicit aliases are checked first; anything unlisted falls through to the name
        // heuristic below.
        fieldAliases[fieldId]?.let { return it }
        // Any id containing "name" becomes "full_name" unless it also contains "gotra". For
        // example, "father_name" becomes "full_name", while "gotra_name" and "dob" stay as they
        // are.
        return if (fieldId.contains("name", ignoreCase = true) && !fieldId.contains("gotra", ignoreCase = true)) "full_name" else fieldId
    }

    /**
     * Builds flat member beneficiary objects for the given sections.
     * Each object contains beneficiary-specific fields (name, gotra, etc.) plus values shared
     * from the single sections, mobile_number, same_as_mobile_number and type.
     */
    fun buildMemberForms(
        sections: ArrayList<LorviRelSection>,
        allSections: ArrayList<LorviRelSection>,
        singleSections: ArrayList<LorviRelSection>,
        mobileNumber: String,
        success: FormSuccess,
        sectionTypeOf: (LorviRelSection) -> String?,
    ): List<JsonObject> = buildList {
        for (section in sections) {
            val type = section.type
            val sectionId = section.id
            val count = section.count
            val sectionFields = section.fields
            // A single section always yields exactly one object, whatever its count; a list
            // section yields one object per slot, so a count of 0 yields none.
            val repeatCount = if (type == "single") 1 else count

            for (i in 0 until repeatCount) {
                val canonicalValues = mutableMapOf<String, Pair<PujaFormField, String>>()
                val skipFlagEntries = mutableListOf<Pair<String, Boolean>>()

                for (field in sectionFields) {
                    // Single sections are read with the plain section/field key, list sections
                    // with the slot-indexed key, so each slot reads its own answers.
                    val key = if (section.type == "single") FieldKeys.fieldKey(sectionId, field.id) else FieldKeys.listFieldKey(i, sectionId, field.id)
                    // A field counts as skipped only when it has a skip checkbox and that
                    // checkbox's state under the same key is true. The value then comes from
                    // defaultValue, else defaultGotra, else "".
                    val isSkipChecked = field.skipCheckbox?.let { success.skipStates[key] == true } ?: false
                    val value = if (isSkipChecked) field.skipCheckbox?.defaultValue ?: field.skipCheckbox?.defaultGotra ?: ""
                    else success.formValues[key] ?: ""
                    val ck = canonicalFieldKey(field.id)
                    // The first field seen for a canonical key wins, except that a later non-empty
                    // value replaces an earlier empty one. For example, ["", "Ravi", "Anil"] under
                    // full_name ends as "Ravi".
                    if (canonicalValues[ck] == null || (canonicalValues[ck]!!.second.isEmpty() && value.isNotEmpty())) {
                        canonicalValues[ck] = Pair(field, value)
                    }
                    // Remember each skip checkbox's flag key together with its state
                    field.skipCheckbox?.unknownKey?.let { replacementKey ->
                        skipFlagEntries.add(Pair(replacementKey, isSkipChecked))
                    }
                }

                // Only a blank merged full_name can cause the slot to be dropped; a missing
                // full_name key never does.
                val fullName = canonicalValues["full_name"]
                if (fullName != null && fullName.second.isBlank()) {
                    // When the section has exactly one field per slot, slot i is judged by field
                    // i's required flag; otherwise by the field that supplied full_name.
                    val requiredField = if (sectionFields.size == count) sectionFields.getOrNull(i) else fullName.first
                    // An optional blank name drops the whole slot, so unfilled optional members
                    // add nothing to the list.
                    if (requiredField != null && !requiredField.required) continue
                }

                val json = buildJsonObject {
                    val sectionType = sectionTypeOf(section)
                    // Fills gaps from the allSections argument using plain (non-slot) keys. It
                    // goes into the same per-slot map and obeys the same empty-or-missing rule, so
                    // the slot's own answers always take priority.
                    for (s in allSections) {
                        for (field in s.fields) {
                            val cf = FieldKeys.fieldKey(s.id, field.id)
                            val sc = field.skipCheckbox
                            val isShared = if (sc != null) success.skipStates[cf] == true else false
                            val sv = if (isShared) sc?.defaultValue ?: sc?.defaultGotra ?: ""
                            else success.formValues[cf] ?: ""
                            val ck = canonicalFieldKey(field.id)
                            val existing = canonicalValues[ck]
                            if (existing == null || (existing.second.isEmpty() && sv.isNotEmpty())) {
                                canonicalValues[ck] = Pair(field, sv)
                            }
                        }
                    }
                    for (merged in canonicalValues) {
                        val mField = merged.value.first
                        val mValue = merged.value.second
                        // Checkbox and boolean fields become JSON booleans ("TRUE" or "true" gives
                        // true, anything else false); every other type stays a string.
                        when (mField.type) {
                            "checkbox", "boolean" -> put(merged.key, mValue.lowercase() == "true")
                            else -> put(merged.key, mValue)
                        }
                    }
                    // Written after the merged fields, so it replaces any merged value that also
                    // used the key mobile_number.
                    put("mobile_number", mobileNumber)

                    // WhatsApp number comes from a shared section, else from the first list slot that has one
                    val allFields = allSections.flatMap { it.fields }
                    // Only the first field with this id across allSections is used, read from the
                    // first section that contains it.
                    val waField = allFields.find { it.id == "whatsapp_number" }
                    val whatsAppNumber: String
                    if (waField != null) {
                        val sectionId = allSections.find { it.fields.isNotEmpty() && it.fields.any { f -> f.id == waField.id } }?.id ?: ""
                        whatsAppNumber = success.formValues[FieldKeys.fieldKey(sectionId, "whatsapp_number")] ?: ""
                    } else {
                        // Fallback over slot-indexed keys of the singleSections argument: slots
                        // are scanned in section order, and the first answer present wins, even an
                        // empty one.
                        whatsAppNumber = singleSections.flatMap { s ->
                            (0 until s.count).mapNotNull { slot -> success.formValues[FieldKeys.listFieldKey(slot, s.id, "whatsapp_number")] }
                        }.firstOrNull() ?: ""
                    }

                    // Suffix match, so "+919876543210" with a WhatsApp number of "9876543210"
                    // gives true; either side empty gives false.
                    put("same_as_mobile_number", mobileNumber.isNotEmpty() && whatsAppNumber.isNotEmpty() && mobileNumber.endsWith(whatsAppNumber))

                    // A section that has its own "type" field keeps the merged value; otherwise
                    // the lambda's result is used, with null written as "".
                    if (sectionFields.none { it.id == "type" }) {
                        put("type", sectionType ?: "")
                    }

                    // Skip flags are written last, so a flag whose key matches an earlier entry
                    // replaces that entry.
                    for (kvp in skipFlagEntries) {
                        put(kvp.first, kvp.second)
                    }
                }
                add(json)
            }
        }
    }

    suspend fun buildBookingPayload(
        success: FormSuccess,
        bookingInitJson: String,
    ): JsonObject {
        // Any string that does not decode to a JSON object leaves an empty map, and every later
        // lookup then takes its fallback.
        val bookingMap: JsonObject = runCatching {
            Json.decodeFromString(JsonObject.serializer(), bookingInitJson)
        }.getOrElse { JsonObject(emptyMap()) }

        // service_type wins when present. Otherwise order_type is used, with "pooja" mapped to
        // "puja" and a missing or JSON-null value giving "".
        val serviceType: String = bookingMap["service_type"]?.jsonPrimitive?.contentOrNull
            ?: when (val orderType = bookingMap["order_type"]?.jsonPrimitive?.contentOrNull) {
                "pooja" -> "puja"
                null -> ""
                else -> orderType
            }

        // Takes a ready array from selected_addons or add_ons, or else builds one from an
        // id-to-quantity object.
        val selectedAddons: JsonArray = bookingMap["selected_addons"] as? JsonArray
            ?: bookingMap["add_ons"] as? JsonArray
            ?: buildJsonArray {
                // An add_ons value that is an object rather than an array is used here when addons
                // is absent.
                val addonsObj = (bookingMap["addons"] ?: bookingMap["add_ons"]) as? JsonObject
                addonsObj?.forEach { (addonId, valueElement) ->
                    val qty = runCatching { valueElement.jsonPrimitive.int }.getOrDefault(0)
                    if (qty > 0) {
                        add(buildJsonObject {
                            put("addon_id", addonId)
                            put("quantity", qty)
                        })
                    }
                }
            }
        // Same fallback order as add-ons, but with no object form: when neither key holds an
        // array, an empty array is sent.
        val appliedDiscounts: JsonArray = bookingMap["applied_discounts"] as? JsonArray
            ?: bookingMap["discounts"] as? JsonArray
            ?: buildJsonArray {}
        // A missing flag, a non-boolean value or a non-primitive element all end as false.
        val isAstroInventoryRequired = runCatching {
            bookingMap["is_astro_inventory_required"]?.jsonPrimitive?.booleanOrNull
        }.getOrNull() ?: false

        var countryCode = userPreferencesManager.getCountryCode() ?: ""
        val mobileNumber = userPreferencesManager.getMobileNumber() ?: ""
        // Country code "91" becomes "+91"; an empty code is left empty.
        if (countryCode.isNotEmpty() && !countryCode.startsWith("+")) {
            countryCode = "+$countryCode"
        }
        // "+91" with "9876543210" gives "+919876543210"; if either part is empty, only the bare
        // mobile number is used.
        val fullMobileNumber = if (countryCode.isNotEmpty() && mobileNumber.isNotEmpty()) countryCode + mobileNumber else mobileNumber

        val utm = utmAttributionProvider.readUtmAttribution()

        return buildJsonObject {
            put("service_type", serviceType)
            put("store_id", bookingMap["store_id"]?.jsonPrimitive?.contentOrNull ?: "")
            put("product_id", bookingMap["product_id"]?.jsonPrimitive?.contentOrNull ?: "")
            put("selected_addons", selectedAddons)
            put("applied_discounts", appliedDiscounts)
            put("is_astro_inventory_required", isAstroInventoryRequired)

            val form = success.schema
            val aashirwaad = success.aashirwaadBoxEnabled
            val sections = form.sections

            val isKartaPresent = form.isKartaEnabled()
            // Karta or ancestor mode switches on the participant layout, which changes ordering,
            // type values and karta_data below.
            val isParticipantLayout = isKartaPresent || form.isAncestorEnabled()

            // "karta_data" is always a term-flow id; the other two ids are added only when their
            // mode is on.
            val termFlowSectionIds = buildSet {
                add("karta_data")
                if (form.isKartaEnabled()) {
                    add("living_person_details")
                }
                if (form.isAncestorEnabled()) {
                    add("participant_details")
                }
            }

            // List sections outside the term flow that are currently visible become beneficiary
            // member sections.
            val beneficiarySectionsRequiredInForm = sections.filterTo(ArrayList()) {
                (it.type == "fixed_list" || it.type == "dynamic_list") &&
                    it.id !in termFlowSectionIds && FormUtils.isSectionVisible(it, form, aashirwaad)
            }
            // Term-flow sections of any type are kept here if visible, so a single-type karta
            // section is handled as a member too.
            val kartaSectionsRequiredInForm = sections.filterTo(ArrayList()) {
                it.id in termFlowSectionIds && FormUtils.isSectionVisible(it, form, aashirwaad)
            }
            // Visible single sections outside the term flow, excluding the delivery address, which
            // is built separately below.
            val singleSectionsRequiredInForm = sections.filterTo(ArrayList()) {
                it.type == "single" && it.id !in termFlowSectionIds && it.id != "delivery_address" &&
                    FormUtils.isSectionVisible(it, form, aashirwaad)
            }
            val hasAncestorSections = sections.any { it.id == "ancestor_details" }

            // Null means the question does not apply (ancestor mode off or no ancestor_details
            // section); otherwise true unless ancestor mode is "individual".
            val useDefaultBeneficiaryValue: Boolean? = if (!form.isAncestorEnabled() || !hasAncestorSections) {
                null
            } else {
                success.ancestorMode != "individual"
            }

            // Karta / participant members
            val allKartaMembers = buildMemberForms(kartaSectionsRequiredInForm, singleSectionsRequiredInForm, beneficiarySectionsRequiredInForm, fullMobileNumber, success) { s ->
                s.id.takeIf { isParticipantLayout }
            }

            // build member_data dynamic list
            val visibleBeneficiarySections = beneficiarySectionsRequiredInForm.filterTo(ArrayList()) { s ->
                if (!isParticipantLayout) true
                else {
                    // With a participant/karta layout and the default beneficiary selected,
                    // the default beneficiary's section is left out.
                    useDefaultBeneficiaryValue != true || !FormUtils.isDefaultBeneficiarySection(s, form)
                }
            }
            // The arguments are passed positionally, so inside buildMemberForms the single
            // sections act as allSections and the beneficiary sections act as singleSections. In
            // the participant layout, default-beneficiary sections get a null section type, which
            // becomes "".
            val tenuredMembers = buildMemberForms(visibleBeneficiarySections, singleSectionsRequiredInForm, beneficiarySectionsRequiredInForm, fullMobileNumber, success) { s ->
                if (isParticipantLayout && FormUtils.isDefaultBeneficiarySection(s, form)) null else s.id
            }

            // build address object
            // This wraps the answers using backend-expected keys.
            val fieldKeyMap = mapOf(
                "pincode" to "pin_code",
                "city" to "city_name",
                "state" to "state_name",
                "house_details" to "house_info",
                "area" to "area_info",
                "landmark" to "landmark",
                "country" to "country_name",
                "contact_number" to "contact_number"
            )

            var hasCountry = false
            var hasContactNumber = false
            // Every field of the address section is written even when the section is hidden;
            // hidden sections just send "" for each value.
            val finalDeliveryAddressJson = buildJsonObject {
                val addressSection = sections.find { it.id == "delivery_address" }
                val visibleAddressSection =
                    sections.find { it.id == "delivery_address" && FormUtils.isSectionVisible(it, form, aashirwaad) }
                if (addressSection != null) {
                    addressSection.fields.forEach { field ->
                        val targetKey = fieldKeyMap[field.id] ?: field.id
                        // Answers are read with the plain key of "delivery_address", because the
                        // address is a single-value section.
                        var answer =
                            if (visibleAddressSection == null) "" else (success.formValues[FieldKeys.fieldKey("delivery_address", field.id)] ?: "")
                        // Dropdowns send the label of the option whose value matches, or the raw
                        // answer when no option matches.
                        if (field.type == "dropdown") {
                            val optionValue =
                                field.options.find { it.value == answer }?.label ?: answer
                            answer = optionValue
                            put(targetKey, answer)
                        } else if (field.type == "phone_with_country_code") {
                            // The answer is expected as "code|number". For example, "+91|98765"
                            // sends "+9198765", and "|98765" sends "98765".
                            val parts = answer.split("|", limit = 2)
                            val phoneCode = parts.getOrElse(0) { "" }
                            val phoneNumber = parts.getOrElse(1) { "" }
                            put(
                                targetKey,
                                if (phoneCode.isNotEmpty() && phoneNumber.isNotEmpty()) "$phoneCode$phoneNumber" else phoneNumber
                            )
                        } else {
                            put(targetKey, answer)
                        }
                        if (field.id == "country") hasCountry = true
                        if (field.id == "contact_number") hasContactNumber = true
                    }
                }
                // Ensure API-expected keys exist even when the delivery form has no such field.
                if (!hasCountry) put("country_name", JsonNull)
                // Without these null entries, a form lacking a country or contact field would
                // leave the keys out of the address entirely.
                if (!hasContactNumber) put("contact_number", JsonNull)
            }

            val formDataJson = buildJsonObject {
                put("member_data", buildJsonArray {
                    // With a participant layout the karta members come first
                    if (isParticipantLayout) {
                        allKartaMembers.forEach { add(it) }
                    }

                    // Add other beneficiaries
                    tenuredMembers.forEach { add(it) }
                })
                // karta_data is filled only outside the participant layout, and then only with the
                // first karta member; in the participant layout the karta members appear in
                // member_data instead.
                put("karta_data", if (isParticipantLayout || allKartaMembers.isEmpty()) JsonNull else allKartaMembers.first())
                // The three states (null, true, false) are kept distinct, so "not applicable" is
                // sent as JSON null rather than false.
                put("use_default_beneficiary", if (useDefaultBeneficiaryValue == null) JsonNull else JsonPrimitive(useDefaultBeneficiaryValue))
                put("is_opted_for_prasad", aashirwaad)
                put("address", finalDeliveryAddressJson)
            }

            put("form_data", formDataJson)

            // utm_info from the attribution provider
            put("utm_info", buildJsonObject {
                put("utm_source", utm.utmSource)
                put("utm_medium", utm.utmMedium)
                put("utm_campaign", utm.utmCampaign)
                put("utm_content", utm.utmContent)
                put("utm_term", utm.utmTerm)
                // These two keys are capitalized, unlike the lower-case utm_ keys above.
                put("Fbclid", utm.fbclid)
                put("Gclid", utm.gclid)
            })
        }
    }
}
