/*
 * Turns a submitted form state into the data for a confirmation summary screen, and separately
 * reports an app-intent response as a tracked event. buildConfirmationSummary builds a default
 * dialog config from the schema's sections. A remote confirmationDialog can replace it, with
 * karta_data and delivery_address added back in. Sections are then filtered by visibility and
 * split into read-only sections (shown as name cards and key-value rows) and the first editable
 * section (shown as one comma-joined line). All values are read from state.formValues through
 * FieldKeys-built keys, and hasEditableField and withPrefix are helpers on this path.
 */
package app.form.summary

import app.auth.otp.LoginUtils
import app.logging2.Logger2
import app.sdk.EventTracker
import app.sdk.PhonePeHelper
import com.bumptech.glide.FieldKeys
import confirmsummary.SummaryField
import confirmsummary.SummaryResult
import confirmsummary.SummarySection
import puja.form.LorviRelUtils
import lorvirel.FormSuccess
import lorvirel.FormUtils
import lorvirel.LorviRelConfirmKVField
import lorvirel.LorviRelConfirmSection
import lorvirel.LorviRelConfirmationConfig
import lorvirel.LorviRelSchema

object SummaryBuilder {

    // ── Send App Intent ───────────────────────────────────────────────────────────
    fun sendAppIntentResponse(result: String, response: String?) {
        // Any exception while getting the tracker or sending the event is caught and only logged,
        // so tracking failures never reach the caller.
        try {
            val eventName   = "BRIDGE_INVOKE_APP_INTENT_RESPONSE_RETURNED"
            // A null response is sent as an empty string, so the map holds only non-null values.
            val eventValues = mapOf("result" to result, "response" to (response ?: ""))
            val tracker     = PhonePeHelper.getSdk().get(EventTracker::class.java) as EventTracker
            val event       = tracker.createEvent(eventName)
            // Each map entry becomes one piece of event data, with the value passed as the first
            // argument and the key as the second.
            eventValues.forEach { (key, value) -> event.addEventData(value, key) }
            tracker.sendEvent(event)
        } catch (e: Exception) {
            Logger2.log("EventDebug","error in send event")
        }
    }

