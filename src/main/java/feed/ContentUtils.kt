/*
 * Turns loosely typed feed data into story UI values. It pulls text out of JSON values that may be
 * plain strings or objects with a "text" field, and matches story types with or without a trailing
 * "_N" suffix. It also reads a story parameter from a query string and maps holiday and link DTOs
 * into StoryHoliday and StoryInfo, turning blank fields into null. A table maps month names in
 * several scripts to 1–12. No state is kept beyond the fixed regex and table, so the functions can
 * be called in any order.
 */
package feed

import app.dashboard.StoryHoliday
import app.dashboard.StoryHolidayItemDto
import app.dashboard.StoryInfo
import app.dashboard.StoryInfoDto
import app.dashboard.StoryUiItem
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

internal object ContentUtils {

    /**
     * Matches an underscore plus one or more digits only at the very end, so "poll_3" becomes
     * "poll" and "a_1_2" loses only "_2".
     */
    private val numericSuffixRegex = Regex("_\\d+$")

    /**
     * English keys are all lowercase, so callers must lowercase input first: "may" finds 5 but
     * "May" finds nothing. "may" is in both English lists with the same value, so the second put
     * just rewrites 5. Alternate spellings map to the same month number.
     */
    val monthNumbers: Map<String, Int> = buildMap {
        // English: full names + abbreviations
        for ((i, month) in listOf(
            "january", "february", "march", "april", "may", "june",
            "july", "august", "september", "october", "november", "december"
        ).withIndex()) {
            put(month, i + 1)
        }
        for ((i, month) in listOf(
            "jan", "feb", "mar", "apr", "may", "jun",
            "jul", "aug", "sep", "oct", "nov", "dec"
        ).withIndex()) {
            put(month, i + 1)
        }
        // Hindi
        put("\u091C\u0928\u0935\u0930\u0940", 1)    // जनवरी
        put("\u092B\u093C\u0930\u0935\u0930\u0940", 2) // फ़रवरी
        put("\u092B\u0930\u0935\u0930\u0940", 2)    // फरवरी (alt)
        put("\u092E\u093E\u0930\u094D\u091A", 3)     // मार्च
        put("\u0905\u092A\u094D\u0930\u0948\u0932", 4) // अप्रैल
        put("\u092E\u0908", 5)                       // मई
        put("\u091C\u0942\u0928", 6)                 // जून
        put("\u091C\u0941\u0932\u093E\u0908", 7)     // जुलाई
        put("\u0905\u0917\u0938\u094D\u0924", 8)     // अगस्त
        put("\u0938\u093F\u0924\u0902\u092C\u0930", 9)  // सितंबर
        put("\u0938\u093F\u0924\u092E\u094D\u092C\u0930", 9) // सितम्बर (alt)
        put("\u0905\u0915\u094D\u091F\u0942\u092C\u0930", 10) // अक्टूबर
        put("\u0905\u0915\u094D\u0924\u0942\u092C\u0930", 10) // अक्तूबर (alt)
        put("\u0928\u0935\u0902\u092C\u0930", 11)    // नवंबर
        put("\u0928\u0935\u092E\u094D\u092C\u0930", 11) // नवम्बर (alt)
        put("\u0926\u093F\u0938\u0902\u092C\u0930", 12) // दिसंबर
        put("\u0926\u093F\u0938\u092E\u094D\u092C\u0930", 12) // दिसम्बर (alt)
        // Telugu
        put("\u0C1C\u0C28\u0C35\u0C30\u0C3F", 1)  // జనవరి
        put("\u0C2B\u0C3F\u0C2C\u0C4D\u0C30\u0C35\u0C30\u0C3F", 2) // ఫిబ్రవరి
        put("\u0C2E\u0C3E\u0C30\u0C4D\u0C1A\u0C3F", 3) // మార్చి
        put("\u0C0F\u0C2A\u0C4D\u0C30\u0C3F\u0C32\u0C4D", 4) // ఏప్రిల్
        put("\u0C2E\u0C47", 5)                  // మే
        put("\u0C1C\u0C42\u0C28\u0C4D", 6)     // జూన్
        put("\u0C1C\u0C41\u0C32\u0C48", 7)     // జులై
        put("\u0C06\u0C17\u0C38\u0C4D\u0C1F\u0C41", 8) // ఆగస్టు
        put("\u0C06\u0C17\u0C38\u0C4D\u0C1F\u0C4D", 8) // ఆగస్ట్ (alt)
        put("\u0C38\u0C46\u0C2A\u0C4D\u0C1F\u0C46\u0C02\u0C2C\u0C30\u0C4D", 9) // సెప్టెంబర్
        put("\u0C38\u0C46\u0C2A\u0C4D\u0C1F\u0C46\u0C02\u0C2C\u0C30\u0C41", 9) // సెప్టెంబరు
        put("\u0C05\u0C15\u0C4D\u0C1F\u0C4B\u0C2C\u0C30\u0C4D", 10) // అక్టోబర్
        put("\u0C05\u0C15\u0C4D\u0C1F\u0C4B\u0C2C\u0C30\u0C41", 10) // అక్టోబరు
        put("\u0C28\u0C35\u0C02\u0C2C\u0C30\u0C4D", 11) // నవంబర్
        put("\u0C28\u0C35\u0C02\u0C2C\u0C30\u0C41", 11) // నవంబరు
        put("\u0C21\u0C3F\u0C38\u0C46\u0C02\u0C2C\u0C30\u0C4D", 12) // డిసెంబర్
        put("\u0C21\u0C3F\u0C38\u0C46\u0C02\u0C2C\u0C30\u0C41", 12) // డిసెంబరు
        // Kannada
        put("\u0C9C\u0CA8\u0CB5\u0CB0\u0CBF", 1)  // ಜನವರಿ
        put("\u0CAB\u0CC6\u0CAC\u0CCD\u0CB0\u0CB5\u0CB0\u0CBF", 2) // ಫೆಬ್ರವರಿ
        put("\u0CAE\u0CBE\u0CB0\u0CCD\u0C9A\u0CCD", 3) // ಮಾರ್ಚ್
        put("\u0C8F\u0CAA\u0CCD\u0CB0\u0CBF\u0CB2\u0CCD", 4) // ಏಪ್ರಿಲ್
        put("\u0CAE\u0CC7", 5)                  // ಮೇ
        put("\u0C9C\u0CC2\u0CA8\u0CCD", 6)     // ಜೂನ್
        put("\u0C9C\u0CC1\u0CB2\u0CC8", 7)     // ಜುಲೈ
        put("\u0C86\u0C97\u0CB8\u0CCD\u0C9F\u0CCD", 8) // ಆಗಸ್ಟ್
        put("\u0CB8\u0CC6\u0CAA\u0CCD\u0C9F\u0CC6\u0C82\u0CAC\u0CB0\u0CCD", 9) // ಸೆಪ್ಟೆಂಬರ್
        put("\u0C85\u0C95\u0CCD\u0C9F\u0CCB\u0CAC\u0CB0\u0CCD", 10) // ಅಕ್ಟೋಬರ್
        put("\u0CA8\u0CB5\u0CC6\u0C82\u0CAC\u0CB0\u0CCD", 11) // ನವೆಂಬರ್
        put("\u0CA1\u0CBF\u0CB8\u0CC6\u0C82\u0CAC\u0CB0\u0CCD", 12) // ಡಿಸೆಂಬರ್
        // Tamil
        put("\u0B9C\u0BA9\u0BB5\u0BB0\u0BBF", 1)  // ஜனவரி
        put("\u0BAA\u0BBF\u0BAA\u0BCD\u0BB0\u0BB5\u0BB0\u0BBF", 2) // பிப்ரவரி
        put("\u0BAE\u0BBE\u0BB0\u0BCD\u0B9A\u0BCD", 3) // மார்ச்
        put("\u0B8F\u0BAA\u0BCD\u0BB0\u0BB2\u0BCD", 4) // ஏப்ரல்
        put("\u0BAE\u0BC7", 5)                  // மே
        put("\u0B9C\u0BC2\u0BA9\u0BCD", 6)     // ஜூன்
        put("\u0B9C\u0BC2\u0BB2\u0BC8", 7)     // ஜூலை
        put("\u0B86\u0B95\u0BB8\u0BCD\u0B9F\u0BCD", 8) // ஆகஸ்ட்
        put("\u0B86\u0B95\u0BB8\u0BCD\u0B9F\u0BC1", 8) // ஆகஸ்டு
        put("\u0B9A\u0BC6\u0BAA\u0BCD\u0B9F\u0BAE\u0BCD\u0BAA\u0BB0\u0BCD", 9) // செப்டம்பர்
        put("\u0B85\u0B95\u0BCD\u0B9F\u0BCB\u0BAA\u0BB0\u0BCD", 10) // அக்டோபர்
        put("\u0BA8\u0BB5\u0BAE\u0BCD\u0BAA\u0BB0\u0BCD", 11) // நவம்பர்
        put("\u0B9F\u0BBF\u0B9A\u0BAE\u0BCD\u0BAA\u0BB0\u0BCD", 12) // டிசம்பர்
    }

