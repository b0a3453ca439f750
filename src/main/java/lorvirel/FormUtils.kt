/*
 * Decides, from a schema and a section, whether a section shows, whether it holds address data and
 * whether it selects ancestors; the FormUtils object exposes these extension checks under its own
 * names. Ids are compared either exactly or after normalizeKey strips case and non-alphanumerics.
 */
package lorvirel

import puja.form.LorviRelFieldDef
import puja.form.LorviRelSection
import java.util.Locale

val ADDRESS_FIELD_KEYS: Set<String> = setOf("pincode", "house_details", "area")

private val DEAD_PERSON_KEYWORDS: List<String> = listOf("deadperson", "deceased", "ancestor", "departed")

private val ANCESTOR_KEYWORDS: List<String> = listOf("ancestor", "deceased", "departed")

/**
 * True at once when any add-on is selected for display; otherwise true only if some section has
 * the id delivery_address.
 */
fun LorviRelSchema.hasDeliveryAddress(): Boolean {
  if ((selectedAddonsDisplay.isEmpty())) {
    for (section: LorviRelSection in sections) {
      if ((section.id == "delivery_address")) return true
    }
    return false
  } else return true
}

fun LorviRelSection.containsAddressField(): Boolean {
  if ((id == "delivery_address")) return true
  for (field: LorviRelFieldDef in fields) {
    if (ADDRESS_FIELD_KEYS.contains(field.id)) return true
  }
  return false
}

/**
 * Checks run in order: the section id, then each field id, against the ancestor words, and only if
 * none match does the schema's formVariant decide. Example: formVariant "Deceased Person"
 * normalizes to "deceasedperson", so a fixed_list section gives true and a text section false.
 */
fun LorviRelSection.isAncestorSelectionField(schema: LorviRelSchema): Boolean {
  val sectionKey: String = normalizeKey(id)
  val sectionType: String = type
  for (keyword: String in ANCESTOR_KEYWORDS) {
    if (sectionKey.contains(keyword, false)) return true
  }
  for (field: LorviRelFieldDef in fields) {
    val fieldKey: String = normalizeKey(field.id)
    for (keyword: String in ANCESTOR_KEYWORDS) {
      if (fieldKey.contains(keyword, false)) return true
    }
  }
  val formVariant: String = normalizeKey(schema.formVariant)
  for (keyword: String in DEAD_PERSON_KEYWORDS) {
    if (formVariant.contains(keyword, false)) {
      return ((sectionType == "fixed_list") || (sectionType == "dynamic_list"))
    }
  }
  return false
}

/**
 * FormUtils.isSectionVisible reads this result as section visibility. showAddress, or a
 * delivery_address section with the box opted, forces true; otherwise visibleWhen picks the rule,
 * and any other value shows the section.
 */
fun LorviRelSection.isFieldSkippable(
  schema: LorviRelSchema,
  aashirwaadOpted: kotlin.Boolean,
): Boolean {
  if ((showAddress)) return true
  if (((id == "delivery_address") && (aashirwaadOpted))) return true
  return when (visibleWhen) {
    "has_deliverable_addon" -> schema.hasDeliveryAddress()
    "aashirwaad_opted", "ashirwad_box_enabled" -> aashirwaadOpted
    else -> true
  }
}

/**
 * Lowercases with the root locale and keeps only letters and digits, e.g. "Dead_Person-1" becomes
 * "deadperson1".
 */
private fun normalizeKey(s: String): String = s.lowercase(Locale.ROOT).filter { c -> Character.isLetterOrDigit(c) }

/** The form's section rules under the names the view model's callers use. */
object FormUtils {
  /** A section shows when its visibleWhen rule holds (see [isFieldSkippable]). */
  fun isSectionVisible(section: LorviRelSection, schema: LorviRelSchema, aashirwaadOpted: Boolean): Boolean =
    section.isFieldSkippable(schema, aashirwaadOpted)

  /** The ancestor section that the default beneficiary (all ancestors, "sarva pitru") replaces. */
  fun isDefaultBeneficiarySection(section: LorviRelSection, schema: LorviRelSchema): Boolean =
    section.isAncestorSelectionField(schema)

  /** Address and toggle-card sections hold no member. */
  fun isNonMemberSection(section: LorviRelSection): Boolean =
    section.containsAddressField() || section.type == "toggle_card"

  /** A section of late (departed) members: the ancestor section of an ancestor puja. */
  fun isLateMemberSection(section: LorviRelSection, schema: LorviRelSchema): Boolean =
    section.isAncestorSelectionField(schema)
}
