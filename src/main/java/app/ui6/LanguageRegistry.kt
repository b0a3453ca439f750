/*
 * Holds fixed language lists and a default tab set, all built once when the object is first
 * accessed. tabsFor reads the eligible screens from an AppRemoteConfig and falls back to
 * defaultTabs. Entries are complete LanguageItem values with native name, English name, code, two
 * locale values, state and icon URL.
 */
package app.ui6

import kotlinx.serialization.json.Json
/**
 * Language lists and defaults.
 */
object LanguageRegistry {

    val json = Json {}

    /**
     * A single LanguageModeConfig shared by every user of this object, built with its no-argument
     * constructor.
     */
    val languageModeConfig = LanguageModeConfig()

    /**
     * Nine entries in display order: six have state live, and Punjabi, Bangla and Odia are
     * coming_soon. value and androidValue match for all but Rajasthani, whose value is hi-rj and
     * androidValue is raj. Code that looks up by one of these fields must not assume the other is
     * the same.
     */
    val allLanguages: List<LanguageItem> = listOf(
        LanguageItem(
            name = "हिन्दी", altName = "Hindi", code = "hindi", value = "hi",
            androidValue = "hi", state = "live",
            iconUrl = "https://media.example/images/orig/kj6kNalxlNPKniQmEleW6tiefE30q428.webp",
        ),
        LanguageItem(
            name = "ગુજરાતી", altName = "Gujarati", code = "gujarati", value = "gu",
            androidValue = "gu", state = "live",
            iconUrl = "https://media.example/images/orig/kYJFFdHcx2KVcVmMKWjtBcnQo0pIGSTs.webp",
        ),
        LanguageItem(
            name = "मराठी", altName = "Marathi", code = "marathi", value = "mr",
            androidValue = "mr", state = "live",
            iconUrl = "https://media.example/images/orig/WRHxUym0jjqcEktHrPDpxs5PW87KvXMm.webp",
        ),
        LanguageItem(
            name = "राजस्थानी", altName = "Rajasthani", code = "rajasthani", value = "hi-rj",
            androidValue = "raj", state = "live",
            iconUrl = "https://media.example/images/orig/eYmSDO2OGHxYackAty4xUUwTviGxt8Us.webp",
        ),
        LanguageItem(
            name = "తెలుగు", altName = "Telugu", code = "telugu", value = "te",
            androidValue = "te", state = "live",
            iconUrl = "https://media.example/yoda/1792410404716.webp",
        ),
        LanguageItem(
            name = "ಕನ್ನಡ", altName = "Kannada", code = "kannada", value = "kn",
            androidValue = "kn", state = "live",
            iconUrl = "https://media.example/yoda/1792410422790.webp",
        ),
        LanguageItem(
            name = "Punjabi", altName = "Punjabi", code = "punjabi", value = "pa",
            androidValue = "pa", state = "coming_soon",
            iconUrl = "https://media.example/images/orig/xWyZgfXcR3f2zLkAQNGNZf75wYHeVHBq.webp",
        ),
        LanguageItem(
            name = "বাংলা", altName = "Bangla", code = "bengali", value = "bn",
            androidValue = "bn", state = "coming_soon",
            iconUrl = "https://media.example/images/orig/Hkswao7fogjQaRn6byrhFrlerM5wH3RW.webp",
        ),
        LanguageItem(
            name = "Odia", altName = "Orisa", code = "odia", value = "or",
            androidValue = "or", state = "coming_soon",
            iconUrl = "https://media.example/images/orig/nxX3XQ6vS4nbn8JExume8cmhsg2cFpbL.webp",
        ),
    )

    /**
     * A six-entry subset of allLanguages with identical field values. It leaves out Rajasthani,
     * Punjabi and Odia, and Bangla is its only coming_soon entry.
     */
    val legacyLanguages: List<LanguageItem> = listOf(
        LanguageItem(name = "हिन्दी", altName = "Hindi", code = "hindi", value = "hi", androidValue = "hi", state = "live", iconUrl = "https://media.example/images/orig/kj6kNalxlNPKniQmEleW6tiefE30q428.webp"),
        LanguageItem(name = "ગુજરાતી", altName = "Gujarati", code = "gujarati", value = "gu", androidValue = "gu", state = "live", iconUrl = "https://media.example/images/orig/kYJFFdHcx2KVcVmMKWjtBcnQo0pIGSTs.webp"),
        LanguageItem(name = "मराठी", altName = "Marathi", code = "marathi", value = "mr", androidValue = "mr", state = "live", iconUrl = "https://media.example/images/orig/WRHxUym0jjqcEktHrPDpxs5PW87KvXMm.webp"),
        LanguageItem(name = "తెలుగు", altName = "Telugu", code = "telugu", value = "te", androidValue = "te", state = "live", iconUrl = "https://media.example/yoda/1792410404716.webp"),
        LanguageItem(name = "ಕನ್ನಡ", altName = "Kannada", code = "kannada", value = "kn", androidValue = "kn", state = "live", iconUrl = "https://media.example/yoda/1792410422790.webp"),
        LanguageItem(name = "বাংলা", altName = "Bangla", code = "bengali", value = "bn", androidValue = "bn", state = "coming_soon", iconUrl = "https://media.example/images/orig/Hkswao7fogjQaRn6byrhFrlerM5wH3RW.webp"),
    )

    /**
     * Four screen keys that tabsFor returns only when orderStatusTrackerEligibleScreens is null.
     * An empty remote list gives an empty set, and duplicates in a remote list collapse through
     * toSet.
     */
    val defaultTabs: Set<String> = setOf("home", "teltaza_l1", "mandir", "bookings")

    /** Eligible screens from the remote config, or [defaultTabs] when unset. */
    fun AppRemoteConfig.tabsFor(): Set<String> =
        orderStatusTrackerEligibleScreens?.toSet() ?: defaultTabs
}