    /**
     * A bare primitive gives its content, and contentOrNull turns a JSON null literal into null.
     * An object gives its "text" field, and jsonPrimitive throws if that field holds an object or
     * array. Null, arrays and objects without "text" give null.
     */
    fun extractText(element: JsonElement?): String? {
        if (element is JsonPrimitive) return element.contentOrNull
        if (element is JsonObject) return element["text"]?.jsonPrimitive?.contentOrNull
        return null
    }

    /**
     * Strings without a trailing "_digits" come back unchanged, e.g. "news" stays "news".
     */
    fun stripNumericSuffix(s: String): String = s.replace(numericSuffixRegex, "")

    /**
     * An exact storyType match wins first. Otherwise both sides drop any trailing "_N" and are
     * compared. For "poll_3" against ["news", "poll_1"], no exact match exists, both bases are
     * "poll", so the result is 1. A blank type returns -1 at once, so it never matches items whose
     * storyType is also blank.
     */
    fun indexOfTypeOrBase(type: String, list: ArrayList<StoryUiItem>): Int {
        if (type.isBlank()) return -1
        val exact = list.indexOfFirst { it.storyType == type }
        if (exact >= 0) return exact
        val base = stripNumericSuffix(type)
        return list.indexOfFirst { stripNumericSuffix(it.storyType) == base }
    }

