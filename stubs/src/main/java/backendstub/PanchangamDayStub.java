// Stand-in for the app's own backend (not part of the app): the panchangam day page
// (app/continuation/PanchangamApiCaller.fetchPanchangamDay, read by app.audio.ProgramViewModel).
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

/**
 * GET panchangam/day?date=yyyy-MM-dd: LorsanixDetailDataWrapper ({page: {id, cards, bg_color}}) in
 * the festival page's card shape: a detail header naming the date, and a section whose key-value
 * list gives the date and its weekday (computed from the date; the stub computes no tithi). No date
 * means today; an unreadable date answers null (the caller reports 400).
 */
final class PanchangamDayStub {
    private PanchangamDayStub() {
    }

    static JsonObject day(Map<String, String> query) {
        String raw = query.getOrDefault("date", "").trim();
        LocalDate date;
        try {
            date = raw.isEmpty() ? LocalDate.now() : LocalDate.parse(raw);
        } catch (DateTimeParseException e) {
            return null;
        }
        JsonObject header = new JsonObject();
        header.add("title", text("Panchang"));
        header.add("subtitle", text(date.toString()));
        JsonArray items = new JsonArray();
        items.add(item("Date", date.toString()));
        items.add(item("Day", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject sectionHeader = new JsonObject();
        sectionHeader.add("title", text("Day"));
        sectionHeader.addProperty("show_divider", true);
        JsonArray blocks = new JsonArray();
        blocks.add(card("key-value-list", list));
        JsonObject section = new JsonObject();
        section.add("header", sectionHeader);
        section.add("blocks", blocks);
        JsonArray cards = new JsonArray();
        cards.add(card("detail-header", header));
        cards.add(card("section", section));
        JsonObject bg = new JsonObject();
        bg.addProperty("type", "solid");
        JsonArray colors = new JsonArray();
        colors.add("#FFFFFF");
        bg.add("color", colors);
        bg.addProperty("alpha", 1.0);
        JsonObject page = new JsonObject();
        page.addProperty("id", "panchangam-" + date);
        page.add("bg_color", bg);
        page.add("cards", cards);
        JsonObject data = new JsonObject();
        data.add("page", page);
        return data;
    }

    private static JsonObject card(String type, JsonObject payload) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("payload", payload);
        return o;
    }

    private static JsonObject item(String label, String value) {
        JsonObject o = new JsonObject();
        o.add("label", text(label));
        o.add("value", text(value));
        return o;
    }

    private static JsonObject text(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", value);
        return o;
    }
}
