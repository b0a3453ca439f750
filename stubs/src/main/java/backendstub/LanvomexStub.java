// Stand-in for the app's own backend (not part of the app): see the class comment below for what it serves.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

/**
 * Lanvomex calendar answers (lanvomex.network.LanvomexApi): the days of the asked month or the
 * asked day, worked out from the calendar. The stub has no almanac, so lunar day names and
 * festivals are left empty (save the seed's) and no banner card is sent.
 */
final class LanvomexStub {
    private LanvomexStub() {
    }

    /** GET lanvomex/monthly?month=MMyyyy (or yyyy-MM): MonthlyLanvomexData; its festivals the seed's FestivalEntries dated in the month. */
    static JsonObject monthly(JsonElement seedDays, JsonElement seedFestivals, Map<String, String> query) {
        YearMonth month = parseMonth(query.getOrDefault("month", ""));
        JsonArray days = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) days.add(day(seedDays, month.atDay(d), query.get("district_slug")));
        JsonObject festivalInfo = new JsonObject();
        festivalInfo.addProperty("title", month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear());
        JsonArray festivals = new JsonArray();
        if (seedFestivals != null && seedFestivals.isJsonArray()) {
            for (JsonElement f : seedFestivals.getAsJsonArray()) if (f.getAsJsonObject().get("date").getAsString().startsWith(month + "-")) festivals.add(f);
        }
        festivalInfo.add("festivals", festivals);
        JsonObject meta = new JsonObject();
        meta.addProperty("share_text", festivalInfo.get("title").getAsString());
        JsonObject data = new JsonObject();
        data.add("calendar_days", days);
        data.add("festival_info", festivalInfo);
        data.add("MonthlyMetaData", meta);
        data.add("cards", new JsonArray());
        return data;
    }

    /** GET lanvomex/daily?date=yyyy-MM-dd: LanvomexData with the one day's cards. */
    static JsonObject daily(JsonElement seedDays, Map<String, String> query) {
        LocalDate date;
        try {
            date = LocalDate.parse(query.getOrDefault("date", ""));
        } catch (DateTimeException e) {
            date = LocalDate.now();
        }
        JsonObject day = day(seedDays, date, query.get("district_slug"));
        // The day's LanvomexCards: its lorsanix_info (the seed's, else its local day name, number and
        // festivals) and, where the seed gives them, its date_time_info and its recommended (Today's special).
        JsonObject info = day.has("lorsanix_info") ? day.getAsJsonObject("lorsanix_info").deepCopy() : new JsonObject();
        if (!info.has("lorsanix")) {
            JsonObject lorsanix = new JsonObject();
            lorsanix.add("name", day.get("local_day_name"));
            info.add("lorsanix", lorsanix);
        }
        if (!info.has("lorsanix_number")) info.add("lorsanix_number", day.get("local_day_no"));
        if (!info.has("festivals")) info.add("festivals", day.get("festivals"));
        JsonArray cards = new JsonArray();
        cards.add(card("lorsanix_info", info));
        if (day.has("date_time_info")) cards.add(card("datetime_info", day.get("date_time_info")));
        if (day.has("recommended")) cards.add(card("recommendation", day.get("recommended")));
        JsonObject meta = new JsonObject();
        meta.addProperty("share_text", date.getDayOfMonth() + " "
                + date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + date.getYear());
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        data.add("meta_data", meta);
        return data;
    }

    private static JsonObject card(String type, JsonElement payload) {
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.add(type.equals("datetime_info") ? "date_time_info" : type.equals("recommendation") ? "recommended" : type, payload);
        return card;
    }

    /**
     * A CalendarDayApi: week_day 0 is Sunday; the seed's `lanvomex_days[date]` fields (local_day_name, festivals...)
     * laid over it, or `lanvomex_days["district_slug/date"]` where the seed has one for the asked district.
     */
    private static JsonObject day(JsonElement seedDays, LocalDate date, String district) {
        JsonObject o = new JsonObject();
        o.addProperty("day_no", date.getDayOfMonth());
        o.addProperty("day_name", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        o.addProperty("local_day_no", 0);
        o.addProperty("local_day_name", "");
        o.addProperty("date", date.toString());
        o.addProperty("week_day", date.getDayOfWeek().getValue() % 7);
        o.add("festivals", new JsonArray());
        String key = seedDays != null && seedDays.isJsonObject() && seedDays.getAsJsonObject().has(district + "/" + date) ? district + "/" + date : date.toString();
        if (seedDays != null && seedDays.isJsonObject() && seedDays.getAsJsonObject().has(key)) {
            for (Map.Entry<String, JsonElement> e : seedDays.getAsJsonObject().getAsJsonObject(key).entrySet()) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /**
     * GET atlas/localities?q=&limit=&offset=: LocalityListResponse, the seed's localities whose
     * display name holds q (any case), popular ones first when q is blank.
     */
    static JsonObject localities(JsonElement seed, Map<String, String> query) {
        String q = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        int limit = parseInt(query.get("limit"), 20);
        int offset = parseInt(query.get("offset"), 0);
        JsonArray matches = new JsonArray();
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                String name = l.has("display_name") ? l.get("display_name").getAsString() : "";
                boolean popular = l.has("popular") && l.get("popular").getAsBoolean();
                if (q.isEmpty() ? popular : name.toLowerCase(Locale.ROOT).contains(q)) matches.add(l);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < matches.size() && page.size() < limit; i++) page.add(matches.get(i));
        JsonObject data = new JsonObject();
        data.add("localities", page);
        return data;
    }

    /**
     * GET mahabhandar/library-tags/{tagId}?page=&limit=: TagLibraryResponse, one page of the seed
     * tag's libraries; null when the tag is not in the seed.
     */
    static JsonObject libraryTag(JsonElement seed, String tagId, Map<String, String> query) {
        if (seed == null || !seed.isJsonObject() || !seed.getAsJsonObject().has(tagId)) return null;
        JsonObject tag = seed.getAsJsonObject().getAsJsonObject(tagId);
        JsonArray all = tag.has("libraries") ? tag.getAsJsonArray("libraries") : new JsonArray();
        int page = Math.max(1, parseInt(query.get("page"), 1));
        int limit = Math.max(1, parseInt(query.get("limit"), 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && items.size() < limit; i++) items.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("tag", tag.get("tag"));
        data.add("libraries", items);
        data.addProperty("page", page);
        data.addProperty("is_last_page", page * limit >= all.size());
        return data;
    }

    /**
     * GET panchangam/stories?date=yyyy-MM-dd&priority=&rashi=&page=&page_size=: StoriesData with
     * one story for the asked day (else today), worked out from the calendar; page 2 on is empty.
     */
    static JsonObject stories(Map<String, String> query) {
        LocalDate date;
        try {
            date = LocalDate.parse(query.getOrDefault("date", ""));
        } catch (DateTimeException e) {
            date = LocalDate.now();
        }
        JsonArray stories = new JsonArray();
        if (parseInt(query.get("page"), 1) <= 1) {
            JsonObject story = new JsonObject();
            story.addProperty("story_type", query.getOrDefault("priority", "").isEmpty() ? "date" : query.get("priority"));
            story.addProperty("duration_ms", 5000);
            story.add("title", text(date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
            story.add("subtitle", text(date.getDayOfMonth() + " "
                    + date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + date.getYear()));
            JsonObject tag = new JsonObject();
            tag.add("title", text("Lanvomex"));
            story.add("tag", tag);
            stories.add(story);
        }
        JsonObject data = new JsonObject();
        data.add("stories", stories);
        return data;
    }

    private static JsonObject text(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", value);
        return o;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static YearMonth parseMonth(String value) {
        try {
            if (value.matches("\\d{2}\\d{4}")) {
                return YearMonth.of(Integer.parseInt(value.substring(2)), Integer.parseInt(value.substring(0, 2)));
            }
            if (value.matches("\\d{4}-\\d{2}")) return YearMonth.parse(value);
        } catch (DateTimeException e) {
            // falls through to the current month
        }
        return YearMonth.now();
    }
}