    // ── Build Confirmation Summary State ─────────────────────────────────────────
    fun buildConfirmationSummary(
        state:               FormSuccess,
                                 confirmTitle:        String,
                                 panditSubtitle:      String,
                                 editCta:             String,
                                 confirmCta:          String,
                                 gotraUnknownDefault: String,
                                 latePrefix:          String,
    ): SummaryResult {

        val schema     = state.schema
        // hm maps FieldKeys-built keys to the raw string values the form stored.
        val hm         = state.formValues
        val allSecs    = schema.sections

        // ── 1. Karta Cards ────────────────────────────────────────────────────────
        val cardSections    = allSecs.filter {
            // Card sections are the list-type sections plus karta_data whatever its type. Their
            // keys become the display fields of the first base section.
            it.type == "fixed_list" || it.type == "dynamic_list" || it.key == "karta_data"
        }
        val cardSecKeys     = cardSections.map { it.key }
        val deliverySection = allSecs.firstOrNull { it.key == "delivery_address" }
        // True when the delivery address section already carries a phone field. It is false when
        // there is no such section, so phone fields in single sections are then kept.
        val contactInAddr   = deliverySection?.fields?.any {
            it.key == "contact_number" || it.type == "phone_with_country_code"
        } ?: false

        // ── 2. Single Key-Value ───────────────────────────────────────────────────
        val singleSections = allSecs.filter{it.type == "single" && it.key != "delivery_address"}

        // Each kept field becomes a row whose second argument is the "sectionKey.fieldKey" path
        // that step 6 splits to find the value. For example, field "gotra" in section "devotee"
        // gives "devotee.gotra", and a null label falls back to the key.
        val kvFields = singleSections.flatMap { section ->
            section.fields.orEmpty()
                .filter { f ->
                    val isKartaName = section.key == "karta_data" &&
                            f.key.contains("name", ignoreCase = true)
                    val isDupContact = contactInAddr && (
                            f.key == "contact_number" ||
                                    f.type == "phone" ||
                                    f.type == "phone_with_country_code"
                            )
                    // karta_data name fields are left out because karta_data is already among the
                    // card display keys. Phone fields are left out when the address section holds
                    // one.
                    !isKartaName && !isDupContact
                }
                .map { f ->
                    LorviRelConfirmKVField(
                        f.label ?: f.key,
                        "${section.key}.${f.key}"
                    )
                }
        }

        // ── 3. Build Confirmation Dialog ──────────────────────────────────────────
        val baseSections = mutableListOf<LorviRelConfirmSection>()
        // The first section is created only when there is at least one card or row. Its title and
        // subtitle come from the first card section, and the title is empty when there are only
        // rows.
        if (cardSecKeys.isNotEmpty() || kvFields.isNotEmpty()) {
            val firstCard = cardSections.firstOrNull()
            baseSections.add(
                LorviRelConfirmSection(
                    title          = firstCard?.title.orEmpty(),
                    subtitle       = firstCard?.subtitle,
                    displayFields  = cardSecKeys,
                    keyValueFields = kvFields
                )
            )
        }
        if (deliverySection != null) {
            baseSections.add(
                LorviRelConfirmSection(
                    title         = deliverySection.title,
                    displayFields = listOf("delivery_address")
                )
            )
        }
        // These button texts never reach the result. They are replaced by editCta and confirmCta
        // when there is no remote dialog, and are not read when there is one.
        val baseConfig = LorviRelConfirmationConfig(
            title = confirmTitle,
            showFormDetails = true,
            sections = baseSections,
            editButtonText    = "Edit information",
            confirmButtonText = "Confirm and Pay"
        )

        // ── 4. Remote override + injection ────────────────────────────────────────
        val updatedConfig = schema.confirmationDialog?.let { remote ->
            var secs = remote.sections.ifEmpty { baseConfig.sections }

            // Add karta_data to the last section if the remote config omits it
            val remoteKartaSkipped = allSecs.any { it.key == "karta_data" } &&
                    !secs.any { it.displayFields.contains("karta_data") }
            // karta_data is appended to the display fields of the last section. If both the remote
            // and base section lists are empty, nothing is added.
            if (remoteKartaSkipped && secs.isNotEmpty()) {
                val lastSec = secs.last()
                secs = secs.dropLast(1) + listOf(
                    lastSec.copy(displayFields = lastSec.displayFields + listOf("karta_data"))
                )
            }

            // Inject address if remote omitted it
            val remoteAddrSkipped = !secs.any { it.displayFields.contains("delivery_address") }
            // The address section is taken from baseConfig, so it is added only when the schema
            // has a delivery_address section.
            if (remoteAddrSkipped) {
                val addrSec = baseConfig.sections.firstOrNull {
                    it.displayFields.contains("delivery_address")
                }
                if (addrSec != null) secs = secs + addrSec
            }

            // Blank remote button texts fall back to the passed CTAs. Every other remote field,
            // including the title, is kept as sent, so confirmTitle is used only without a remote
            // dialog.
            remote.copy(
                sections          = secs,
                editButtonText    = remote.editButtonText.ifBlank { editCta },
                confirmButtonText = remote.confirmButtonText.ifBlank { confirmCta }
            )
        } ?: baseConfig.copy(
            editButtonText    = editCta,
            confirmButtonText = confirmCta
        )

        // ── 5. Filter optional sections ───────────────────────────────────────────
        val filteredSections = updatedConfig.sections.filter { section ->
            val sectionKeys = section.displayFields
            // Finds the first schema section among this section's display keys that
            // FormUtils.isEditableSection accepts. Display keys with no matching schema section
            // are ignored.
            val dropSection = sectionKeys.mapNotNull { key -> schema.sections.firstOrNull { it.key == key } }
                .firstOrNull { FormUtils.isEditableSection(it) }
            when {
                // If any shown section is editable, FormUtils.isSectionVisible alone decides.
                // Otherwise a section showing delivery_address is dropped. The rest are decided by
                // visibilityFlag, and unknown flags keep the section.
                dropSection != null -> FormUtils.isSectionVisible(dropSection, schema, state.aashirwaadBoxEnabled)
                sectionKeys.contains("delivery_address") -> false
                else -> when (section.visibilityFlag) {
                    null                         -> true
                    "ashirwad_box_enabled",
                    "aashirwaad_opted"           -> state.aashirwaadBoxEnabled
                    "has_deliverable_addon"      -> FormUtils.hasDeliverableAddon(schema)
                    else                         -> true
                }
            }
        }

        // ── 6. Separate read-only and editable sections ───────────────────────────
        val editableSection  = filteredSections.firstOrNull { hasEditableField(it, schema) }
        // Only the first section with an editable field is used as the editable section. Later
        // editable sections appear in neither list, so their values are not summarised.
        val readOnlySections = filteredSections.filter { !hasEditableField(it, schema) }

        // Each of these three is assigned exactly once in each branch below.
        val panditSubtitleText: String?
        val cardSummaries: List<SummarySection>
        val finalKvFields: List<SummaryField>

        // Cards, rows and the pandit subtitle are produced only when at least one read-only
        // section survives filtering; otherwise they are empty or null.
        if (readOnlySections.isNotEmpty()) {
            val allDisplayKeys = readOnlySections.flatMap { it.displayFields }
            // One card is built per display key, in order, so a repeated key gives a repeated
            // card. Keys that yield no values are dropped.
            cardSummaries = allDisplayKeys.mapNotNull { sectionKey ->
                // Unknown display keys fall back to the first single section that has a name field
                val schemaSection = schema.sections.firstOrNull { it.key == sectionKey }
                    ?: schema.sections.firstOrNull { s ->
                        s.type == "single" && s.key != "delivery_address" &&
                                s.fields.orEmpty().any { k -> k.key.contains("name", true) }
                    }
                val values = if (schemaSection == null) {
                    emptyList()
                } else {
                    val sectionId     = schemaSection.key
                    // namePrefix receives the late prefix only for sections that
                    // FormUtils.usesLatePrefix accepts, and null otherwise.
                    val kartaVisible  = if (FormUtils.usesLatePrefix(schemaSection, schema)) latePrefix else null
                    // For list sections each entry index is read separately. With count 2 and
                    // fields name and gotra, this yields up to two names, entry 0 then entry 1,
                    // and count 0 yields nothing.
                    when (schemaSection.type) {
                        "fixed_list", "dynamic_list" -> (0 until schemaSection.count).flatMap { index -> schemaSection.fields.orEmpty()
                            .mapNotNull { k ->
                                // Skip gotra fields inside karta lists
                                if (k.key.contains("gotra", ignoreCase = true)) return@mapNotNull null
                                // List values are looked up per entry, so each entry's fields read
                                // the values stored for that entry.
                                hm[FieldKeys.listFieldKey(index, sectionId, k.key)]
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { raw -> withPrefix(raw, LorviRelUtils.namePrefix(k, kartaVisible)) }
                            } }
                        "single" -> schemaSection.fields.orEmpty()
                            .filter { k -> k.key.contains("name", ignoreCase = true) && !k.key.contains("gotra", ignoreCase = true) }
                            .mapNotNull { k ->
                                val raw = hm[FieldKeys.fieldKey(sectionId, k.key)]
                                    ?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                                // Single sections give only their non-blank name fields, leaving
                                // out gotra fields.
                                withPrefix(raw, LorviRelUtils.namePrefix(k, kartaVisible))
                            }
                        else -> emptyList()
                    }
                }
                // The card title is looked up by the display key, not by the resolved section. So
                // a key resolved through the name-field fallback gets a null title.
                if (values.isEmpty()) null else sectionKey to values
            }.map { (sectionKey, values) ->
                SummarySection(
                    title  = schema.sections.firstOrNull { s ->
                        s.key == sectionKey } ?.title,
                    values = values
                )
            }

            // Rows from all read-only sections are resolved to display values, and rows with blank
            // values are removed at the end.
            finalKvFields = readOnlySections.flatMap { it.keyValueFields }
                .map { f ->
                    val catCd   = f.catCd
                    val skipMap = state.skipStates

                    // catCd is "sectionKey.fieldKey"; split on the first dot only
                    val parts = catCd.split(".", limit = 2)

                    // A catCd with no dot gives an empty value, so that row is filtered out.
                    val value = if (parts.size == 2) {
                        var sectionKey = parts[0]
                        val key        = parts[1]

                        // Fall back to the first section that owns this field key
                        if (!schema.sections.any { s -> s.key == sectionKey && s.fields.any { it.key == key } }) {
                            // Example: for "devotee.phone" where devotee has no phone field but
                            // section "contact" does, the key becomes "contact". If no section has
                            // the field, the original section key is kept.
                            sectionKey = schema.sections.firstOrNull { s ->
                                s.fields.any { it.key == key }
                            }?.key ?: sectionKey
                        }

                        val valueKey       = FieldKeys.fieldKey(sectionKey, key)
                        val field          = schema.sections.firstOrNull { it.key == sectionKey }
                            ?.fields?.firstOrNull { it.key == key }
                        // A field counts as skipped only when it defines skipCheckbox and
                        // skipStates marks its key true. It then shows skippedLabel, or
                        // gotraUnknownDefault when that is null.
                        val isGotraSkipped = field?.skipCheckbox != null && skipMap[valueKey] == true

                        if (isGotraSkipped) {
                            field?.skipCheckbox?.skippedLabel ?: gotraUnknownDefault
                        } else {
                            // A missing value becomes an empty string, which removes the row.
                            var rv = hm[valueKey] ?: ""
                            if (field != null) {
                                when (field.type) {
                                    "dropdown" -> {
                                        // The stored dropdown value is replaced by its option
                                        // label; an unmatched value is shown as stored.
                                        val opt = field.options.firstOrNull {
                                            it.value == rv
                                        }
                                        rv = opt?.label ?: rv
                                    }
                                    "phone"    -> {
                                        val countryCode = field.countryCode
                                        // The number is formatted only when both the country code
                                        // and the number are non-empty.
                                        if (!countryCode.isNullOrEmpty() && rv.isNotEmpty()) rv =
                                            LoginUtils.formatPhone(countryCode, rv)
                                    }
                                    "phone_with_country_code" -> {
                                        // The value is stored as "cc|number", so "+91|98765" shows
                                        // as "+91 98765". A value with no "|" is taken whole as
                                        // cc, leaving rv empty, so the row is dropped.
                                        val phoneParts = rv.split("|", limit = 2)
                                        val cc    = phoneParts.getOrElse(
                                            0) { "" }
                                        rv        = phoneParts.getOrElse(
                                            1) { "" }
                                        if (cc.isNotEmpty() && rv.isNotEmpty()) rv = "$cc $rv"
                                    }
                                    else       -> {}
                                }
                            }
                            rv
                        }
                    } else ""
                    SummaryField(
                        label = f.name,
                        value  = value
                    )
                }.filter { it.value.isNotBlank() }
            // The pandit subtitle is set only when read-only sections exist.
            panditSubtitleText = panditSubtitle
        } else {
            cardSummaries = emptyList(); finalKvFields = emptyList(); panditSubtitleText = null
        }

        // ── 7. Editable-section-visible values ────────────────────────────────────
        val editableVisibleText: String? = editableSection?.let { section ->
            val result = section.displayFields.flatMap { sectionKey ->
                val schemaSection = schema.sections.firstOrNull { it.key == sectionKey } ?: return@flatMap emptyList()
                // Unlike the cards, every non-blank field of each displayed section is included
                // here, not only name fields.
                schemaSection.fields.orEmpty().mapNotNull { k ->
                    val v = hm[FieldKeys.fieldKey(sectionKey, k.key)]
                        ?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    when (k.type) {
                        "dropdown" -> k.options.firstOrNull { it.value == v }?.label ?: v
                        "phone_with_country_code" -> {
                            // "+91|98765" gives "+91 98765". When the code part is empty, only the
                            // number part is used.
                            val parts = v.split("|", limit = 2); val cc = parts.getOrElse(0){""}; val lp = parts.getOrElse(1){""}
                            if (cc.isNotEmpty() && lp.isNotEmpty()) "$cc $lp" else lp
                        }
                        else -> v
                    }
                }
            }
            // The result is null when no field has a value; otherwise it reads like "Asha, +91
            // 98765".
            if (result.isEmpty()) null else result.joinToString(", ")
        }

        // The arguments are positional, so their order must match SummaryResult's constructor.
        return SummaryResult(
            updatedConfig.title,
            updatedConfig.editButtonText,
            updatedConfig.confirmButtonText,
            panditSubtitleText,
            cardSummaries,
            finalKvFields,
            editableSection?.title,
            editableVisibleText,
        )
    }

    // True if any section shown by this confirmation section has an editable field
    fun hasEditableField(section: LorviRelConfirmSection, schema: LorviRelSchema): Boolean {
        // A display key with no matching schema section counts as not editable.
        return section.displayFields.any { sk ->
            schema.sections.firstOrNull { it.key == sk }
                ?.let { FormUtils.isEditableSection(it) } == true
        }
    }

    // Prepends the prefix unless it is blank, the name is "Sarva Pitru" or already starts with it
    fun withPrefix(name: String, prefix: String?): String {
        // withPrefix("Ram", "Late") gives "Late Ram", while "late Ram" is returned unchanged
        // because the match ignores case. A null or blank prefix returns the name as is.
        return if (prefix != null && !prefix.isBlank() &&
            !name.equals("Sarva Pitru", ignoreCase = true) && !name.startsWith(prefix, ignoreCase = true)
        ) "$prefix $name" else name
    }
}