    /**
     * Tries "story_type=" before "priority=" and takes the text after the first occurrence up to
     * the next "&". "a=1&story_type=quiz&x=2" gives "quiz", and "priority=5" gives "5". A null
     * query, missing keys or blank values all end as "".
     */
    fun extractStoryParam(query: String?): String =
        listOf("story_type=", "priority=")
            .firstNotNullOfOrNull { prefix ->
                query?.substringAfter(prefix, "")?.substringBefore("&")?.takeIf { it.isNotBlank() }
            }.orEmpty()

    /** Lowercases the string and upper-cases its first letter: "IND VS PAK" → "Ind vs pak" */
    fun capitalize(s: String): String = s.lowercase(Locale.ROOT)
        .replaceFirstChar { it.uppercase(Locale.ROOT) }

    /**
     * The day is left-padded to two characters, so "5" becomes "05" and "12" is unchanged. An
     * empty imageUrl and a blank subtitle become null. The month falls back to defaultMonth when
     * dto.month is null or blank. badgeColor is passed through as is.
     */
    fun buildStoryItem(
        dto: StoryHolidayItemDto,
        date: String,
        dayOfWeek: String,
        defaultMonth: String
    ): StoryHoliday = StoryHoliday(
        day = date.padStart(2, '0'),
        dayOfWeek = dayOfWeek,
        name = dto.title,
        imageUrl = dto.imageUrl.ifEmpty { null },
        month = dto.month?.ifBlank { null } ?: defaultMonth,
        subtitle = dto.subtitle.ifBlank { null },
        badgeColor = dto.badgeColor
    )

    /**
     * Returns null when dto is null or its text is null or blank, so no link is built without a
     * label. A blank iconUrl becomes null.
     */
    fun toStoryLink(dto: StoryInfoDto?): StoryInfo? {
        val text = dto?.text?.takeIf { it.isNotBlank() } ?: return null
        return StoryInfo(
            text = text,
            iconUrl = dto.iconUrl?.takeIf { it.isNotBlank() }
        )
    }
}
